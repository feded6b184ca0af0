/*
 * A JCheckBox styled with the dark gray background and white text from Style, plus custom icons
 * for the unselected and selected states.
 */
package com.zenvetix.ui;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

public class RCheckBox extends JCheckBox {


    public RCheckBox()
    {
        super.setBackground(Style.darkGray);
        super.setForeground(Style.white);
        // The leading slash makes Class.getResource resolve from the classpath root rather than
        // this class's package.
        super.setIcon(new ImageIcon(getClass().getResource("/com/zenvetix/resource/icon_normal.png")));
        super.setSelectedIcon(new ImageIcon(getClass().getResource("/com/zenvetix/resource/icon_set.png")));
    }

    public RCheckBox(String name)
    {
        super.setBackground(Style.darkGray);
        super.setForeground(Style.white);
        super.setIcon(new ImageIcon(getClass().getResource("/com/zenvetix/resource/icon_normal.png")));
        super.setSelectedIcon(new ImageIcon(getClass().getResource("/com/zenvetix/resource/icon_set.png")));
        super.setText(name);
    }

}
