/*
 * No-op close button that paints nothing, never reports the mouse over it, and ignores
 * repositioning by returning itself unchanged.
 */
package ch.swingfx.twinkle.style.tpbutton;

import java.awt.Graphics;
import java.awt.Point;

public class NullTpButton implements ITpButton {

  @Override
  public void paintCloseButton(Graphics g) {
  }

  @Override
  public boolean isMouseOverCloseButton(Point mousePosition) {
    return false;
  }

  @Override
  public NullTpButton withPosition(int x, int y) {
    return this;
  }
}
