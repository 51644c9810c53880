/*
 * Checks that the average divides by the whole window while it fills, and drops the oldest sample
 * once the window is full.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MovingAverageTest
{
    @Test
    void emptySlotsCountAsZeroUntilTheWindowFills()
    {
        final MovingAverage average = new MovingAverage(4);

        assertEquals(1f, average.add(4));
        assertEquals(2f, average.add(4));
    }

    @Test
    void oldestSampleLeavesTheWindow()
    {
        final MovingAverage average = new MovingAverage(2);
        average.add(2);
        average.add(4);

        // Adding 6 drops 2: (4 + 6) / 2 = 5.
        assertEquals(5f, average.add(6));
        assertEquals(7f, average.add(8));
    }
}
