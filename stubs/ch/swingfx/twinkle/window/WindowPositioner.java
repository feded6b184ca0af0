// Stand-in for the twinkle popup library (not served by any registry): written from its callers.
package ch.swingfx.twinkle.window;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import javax.swing.JWindow;

/**
 * Places a notification window at a position on its screen, shows it and hands each click's
 * mouse button to the listener.
 */
public class WindowPositioner {
  private static final int MARGIN = 10;
  private static final List<JWindow> shown = new ArrayList<>();

  public static void show(JWindow window, Positions position, IntConsumer onClick) {
    Rectangle screen = window.getGraphicsConfiguration().getBounds();
    Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(window.getGraphicsConfiguration());
    int left = screen.x + insets.left + MARGIN;
    int top = screen.y + insets.top + MARGIN;
    int right = screen.x + screen.width - insets.right - MARGIN - window.getWidth();
    int bottom = screen.y + screen.height - insets.bottom - MARGIN - window.getHeight();
    String name = position.name();
    int x = name.endsWith("WEST") ? left : name.endsWith("EAST") ? right : (left + right) / 2;
    int y = name.startsWith("NORTH") ? top : name.startsWith("SOUTH") ? bottom : (top + bottom) / 2;
    // Windows still on screen at the same place stack away from the screen's edge.
    shown.removeIf(w -> !w.isDisplayable());
    for (JWindow other : shown) {
      if (other.getX() == x) {
        y = name.startsWith("SOUTH") ? Math.min(y, other.getY() - window.getHeight() - MARGIN)
            : Math.max(y, other.getY() + other.getHeight() + MARGIN);
      }
    }
    shown.add(window);
    window.setLocation(x, y);
    window.getContentPane().addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        onClick.accept(e.getButton());
      }
    });
    window.setVisible(true);
  }
}
