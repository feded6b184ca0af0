/*
 * A JLabel that, once setPos has been called, draws a thick red line on every paint from a fixed
 * minimap center toward a scaled map position.
 */
package com.zenvetix.ui;

import com.zenvetix.notifier.util.Log;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JLabel;

public class RLabel extends JLabel {


    public int x = 0;
    public int y = 0;
    public boolean shouldRender;

    public int minimapCenterX = 94;
    public int minimapCenterY = 75;

    public int mapCenterX = 107;
    public int mapCenterY = 164;

    Stroke stroke = new BasicStroke(4);

    @Override
    public void paint(Graphics g)
    {
        super.paint(g);
        if(shouldRender) {
            Graphics2D g2 = (Graphics2D)g;
            // Offsets from the map center are magnified four times: x=110 gives
            // mX=94-(107-110)*4=106.
            int mX = (minimapCenterX - (mapCenterX - x) * 4);
            int mY = (minimapCenterY - (mapCenterY - y) * 4);

            g2.setStroke(stroke);
            g2.setColor(Color.RED);
            g2.drawLine(minimapCenterX,minimapCenterY,mX,mY);
        }
    }

    public void setPos(int x,int y)
    {
        // setPos only sets this to true and does not call repaint itself.
        shouldRender = true;
        this.x = x;
        this.y = y;
        Log.info("RLabel","Set Pos: "+this.x+":"+this.y);
    }

}
