/*
 * Callback invoked with the source object of an event.
 */
package com.zenvetix.ui.notify.tween;

public interface UpdateAction<T>
{

    void onEvent(T source);
}
