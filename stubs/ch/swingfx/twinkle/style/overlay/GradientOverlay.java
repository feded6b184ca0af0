// Stand-in for the twinkle popup library (not served by any registry): written from its callers.
package ch.swingfx.twinkle.style.overlay;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

/**
 * A vertical gradient from the top colour to the bottom colour over the whole window.
 */
public class GradientOverlay {
  private final Color fTop;
  private final Color fBottom;
  private final OverlayPaintMode fMode;

  public GradientOverlay(Color top, Color bottom, OverlayPaintMode mode) {
    fTop = top;
    fBottom = bottom;
    fMode = mode;
  }

  public void paintOverlay(Graphics2D g, int width, int height, int cornerRadius, boolean mouseOver) {
    if (fMode == OverlayPaintMode.MOUSE_OVER && !mouseOver) {
      return;
    }
    g.setPaint(new GradientPaint(0, 0, fTop, 0, height, fBottom));
    g.fillRoundRect(0, 0, width, height, cornerRadius * 2, cornerRadius * 2);
  }
}
