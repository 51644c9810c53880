/*
 * Checks that ChannelLayouts maps layouts to channel counts and back, rejects a count with no
 * layout, and treats layouts with equal counts as matching.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChannelLayoutsTest
{
    @Test
    void layoutsAndChannelCountsMapBothWays()
    {
        // Each of these five layouts must survive a round trip from layout to count and back to
        // the same layout.
        for (final ParameterType layout : new ParameterType[] {ParameterType.MONO, ParameterType.STEREO,
            ParameterType.QUAD, ParameterType.SURROUND_5_1, ParameterType.OCTA})
        {
            assertEquals(layout, ChannelLayouts.channelLayoutFor(ChannelLayouts.getChannelCount(layout)));
        }
        assertEquals(6, ChannelLayouts.getChannelCount(ParameterType.SURROUND_5_1));
        // The mapping is not one-to-one: a count of 5 also gives SURROUND_5_1, whose own count is
        // 6.
        assertEquals(ParameterType.SURROUND_5_1, ChannelLayouts.channelLayoutFor(5));
    }

    @Test
    void unsupportedChannelCountIsRejected()
    {
        // A count of 3 has no layout, and the lookup throws instead of returning null.
        assertThrows(IllegalStateException.class, () -> ChannelLayouts.channelLayoutFor(3));
    }

    @Test
    void differentLayoutsWithTheSameCountMatch()
    {
        // Only the counts are compared, so SCALAR matches MONO and PARENT matches STEREO, while
        // STEREO and QUAD differ.
        assertTrue(ChannelLayouts.isSameChannelCount(ParameterType.SCALAR, ParameterType.MONO));
        assertTrue(ChannelLayouts.isSameChannelCount(ParameterType.PARENT, ParameterType.STEREO));
        assertFalse(ChannelLayouts.isSameChannelCount(ParameterType.STEREO, ParameterType.QUAD));
    }
}
