/*
 * Tests IntRange: contains includes both bounds, the order in which bounds are given does not
 * matter, and equality needs the same class as well as the same bounds.
 */
package com.drarovan.base.geom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class IntRangeTest
{
    @Test
    void containsIsClosedAtBothEnds()
    {
        IntRange range = new IntRange(2, 5);
        assertTrue(range.contains(2));
        assertTrue(range.contains(5));
        assertFalse(range.contains(1));
        assertFalse(range.contains(6));
    }

    @Test
    void boundsAreSortedSoReversedRangesAreEqual()
    {
        // Bounds given high first are swapped, so getMin is 2 and getMax is 5.
        IntRange reversed = new IntRange(5, 2);
        assertEquals(2, reversed.getMin());
        assertEquals(5, reversed.getMax());
        assertTrue(reversed.contains(3));
        assertEquals(new IntRange(2, 5), reversed);
        assertNotEquals(new IntRange(2, 6), reversed);
    }

    @Test
    void aRangeOfAnotherClassIsNeverEqual()
    {
        // Its sameBounds answers true for any range, so the test rests on the class differing.
        AbstractRange other = new AbstractRange()
        {
            @Override
            protected boolean sameBounds(AbstractRange o)
            {
                return true;
            }
        };
        assertFalse(new IntRange(2, 5).equals(other));
        // equals must return false for null rather than throw.
        assertFalse(new IntRange(2, 5).equals(null));
    }
}
