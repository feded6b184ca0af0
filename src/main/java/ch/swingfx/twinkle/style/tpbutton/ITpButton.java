/*
 * Contract for a close button that paints itself, hit-tests the mouse and moves through a chaining
 * setter.
 */
package ch.swingfx.twinkle.style.tpbutton;

import java.awt.Graphics;
import java.awt.Point;

public interface ITpButton {
  void paintCloseButton(Graphics g);

  boolean isMouseOverCloseButton(Point mousePosition);

  ITpButton withPosition(int x, int y);
}
