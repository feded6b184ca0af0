// Stand-in for the twinkle popup library (not served by any registry): written from its callers.
package ch.swingfx.twinkle.window;

import ch.swingfx.twinkle.style.INotificationStyle;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice.WindowTranslucency;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.Timer;

/**
 * A borderless window showing the icon, title and message as the style says. It paints the
 * style's background, overlay and close button, closes on a left-click on that button, and closes
 * itself after displayTime seconds.
 */
public class DefaultNotificationWindow extends JWindow {
  private boolean fMouseOver;

  public DefaultNotificationWindow(float displayTime, Icon icon, String title, String message,
      INotificationStyle style, GraphicsConfiguration gc) {
    super(gc);
    setAlwaysOnTop(true);
    final int radius = style.getWindowCornerRadius();
    JPanel content = new JPanel(new BorderLayout(10, 4)) {
      @Override
      protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        style.getBackground().paintBackground(g2, getWidth(), getHeight(), radius);
        if (style.getOverlay() != null) {
          style.getOverlay().paintOverlay(g2, getWidth(), getHeight(), radius, fMouseOver);
        }
        g2.dispose();
      }

      @Override
      protected void paintChildren(Graphics g) {
        super.paintChildren(g);
        if (fMouseOver) {
          style.getCloseButton().paintCloseButton(g);
        }
      }
    };
    content.setOpaque(false);
    content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 30));

    JLabel titleLabel = new JLabel(title);
    titleLabel.setForeground(style.getTitleFontColor());
    titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
    int textWidth = style.getWidth() - 50 - (icon == null ? 0 : icon.getIconWidth());
    JLabel messageLabel = new JLabel("<html><div style='width:" + textWidth + "px'>"
        + message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</div></html>");
    messageLabel.setForeground(style.getMessageFontColor());
    JPanel text = new JPanel(new BorderLayout(0, 4));
    text.setOpaque(false);
    text.add(titleLabel, BorderLayout.NORTH);
    text.add(messageLabel, BorderLayout.CENTER);
    content.add(new JLabel(icon), BorderLayout.WEST);
    content.add(text, BorderLayout.CENTER);
    content.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseEntered(MouseEvent e) {
        fMouseOver = true;
        repaint();
      }

      @Override
      public void mouseExited(MouseEvent e) {
        fMouseOver = false;
        repaint();
      }

      @Override
      public void mouseClicked(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1 && style.getCloseButton().isMouseOverCloseButton(e.getPoint())) {
          dispose();
        }
      }
    });
    setContentPane(content);
    pack();
    setSize(style.getWidth(), getHeight());

    if (gc.getDevice().isWindowTranslucencySupported(WindowTranslucency.TRANSLUCENT)) {
      setOpacity(style.getAlpha());
    }
    if (gc.getDevice().isWindowTranslucencySupported(WindowTranslucency.PERPIXEL_TRANSPARENT)) {
      setShape(new RoundRectangle2D.Double(0, 0, getWidth(), getHeight(), radius * 2, radius * 2));
    }
    Timer timer = new Timer(Math.round(displayTime * 1000), e -> dispose());
    timer.setRepeats(false);
    timer.start();
  }
}
