/*
 * Shows a transient toast window near the bottom-right of the screen. display starts a thread
 * whose run builds the undecorated dialog, slides it up from the taskbar, waits displayTime
 * milliseconds, fades it out and disposes it. A static count of toasts not yet fading shifts each
 * new toast up by HEIGHT + 5 pixels, so toasts shown at the same time stack instead of
 * overlapping. Appearance comes from fields set by the constructors or setters, and run reads them
 * while building and animating, so set them before display.
 */
package com.zenvetix.ui.toast;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.Toolkit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class Toast extends JDialog implements Runnable
{
    private  LinearGradientPaint lpg;
    private Toast self = null;

    /**
     * Replaces the icon; if it is left null, Notify loads a bundled image instead.
     */
    public void setIcon(ImageIcon ic)
    {
        this.icon = ic;
    }

    /**
     * Stores the font for the message text only; super.setFont is not called.
     */
    public void setFont(Font font)
    {
        this.font = font;
    }

    /**
     * Milliseconds the toast stays fully shown before it starts fading.
     */
    public void setDisplayTime(int displayTime)
    {
        this.displayTime = displayTime;
    }

    public void setHEIGHT(int HEIGHT)
    {
        this.HEIGHT = HEIGHT;
    }

    public void setWIDTH(int WIDTH)
    {
        this.WIDTH = WIDTH;
    }

    public void setBackgroundColor1(Color BackgroundColor1)
    {
        this.BackgroundColor1 = BackgroundColor1;
    }

    public void setBackGroundColor2(Color BackGroundColor2)
    {
        this.BackGroundColor2 = BackGroundColor2;
    }

    public void setForegroundColor(Color ForegroundColor)
    {
        this.ForegroundColor = ForegroundColor;
    }

    /**
     * Relies on the field defaults: 5000 ms, 300 by 50 pixels, a blue-to-black background, and
     * white verdana bold 14 text.
     */
    public Toast(String text)
    {
        this.TEXT = text;
    }

    public Toast(ImageIcon ic, String TEXT, int displayTime, int WIDTH, int HEIGHT, Color BackgroundColor1, Color BackGroundColor2, Color ForegroundColor)
    {
        icon = ic;
        this.TEXT = TEXT;
        this.displayTime = displayTime;
        this.WIDTH = WIDTH;
        this.HEIGHT = HEIGHT;
        this.BackgroundColor1 = BackgroundColor1;
        this.BackGroundColor2 = BackGroundColor2;
        this.ForegroundColor = ForegroundColor;
    }

    /**
     * Keeps the default colors and font.
     */
    public Toast(ImageIcon ic, String TEXT, int displayTime, int WIDTH, int HEIGHT){
        icon = ic;
        this.TEXT = TEXT;
        this.displayTime = displayTime;
        this.WIDTH = WIDTH;
        this.HEIGHT = HEIGHT;
    }
    /**
     * Runs the whole show, wait, fade and dispose sequence on a new thread, so the caller is not
     * blocked.
     */
    public void display()
    {
        new Thread(this).start();
    }

    @Override
    public void run()
    {
        // Counted before Notify so this toast's own slot is included in its stacking offset; with
        // count 1 the offset is zero.
        synchronized (Toast.class) { count++; }

        Notify(TEXT);
        // An interrupted wait is only logged, and the toast then goes straight to fading.
        try
        {
            Thread.sleep(displayTime);
        }
        catch (InterruptedException ex)
        {
            Logger.getLogger(Toast.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Released before the fade, so toasts created from now on stack as if this one were
        // already gone.
        synchronized (Toast.class) { count--; }

        // Steps opacity down from 1 by 0.1 every 60 ms, stopping once the float drops below 0.
        for (float i = 1f; i
                >=
                0; i -= 0.1f)
        {
            setOpacity(i);

            try
            {
                Thread.sleep(60);
            }
            catch (InterruptedException ex)
            {
                Logger.getLogger(Toast.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        dispose();
    }

    private void Notify(String Text)
    {
        self = this;
        // Must come before setVisible, because decoration can only change while the window is not
        // displayable, and setOpacity below 1 requires an undecorated dialog.
        setUndecorated(true);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        Insets scnMax = Toolkit.getDefaultToolkit().getScreenInsets(getGraphicsConfiguration());
        // The bottom screen inset, which is the taskbar height when it sits at the bottom, sets
        // where the slide-in starts.
        int taskBarSize = scnMax.bottom;
         
        setSize(WIDTH, HEIGHT);

        lpg = new LinearGradientPaint(0f, 0f, 0f, getHeight() / 2, new float[]
        {
            0f, 0.3f, 1f
        }, new Color[]
        {
            new Color(1f, 1f, 1f), new Color(1f, 1f, 1f), new Color(1f, 1f, 1f)
        });

        // The custom panel paints the rounded gradient behind the icon and text.
        setContentPane(new BackgroundPanel());

        if (self != null)
        {
            self.dispose();
        }

        Container c = getContentPane();
        c.removeAll();
        c.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        // Icon goes in column 0 and text in column 1; weightx 2 against 4 gives the text twice the
        // icon's share of spare width.
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 2;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.VERTICAL;
        constraints.anchor = GridBagConstraints.CENTER;

        JLabel iconLabel = new JLabel("");

        if (icon == null)
        {
            try{
              // If the resource is missing or fails to load, the exception is printed and the
              // label shows no icon.
              icon = new ImageIcon(getClass().getResource("/com/zenvetix/resource/event/oryx_horde.png"));
            }catch(Exception e){
              e.printStackTrace();
            }
            
        }

        iconLabel.setIcon(icon);

        iconLabel.setForeground(Color.yellow);
        c.add(iconLabel, constraints);

        constraints.gridx++;
        constraints.weightx = 4;
        constraints.weighty = 1;
        constraints.insets = new Insets(5, 5, 5, 5); //padding
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;

        final JTextArea jta = new JTextArea(Text);
        // A fully transparent color plus setOpaque(false) lets the painted gradient show through
        // the text area.
        jta.setBackground(new Color(0f, 0f, 0f, 0f));
        jta.setBorder(null);
        jta.setForeground(ForegroundColor);
        jta.setFont(font);
        jta.setOpaque(false);
        jta.setEditable(false);

        c.add(jta, constraints);

        setVisible(true);

        // Raises the window one pixel per step over HEIGHT + 1 steps, 30 pixels from the right
        // edge. Example: screen height 1080, taskbar 40, HEIGHT 50, count 1: y runs from 1040 to
        // 990, so the bottom edge ends on the taskbar's top; a second live toast ends 55 pixels
        // higher.
        for (int i = taskBarSize; i <= taskBarSize + HEIGHT; i++)
        {

            setLocation(screenSize.width - getWidth() - 30, screenSize.height - i - (HEIGHT + 5) * (count - 1));
            try
            {
                //speed
                Thread.sleep(3);
            }
            catch (InterruptedException ex)
            {
                Logger.getLogger(Toast.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Toasts that have started running and not yet begun fading; changed only under the
     * Toast.class lock.
     */
    private static int count = 0;
    ImageIcon icon;
    private String TEXT;
    private Font font = new Font("verdana", Font.BOLD, 14);
    private int displayTime = 5000;
    private int WIDTH = 300;
    private int HEIGHT = 50;
    private Color BackgroundColor1 = Color.BLUE;
    private Color BackGroundColor2 = Color.BLACK;
    private Color ForegroundColor = Color.WHITE;

    /**
     * Paints a vertical gradient from BackgroundColor1 at the top to BackGroundColor2 at the
     * bottom, in a rounded rectangle inset 1 pixel with 5-pixel arcs; it is non-opaque, so the
     * corners outside that shape are left unfilled.
     */
    private class BackgroundPanel extends JPanel
    {

        public BackgroundPanel()
        {
            setOpaque(false);
        }

        @Override
        protected void paintComponent(Graphics g)
        {
            Graphics2D g2d = (Graphics2D) g;
            
            GradientPaint gp = new GradientPaint(0.0f, 0.0f, BackgroundColor1, 0.0f, getHeight(), BackGroundColor2);
            g2d.setPaint(gp);
            g2d.fillRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 5, 5);
            g2d.setColor(Color.ORANGE);
        }
    }
}
