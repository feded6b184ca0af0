// Stand-in for the twinkle popup library (not served by any registry): written from its callers.
package ch.swingfx.twinkle.style;

import ch.swingfx.twinkle.style.background.ColorBackground;
import ch.swingfx.twinkle.style.overlay.BorderOverlay;
import ch.swingfx.twinkle.style.tpbutton.ITpButton;
import ch.swingfx.twinkle.style.tpbutton.RectangleTpButton;
import ch.swingfx.twinkle.window.ICreateNotificationWindow;

import java.awt.Color;

/**
 * Style built by a theme's with-calls. The close button sits in the top-right corner.
 */
public abstract class AbstractNotificationStyle implements INotificationStyle {
  private ICreateNotificationWindow fWindowCreator;
  private Color fTitleFontColor = Color.WHITE;
  private Color fMessageFontColor = Color.WHITE;
  private float fAlpha = 1f;
  private int fWidth = 300;
  private ColorBackground fBackground = new ColorBackground(Color.DARK_GRAY);
  private int fWindowCornerRadius;
  private BorderOverlay fOverlay;
  private final ITpButton fCloseButton = new RectangleTpButton(new Color(16, 16, 16), Color.WHITE);

  public AbstractNotificationStyle withNotificationWindowCreator(ICreateNotificationWindow creator) {
    fWindowCreator = creator;
    return this;
  }

  public AbstractNotificationStyle withTitleFontColor(Color color) {
    fTitleFontColor = color;
    return this;
  }

  public AbstractNotificationStyle withMessageFontColor(Color color) {
    fMessageFontColor = color;
    return this;
  }

  public AbstractNotificationStyle withAlpha(float alpha) {
    fAlpha = alpha;
    return this;
  }

  public AbstractNotificationStyle withWidth(int width) {
    fWidth = width;
    fCloseButton.withPosition(width - 25, 9);
    return this;
  }

  public AbstractNotificationStyle withBackground(ColorBackground background) {
    fBackground = background;
    return this;
  }

  public AbstractNotificationStyle withWindowCornerRadius(int radius) {
    fWindowCornerRadius = radius;
    return this;
  }

  public AbstractNotificationStyle withOverlay(BorderOverlay overlay) {
    fOverlay = overlay;
    return this;
  }

  @Override
  public ICreateNotificationWindow getNotificationWindowCreator() {
    return fWindowCreator;
  }

  @Override
  public Color getTitleFontColor() {
    return fTitleFontColor;
  }

  @Override
  public Color getMessageFontColor() {
    return fMessageFontColor;
  }

  @Override
  public float getAlpha() {
    return fAlpha;
  }

  @Override
  public int getWidth() {
    return fWidth;
  }

  @Override
  public ColorBackground getBackground() {
    return fBackground;
  }

  @Override
  public int getWindowCornerRadius() {
    return fWindowCornerRadius;
  }

  @Override
  public BorderOverlay getOverlay() {
    return fOverlay;
  }

  @Override
  public ITpButton getCloseButton() {
    return fCloseButton;
  }
}
