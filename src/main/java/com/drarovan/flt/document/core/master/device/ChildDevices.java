package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;

/**
 * The devices placed in the grid of another device, found again by their grid position.
 */
public class ChildDevices extends ArrayList<ChildDevice> {

    /** The device placed at the grid position, or null when none is. */
    public ChildDevice findAt(final double x, final double y) {
        for (final ChildDevice child : this) {
            if (child.getX() == x && child.getY() == y) {
                return child;
            }
        }
        return null;
    }
}
