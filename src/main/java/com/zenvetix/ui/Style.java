/*
 * Shared RGB colours for the dark UI theme, read by components such as RCheckBox.
 */
package com.zenvetix.ui;

import java.awt.Color;

public class Style {

    public static Color lightRed = new Color(255, 34, 5);
    public static Color darkRed = new Color(91, 13, 2);
    public static Color darkGray = new Color(34, 34, 34);
    public static Color darkLightGray = new Color(44, 44, 44);
    public static Color lightGray = new Color(57, 57, 57);
    public static Color white = new Color(255,255,255);

}
