// Stand-in for the twinkle popup library (not served by any registry): written from its callers.
package ch.swingfx.twinkle.style.background;

import java.awt.Color;
import java.awt.Graphics2D;

public class ColorBackground {
  private final Color fColor;

  public ColorBackground(Color color) {
    fColor = color;
  }

  /**
   * Fills the window's rounded rectangle with the colour.
   */
  public void paintBackground(Graphics2D g, int width, int height, int cornerRadius) {
    g.setColor(fColor);
    g.fillRoundRect(0, 0, width, height, cornerRadius * 2, cornerRadius * 2);
  }
}
