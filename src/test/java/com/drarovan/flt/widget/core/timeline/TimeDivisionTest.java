/*
 * Checks how TimeDivision picks a division for a spacing, how it tests a position for alignment,
 * and how it steps to the next finer division, which gives null past the finest one.
 */
package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TimeDivisionTest
{
    @Test
    void spacingPicksTheFinestDivisionNotShorterThanIt()
    {
        assertEquals(TimeDivision.SECONDS, TimeDivision.forSpacing(0.5));
        // A spacing equal to a division's interval still picks that division, so 1.0 gives
        // SECONDS, while 1.5 passes it and moves up to FIVE_SECONDS.
        assertEquals(TimeDivision.SECONDS, TimeDivision.forSpacing(1.0));
        assertEquals(TimeDivision.FIVE_SECONDS, TimeDivision.forSpacing(1.5));
        // A very large spacing such as 100000 must resolve to DAY.
        assertEquals(TimeDivision.DAY, TimeDivision.forSpacing(100000));
    }

    @Test
    void positionsAlignOnWholeIntervals()
    {
        assertTrue(TimeDivision.SECONDS.isAligned(3_000_000));
        // Under SECONDS, 3_000_000 must count as aligned and 3_500_000 must not.
        assertFalse(TimeDivision.SECONDS.isAligned(3_500_000));
        assertTrue(TimeDivision.MINUTES.isAligned(0));
    }

    @Test
    void previousIsTheNextFinerDivision()
    {
        assertEquals(TimeDivision.THIRTY_SECONDS, TimeDivision.MINUTES.previous());
        assertEquals(TimeDivision.MICRO_CENTS, TimeDivision.MILLIS.previous());
        // MICRO_CENTS has no finer division, so previous gives null.
        assertNull(TimeDivision.MICRO_CENTS.previous());
    }
}
