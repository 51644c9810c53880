package com.drarovan.flt.widget.core.timeline;

/**
 * Snaps positions to a grid that divides a width into equal steps.
 */
public final class GridMath {
    private GridMath() {
    }

    /** The position snapped down (or, with roundUp, up) to a step of width / divisions. */
    public static double gridFraction(final double width, final double position, final int divisions, final boolean roundUp) {
        final double step = width / Math.max(1, divisions);
        if (step <= 0) {
            return position;
        }
        final double steps = position / step;
        return (roundUp ? Math.ceil(steps) : Math.floor(steps)) * step;
    }

    /** The position snapped to the nearest step of width / divisions. */
    public static double scaledGridSpan(final double width, final double position, final int divisions) {
        final double step = width / Math.max(1, divisions);
        return step <= 0 ? position : Math.round(position / step) * step;
    }
}
