/*
 * A Swing button that loads an off and an on image from the classpath when constructed, keeping
 * each icon with its Image and ImageObserver. The on flag starts false, and paint and updateUI
 * only defer to JButton, so neither image is drawn here.
 */
package com.zenvetix.ui;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ProxyButton extends JButton {

    public ImageIcon iconOff;
    Image imageOff;
    ImageObserver imageObserverOff;
    public ImageIcon iconOn;
    Image imageOn;
    ImageObserver imageObserverOn;

    public boolean on = false;

    public ProxyButton()
    {
        // No leading slash is used because ClassLoader.getResource resolves paths from the
        // classpath root.
        ClassLoader load = this.getClass().getClassLoader();
        this.iconOff = new ImageIcon(load.getResource("com/zenvetix/resource/ui/btn_off.png"));
        this.imageOff = this.iconOff.getImage();
        this.imageObserverOff = this.iconOff.getImageObserver();
        this.iconOn = new ImageIcon(load.getResource("com/zenvetix/resource/ui/btn_on.png"));
        this.imageOn = this.iconOn.getImage();
        this.imageObserverOn = this.iconOn.getImageObserver();

    }

    @Override
    public void paint(Graphics g) {

        super.paint(g);
    }

    @Override
    public void updateUI() {

        super.updateUI();
    }

}
