// Stand-in for the twinkle popup library (not served by any registry): written from its callers.
package ch.swingfx.twinkle.style;

import ch.swingfx.twinkle.style.background.ColorBackground;
import ch.swingfx.twinkle.style.overlay.BorderOverlay;
import ch.swingfx.twinkle.style.tpbutton.ITpButton;
import ch.swingfx.twinkle.window.ICreateNotificationWindow;

import java.awt.Color;

/**
 * What a notification window reads from its style.
 */
public interface INotificationStyle {
  ICreateNotificationWindow getNotificationWindowCreator();

  Color getTitleFontColor();

  Color getMessageFontColor();

  float getAlpha();

  int getWidth();

  ColorBackground getBackground();

  int getWindowCornerRadius();

  BorderOverlay getOverlay();

  ITpButton getCloseButton();
}
