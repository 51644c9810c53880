package com.drarovan.flt.widget.core.timeline;

/**
 * Snaps values to a grid of a resolution split into divisions: the grid step is the resolution
 * divided by the number of divisions.
 */
final class GridSnapping {
    private GridSnapping() {
    }

    /**
     * The nearest grid value.
     */
    public static double snapValue(double resolution, double value, int divisions) {
        return snapValue(resolution, value, divisions, true);
    }

    /**
     * The nearest grid value when round is set, else the grid value at or below the value.
     */
    public static double snapValue(double resolution, double value, int divisions, boolean round) {
        final double step = resolution / Math.max(1, divisions);
        final double steps = value / step;
        return (round ? Math.rint(steps) : Math.floor(steps)) * step;
    }
}
