/*
 * Contract for a notification that shakes, toggles visibility, handles clicks and closes.
 */
package com.zenvetix.ui.notify;

public interface INotify
{

    public void shake(int ticks, int speed);

    public void setVisible(boolean show);

    public void onClick(int button, int clicks);

    public void close();
}
