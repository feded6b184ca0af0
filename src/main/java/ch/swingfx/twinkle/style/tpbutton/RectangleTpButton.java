/*
 * Draws a 16-by-16 square close button with an X inside and hit-tests mouse points against that
 * square. The position is kept both in fX/fY and in the cached rectangle, and only withPosition
 * sets them. The constructor calls withPosition before any painting can happen, so the rectangle
 * and the X lines always agree.
 */
package ch.swingfx.twinkle.style.tpbutton;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

public class RectangleTpButton implements ITpButton {

  private static final int DEFAULT_Y = 9;
  private static final int DEFAULT_X = 9;
  private static final int SIZE = 16;
  /**
   * TOP_LEFT and BOTTOM_RIGHT are offsets from the button corner to the ends of the X; at the
   * default position 9,9 the first stroke runs from 14,14 to 20,20.
   */
  public static final int TOP_LEFT = 5;
  public static final int BOTTOM_RIGHT = 11;
  public static final int STROKE_WIDTH = 1;
  private Rectangle fButtonShape;
  private int fX;
  private int fY;
  private final BasicStroke fStroke;
  private final Color fButtonBorderColor;
  private final Color fButtonBackgroundColor;

  public RectangleTpButton(Color buttonBackgroundColor, Color buttonBorderColor) {
    this(buttonBackgroundColor, buttonBorderColor, DEFAULT_X, DEFAULT_Y);
  }

  public RectangleTpButton(Color buttonBackgroundColor, Color buttonBorderColor, int x, int y) {
    withPosition(x, y);
    fStroke = new BasicStroke(STROKE_WIDTH);
    fButtonBackgroundColor = buttonBackgroundColor;
    fButtonBorderColor = buttonBorderColor;
  }

  @Override
  public void paintCloseButton(Graphics g) {
    // Works on a copy of the Graphics so the antialiasing hint, stroke and colour changes don't
    // leak to the caller; the copy is disposed at the end.
    Graphics2D copy = (Graphics2D) g.create();
    // let's draw the close button
    copy.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    copy.setColor(fButtonBackgroundColor);
    copy.fill(fButtonShape);
    copy.setStroke(fStroke);
    copy.setColor(fButtonBorderColor);
    copy.draw(fButtonShape);
    copy.drawLine(fX + TOP_LEFT, fY + TOP_LEFT, fX + BOTTOM_RIGHT, fY + BOTTOM_RIGHT);
    copy.drawLine(fX + BOTTOM_RIGHT, fY + TOP_LEFT, fX + TOP_LEFT, fY + BOTTOM_RIGHT);
    copy.dispose();
  }

  @Override
  public boolean isMouseOverCloseButton(Point mousePosition) {
    // A null point gives false instead of throwing.
    if (mousePosition == null || fButtonShape == null) {
      return false;
    }
    return fButtonShape.contains(mousePosition);

  }

  @Override
  public ITpButton withPosition(int x, int y) {
    fX = x;
    fY = y;
    this.fButtonShape = new Rectangle(fX, fY, SIZE, SIZE);
    return this;
  }
}
