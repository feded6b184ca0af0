/*
 * Five screen placements: the four corners plus the center.
 */
package com.zenvetix.ui.notify;

public enum Pos
{

    TOP_LEFT,
    TOP_RIGHT,
    CENTER,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;
}
