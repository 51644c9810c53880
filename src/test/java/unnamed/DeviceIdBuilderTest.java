/*
 * Checks buildId's hex layout: a fixed prefix, the id as eight hex digits (all f for -1), then
 * nine bytes of the lowercased name, zero-padded or cut.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DeviceIdBuilderTest
{
    @Test
    void packsPrefixIdAndPaddedLowercaseName()
    {
        assertEquals("565354" + "01020304" + "6162" + "00000000000000",
            DeviceIdBuilder.buildId(0x01020304, "Ab"));
    }

    @Test
    void longNamesAreCutToNineBytesAndNegativeIdsKeepAllBits()
    {
        assertEquals("565354" + "ffffffff" + "616263646566676869",
            DeviceIdBuilder.buildId(-1, "ABCDEFGHIJKL"));
    }
}
