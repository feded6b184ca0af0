/*
 * An ImageIcon that paints its image, then a red line four pixels wide from a fixed minimap center
 * toward a map position given at construction, scaled by four.
 */
package com.zenvetix.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.net.URL;

import javax.swing.ImageIcon;

public class RMiniMap extends ImageIcon {

    public int x = 0;
    public int y = 0;

    public int minimapCenterX = 94;
    public int minimapCenterY = 75;

    public int mapCenterX = 158;
    public int mapCenterY = 132;

    Stroke stroke = new BasicStroke(4);


    public RMiniMap(URL image, int x, int y){
        super(image);
        this.x = x;
        this.y = y;
    }


    /**
     * The start point uses the absolute minimapCenter coordinates, so the whole line stays put
     * whatever paint location is passed in.
     */
    @Override
    public synchronized void paintIcon(Component c, Graphics g, int x, int y) {
        super.paintIcon(c, g, x, y);
        Graphics2D g2 = (Graphics2D)g;

        // The line points at the stored position (the fields), not the paint location. For example,
        // this.x=160 gives mX=94-(158-160)*4=102.
        int mX = (minimapCenterX - (mapCenterX - this.x) * 4);
        // Likewise this.y=130 gives mY=75-(132-130)*4=67.
        int mY = (minimapCenterY - (mapCenterY - this.y) * 4);
        g2.setStroke(stroke);
        g2.setColor(Color.RED);
        g2.drawLine(minimapCenterX,minimapCenterY,mX,mY);


    }


}
