// Stand-in for the twinkle popup library (not served by any registry): written from its callers.
package ch.swingfx.color;

import java.awt.Color;

public class ColorUtil {

  /**
   * The same colour with the given alpha, from 0 (transparent) to 1 (opaque).
   */
  public static Color withAlpha(Color color, float alpha) {
    return new Color(color.getRed(), color.getGreen(), color.getBlue(), Math.round(alpha * 255));
  }
}
