/*
 * Checks two static helpers of ValueIndexMapper: the search for the first mapped entry an
 * IndexFilter accepts, within a given prefix of the mapping, and a weight that depends on the
 * distance between two ints.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ValueIndexMapperTest
{
    @Test
    void findsFirstAcceptedEntryWithinTheAcceptedPrefix()
    {
        int[] mapping = { 1, 4, 6, 8 };
        IndexFilter even = index -> index % 2 == 0;
        // Entry 1 holds 4, the first even value; a prefix of one looks only at the odd 1, so
        // nothing is found.
        assertEquals(1, ValueIndexMapper.findFirstAccepted(even, mapping, 4));
        assertEquals(-1, ValueIndexMapper.findFirstAccepted(even, mapping, 1));
        assertEquals(-1, ValueIndexMapper.findFirstAccepted(index -> false, mapping, 4));
    }

    @Test
    void weightDropsWithDistanceButStaysAtLeastOne()
    {
        assertEquals(10, ValueIndexMapper.computeWeight(7, 7));
        // A distance of 4 on either side gives 6; a distance of 12 gives 1.
        assertEquals(6, ValueIndexMapper.computeWeight(3, 7));
        assertEquals(6, ValueIndexMapper.computeWeight(11, 7));
        assertEquals(1, ValueIndexMapper.computeWeight(19, 7));
        assertEquals(0, ValueIndexMapper.computeWeight(-1, 0));
    }
}
