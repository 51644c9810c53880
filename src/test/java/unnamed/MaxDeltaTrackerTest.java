/*
 * Checks the position, moving-average and size deltas that MaxDeltaTracker derives from the
 * samples passed to update, with each sample's index as the first argument.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MaxDeltaTrackerTest
{
    @Test
    void positionDeltaIsLargestGapBetweenValueAndSizeOfOneSample()
    {
        MaxDeltaTracker t = new MaxDeltaTracker();
        t.update(0, 10, 1, 4, 2);
        t.update(1, 3, 20, 3, 2);
        assertEquals(18.0, t.getPositionDelta());
    }

    @Test
    void maxDeltaComparesMovingAverages()
    {
        MaxDeltaTracker t = new MaxDeltaTracker();
        t.update(0, 10, 0, 4, 0);
        // One sample with 10 and 4 gives a 10 - 4 = 6 difference, and the asserted average delta
        // is that gap divided by 1024.
        assertEquals(6.0 / 1024, t.getMaxDelta(), 1e-9);
    }

    @Test
    void sizeDeltaIsTheGapBetweenRangesOfSuccessiveSamplesAndZeroWhenTheyOverlap()
    {
        MaxDeltaTracker t = new MaxDeltaTracker();
        t.update(0, 0, 0, 2, 0);
        t.update(1, 5, 0, 7, 0);
        // Read as ranges, [0,2] and then [5,7] leave a gap of 5 - 2 = 3.
        assertEquals(3.0, t.getSizeDelta());
        t.update(2, 6, 0, 9, 0);
        // [6,9] overlaps the previous [5,7], yet the delta stays 3, so the largest gap seen so far
        // is kept.
        assertEquals(3.0, t.getSizeDelta());
        MaxDeltaTracker overlapping = new MaxDeltaTracker();
        overlapping.update(0, 0, 0, 5, 0);
        overlapping.update(1, 2, 0, 7, 0);
        // Ranges [0,5] and [2,7] overlap, so no gap is ever recorded and the delta is 0.
        assertEquals(0.0, overlapping.getSizeDelta());
    }
}
