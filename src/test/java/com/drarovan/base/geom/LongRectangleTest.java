/*
 * Pins down LongRectangle's edge rules: the right and bottom edges lie outside, so rectangles that
 * only touch do not intersect. An empty rectangle holds no point and is never contained.
 * Intersection returns a new rectangle, and union and include build the bounding box, with include
 * ignoring empty rectangles and an empty receiver's position.
 */
package com.drarovan.base.geom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LongRectangleTest
{
    @Test
    void containsPointIncludesTheLeftAndTopEdgesOnly()
    {
        final LongRectangle r = new LongRectangle(0, 0, 10, 5);

        assertTrue(r.containsPoint(0, 0));
        assertTrue(r.containsPoint(9, 4));
        // x = 10 is x + width, the first column outside.
        assertFalse(r.containsPoint(10, 2));
        assertFalse(r.containsPoint(3, 5));
        // A width of 0 makes it empty, so even its own corner is outside.
        assertFalse(new LongRectangle(2, 2, 0, 3).containsPoint(2, 2));
    }

    @Test
    void rectanglesSharingOnlyAnEdgeDoNotIntersect()
    {
        final LongRectangle r = new LongRectangle(0, 0, 10, 10);

        assertTrue(r.intersects(new LongRectangle(9, 9, 5, 5)));
        // This one starts at x = 10, exactly where r ends.
        assertFalse(r.intersects(new LongRectangle(10, 0, 5, 5)));
        assertFalse(r.intersects(new LongRectangle(0, -5, 5, 5)));
        assertFalse(r.intersects(new LongRectangle(5, 5, 0, 3)));
    }

    @Test
    void intersectionKeepsTheOverlapAndLeavesTheReceiverAlone()
    {
        final LongRectangle r = new LongRectangle(0, 0, 10, 10);

        // The overlap runs from x 4 to 10 and from y 0 to 3 (the other spans y -2 to 3), giving 4,
        // 0, 6, 3.
        final LongRectangle overlap = r.intersection(new LongRectangle(4, -2, 10, 5));

        assertEquals("LongRectangle[x=4,y=0,width=6,height=3]", overlap.toString());
        assertEquals("LongRectangle[x=0,y=0,width=10,height=10]", r.toString());
    }

    @Test
    void disjointIntersectionIsEmptyAtTheLaterStart()
    {
        // The start 12 is past r's end at 10, so the width is 0 and x stays at the later start,
        // 12.
        final LongRectangle none = new LongRectangle(0, 0, 10, 10).intersection(12, 0, 8, 10);

        assertTrue(none.isEmpty());
        assertEquals(12, none.getX());
        assertEquals(0, none.getWidth());
    }

    @Test
    void unionSpansBothRectangles()
    {
        // The union spans x 0 to 8 and y -2 to 4, so width 8 and height 6.
        final LongRectangle u = new LongRectangle(0, 0, 4, 4).union(new LongRectangle(6, -2, 2, 3));

        assertEquals("LongRectangle[x=0,y=-2,width=8,height=6]", u.toString());
    }

    @Test
    void includeIntoAnEmptyRectangleIgnoresItsPosition()
    {
        final LongRectangle r = new LongRectangle(0, 0, 0, 0);

        r.include(new LongRectangle(5, 5, 2, 2));
        // A width of 0 makes this one empty, so it leaves r as it is.
        r.include(new LongRectangle(100, 100, 0, 7));

        assertEquals("LongRectangle[x=5,y=5,width=2,height=2]", r.toString());
    }

    @Test
    void emptyRectangleIsNeverContained()
    {
        final LongRectangle r = new LongRectangle(0, 0, 10, 10);

        assertTrue(r.containsRect(new LongRectangle(0, 0, 10, 10)));
        // 5 + 6 = 11 passes the right edge at 10.
        assertFalse(r.containsRect(new LongRectangle(5, 5, 6, 1)));
        assertFalse(r.containsRect(5, 5, 0, 0));
    }
}
