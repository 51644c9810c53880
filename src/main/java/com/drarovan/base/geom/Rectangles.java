package com.drarovan.base.geom;

import java.util.Iterator;
import java.util.List;

/**
 * Helpers for lists of rectangles.
 */
public final class Rectangles {
    private Rectangles() {
    }

    /**
     * Adds a rectangle to a list of dirty regions: nothing is added when a listed rectangle
     * already covers it, and listed rectangles that it covers are removed.
     */
    public static void add(IntRectangle rectangle, List<IntRectangle> regions) {
        for (Iterator<IntRectangle> i = regions.iterator(); i.hasNext();) {
            final IntRectangle region = i.next();
            if (covers(region, rectangle))
                return;
            if (covers(rectangle, region))
                i.remove();
        }
        regions.add(rectangle);
    }

    private static boolean covers(IntRectangle outer, IntRectangle inner) {
        return inner.getX() >= outer.getX() && inner.getY() >= outer.getY()
            && inner.getX() + inner.getWidth() <= outer.getX() + outer.getWidth()
            && inner.getY() + inner.getHeight() <= outer.getY() + outer.getHeight();
    }
}
