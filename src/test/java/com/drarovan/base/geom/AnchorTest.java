/*
 * Checks for every Anchor that getAnchorPoint offsets the rectangle's origin by the anchor's
 * factors times its width and height.
 */
package com.drarovan.base.geom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AnchorTest
{
    @Test
    void factorsPlaceEachAnchorOnTheRectangleLikeItsAnchorPoint()
    {
        final LongRectangle r = new LongRectangle(100, 200, 10, 20);

        for (final Anchor anchor : Anchor.values())
        {
            // The cast truncates the scaled factor, so getAnchorPoint must truncate the same way
            // to match.
            final long x = 100 + (long) (anchor.getHorizontalFactor() * 10);
            final long y = 200 + (long) (anchor.getVerticalFactor() * 20);
            assertEquals(new LongPoint(x, y), r.getAnchorPoint(anchor), anchor.name());
        }
    }
}
