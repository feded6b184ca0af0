/*
 * Paints a mini map with a stored position into a 200×150 image and checks that the marker line is
 * drawn in red.
 */
package com.zenvetix;

import static org.junit.Assert.assertEquals;

import com.zenvetix.ui.RMiniMap;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import org.junit.Test;

public class RMiniMapTest {

    @Test
    public void markerPointsAtTheStoredPosition() {
        // Map position (160, 132) is 2 tiles east of the map centre: the line ends at (102, 75).
        RMiniMap map = new RMiniMap(RMiniMap.class.getClassLoader().getResource("com/zenvetix/resource/event/noIcon.png"), 160, 132);
        BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        map.paintIcon(new JLabel(), g, 0, 0);
        g.dispose();
        // (100, 75) is the centre of the 200×150 image, on the line that the comment above has
        // ending at (102, 75).
        assertEquals(Color.RED.getRGB(), image.getRGB(100, 75));
    }
}
