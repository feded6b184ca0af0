/*
 * Enum of window factories in which each constant overrides createNotificationWindow. DEFAULT
 * passes every argument unchanged to a DefaultNotificationWindow, and styles such as the dark
 * theme hold it as their window creator.
 */
package ch.swingfx.twinkle.window;

import ch.swingfx.twinkle.style.INotificationStyle;

import java.awt.GraphicsConfiguration;

import javax.swing.Icon;
import javax.swing.JWindow;

public enum NotificationWindowTypes implements ICreateNotificationWindow {

  DEFAULT {
    @Override
    public JWindow createNotificationWindow(float displayTime, Icon icon, String title,
        String message, INotificationStyle notificationStyle, GraphicsConfiguration gc) {
      return new DefaultNotificationWindow(displayTime, icon, title, message, notificationStyle,
          gc);
    }
  };

}
