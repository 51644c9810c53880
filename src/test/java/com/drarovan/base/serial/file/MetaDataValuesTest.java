/*
 * Checks MetaDataValues, which reads typed values from a raw Map by key. A getter returns the
 * stored value, or falls back to a default when the key is absent. It throws
 * MissingMetaDataValueException when an absent key has no default or is required, and
 * InvalidMetaDataValueException when the value has the wrong type, fails to parse or lies outside
 * an inclusive range. getBoolean instead returns its default for anything but a Boolean.
 */
package com.drarovan.base.serial.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class MetaDataValuesTest
{
    /**
     * Builds a map from alternating keys and values; the argument count must be even, or the last
     * key reads past the array.
     */
    private static Map metaData(final Object... keysAndValues)
    {
        final Map map = new HashMap();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    @Test
    void stringIsCheckedForTypeAndInclusiveLength() throws Exception
    {
        final Map m = metaData("name", "abcd", "count", 5);

        // Length 4 lies within 2 to 4, so both bounds are inclusive.
        assertEquals("abcd", MetaDataValues.getString(m, "name", null, 2, 4));
        // A length of 4 is below the minimum of 5.
        assertThrows(InvalidMetaDataValueException.class, () -> MetaDataValues.getString(m, "name", null, 5, 8));
        // An Integer under a string key is rejected even though a default is given; the default
        // applies only to an absent key.
        assertThrows(InvalidMetaDataValueException.class, () -> MetaDataValues.getString(m, "count", "x", 0, 8));
    }

    @Test
    void absentStringTakesTheDefaultOrIsRequired() throws Exception
    {
        assertEquals("dflt", MetaDataValues.getString(metaData(), "name", "dflt", 0, 8));

        final MissingMetaDataValueException e = assertThrows(MissingMetaDataValueException.class,
            () -> MetaDataValues.getString(metaData(), "name", null, 0, 8));
        assertEquals("name", e.getName());
    }

    @Test
    void integersAreReadFromNumbersAndFromText() throws Exception
    {
        final Map m = metaData("real", 3.9, "text", " 42 ", "word", "forty");

        // 3.9 becomes 3, so numbers are truncated, not rounded.
        assertEquals(3, MetaDataValues.getInt(m, "real", 0));
        // The surrounding spaces are tolerated, and 42 passes an upper bound of 42.
        assertEquals(42, MetaDataValues.getIntInRange(m, "text", 0, 42));
        assertEquals(7, MetaDataValues.getInt(m, "absent", 7));
        assertThrows(InvalidMetaDataValueException.class, () -> MetaDataValues.getInt(m, "word", 0));
        // The same 42 fails once the bound drops to 41.
        assertThrows(InvalidMetaDataValueException.class, () -> MetaDataValues.getIntInRange(m, "text", 0, 41));
    }

    @Test
    void doublesAreRangeCheckedAndNeverParsedFromText() throws Exception
    {
        final Map m = metaData("gain", -2.5, "level", 1.5f, "text", "0.5");

        assertEquals(-2.5, MetaDataValues.getDouble(m, "gain", 0));
        // The Float 1.5 is read as a number but lies above 1.
        assertThrows(InvalidMetaDataValueException.class, () -> MetaDataValues.getDoubleInRange(m, "level", 0, 1));
        // A numeric string is rejected even with a default, unlike getInt, which parses text.
        assertThrows(InvalidMetaDataValueException.class, () -> MetaDataValues.getDoubleOrDefault(m, "text", 0, 0, 1));
    }

    @Test
    void uuidIsReadFromAUuidOrItsText() throws Exception
    {
        final UUID id = UUID.fromString("1b4e28ba-2fa1-11d2-883f-0016d3cca427");
        final Map m = metaData("object", id, "text", id.toString(), "bad", "not-a-uuid");

        assertEquals(id, MetaDataValues.getUuid(m, "object"));
        // The text form parses to a UUID equal to the object.
        assertEquals(id, MetaDataValues.getUuid(m, "text"));
        assertThrows(InvalidMetaDataValueException.class, () -> MetaDataValues.getUuid(m, "bad"));
        assertThrows(MissingMetaDataValueException.class, () -> MetaDataValues.getUuid(m, "absent"));
    }

    @Test
    void booleanFallsBackToTheDefaultUnlessItIsABoolean()
    {
        final Map m = metaData("on", Boolean.TRUE, "text", "false");

        assertTrue(MetaDataValues.getBoolean(m, "on", false));
        // The string "false" is not a Boolean, so the default decides, as the opposite default on
        // the next line shows.
        assertFalse(MetaDataValues.getBoolean(m, "text", false));
        assertTrue(MetaDataValues.getBoolean(m, "text", true));
    }

    @Test
    void optionalStringArrayMayBeAbsentButNotOfAnotherType() throws Exception
    {
        final Map m = metaData("tags", new String[] {"a", "b"}, "list", List.of("a"));

        assertEquals(2, MetaDataValues.getStringArray(m, "tags", true).length);
        // With the third argument false, an absent key gives null; with true it is required.
        assertNull(MetaDataValues.getStringArray(m, "absent", false));
        assertThrows(MissingMetaDataValueException.class, () -> MetaDataValues.getStringArray(m, "absent", true));
        // A List is not a String array, whatever the flag.
        assertThrows(InvalidMetaDataValueException.class, () -> MetaDataValues.getStringArray(m, "list", false));
    }
}
