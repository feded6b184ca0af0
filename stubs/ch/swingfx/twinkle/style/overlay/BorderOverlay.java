// Stand-in for the twinkle popup library (not served by any registry): written from its callers.
package ch.swingfx.twinkle.style.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A border of the given width and colour along the window's edge, over an inner overlay.
 */
public class BorderOverlay {
  private final int fBorderWidth;
  private final Color fColor;
  private final OverlayPaintMode fMode;
  private final GradientOverlay fInner;

  public BorderOverlay(int borderWidth, Color color, OverlayPaintMode mode, GradientOverlay inner) {
    fBorderWidth = borderWidth;
    fColor = color;
    fMode = mode;
    fInner = inner;
  }

  public void paintOverlay(Graphics2D g, int width, int height, int cornerRadius, boolean mouseOver) {
    fInner.paintOverlay(g, width, height, cornerRadius, mouseOver);
    if (fMode == OverlayPaintMode.MOUSE_OVER && !mouseOver) {
      return;
    }
    g.setColor(fColor);
    g.setStroke(new BasicStroke(fBorderWidth));
    int half = fBorderWidth / 2;
    g.drawRoundRect(half, half, width - fBorderWidth, height - fBorderWidth, cornerRadius * 2, cornerRadius * 2);
  }
}
