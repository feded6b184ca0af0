/*
 * Factory contract that builds a notification JWindow from a display time, icon, title, message,
 * style and the graphics configuration to show it on.
 */
package ch.swingfx.twinkle.window;

import ch.swingfx.twinkle.style.INotificationStyle;

import java.awt.GraphicsConfiguration;

import javax.swing.Icon;
import javax.swing.JWindow;

public interface ICreateNotificationWindow {
  JWindow createNotificationWindow(float displayTime, Icon icon, String title, String message,
      INotificationStyle notificationStyle, GraphicsConfiguration gc);
}
