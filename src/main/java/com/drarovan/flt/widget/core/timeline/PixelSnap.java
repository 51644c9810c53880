package com.drarovan.flt.widget.core.timeline;

/**
 * Snaps screen coordinates to whole pixels.
 */
final class PixelSnap {
    private PixelSnap() {
    }

    public static double snap(double coordinate) {
        return Math.rint(coordinate);
    }
}
