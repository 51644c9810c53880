/*
 * Checks that FileInfo records, for each FileAttribute, whether a value was set, apart from the
 * value itself. isPresent, containsAll and missingFields read that record. require and requireAll
 * turn an absent attribute into an IOException. copyFrom and clear replace or drop presence along
 * with the values.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class FileInfoTest
{
    @Test
    void settingAFalseOrZeroValueStillMarksTheAttributePresent()
    {
        FileInfo info = new FileInfo();
        // Setting false and 0 still counts, so presence comes from the setter call, not from the
        // value held.
        info.setCanRead(false);
        info.setLength(0);
        assertTrue(info.isPresent(FileAttribute.CAN_READ));
        assertTrue(info.containsAll(EnumSet.of(FileAttribute.CAN_READ, FileAttribute.LENGTH)));
        assertFalse(info.containsAll(EnumSet.of(FileAttribute.CAN_READ, FileAttribute.CAN_WRITE)));
        // missingFields returns only the requested attributes that are not set. LENGTH was set,
        // which leaves CAN_WRITE and IS_FILE, and an empty request gives an empty set.
        assertEquals(EnumSet.of(FileAttribute.CAN_WRITE, FileAttribute.IS_FILE),
            info.missingFields(EnumSet.of(FileAttribute.LENGTH, FileAttribute.CAN_WRITE, FileAttribute.IS_FILE)));
        assertEquals(EnumSet.noneOf(FileAttribute.class), info.missingFields(EnumSet.noneOf(FileAttribute.class)));
    }

    @Test
    void requireThrowsUndeclaredIOExceptionNamingTheAttribute()
    {
        FileInfo info = new FileInfo();
        info.setIsFile(true);
        assertDoesNotThrow(() -> info.require(FileAttribute.IS_FILE));
        // With IS_FILE set, only LAST_MODIFIED_TIME is absent, and the message names it in
        // lower-case words.
        Exception e = assertThrows(IOException.class,
            () -> info.requireAll(EnumSet.of(FileAttribute.IS_FILE, FileAttribute.LAST_MODIFIED_TIME)));
        assertEquals("Required field last modified time was not provided", e.getMessage());
    }

    @Test
    void copyFromReplacesPresenceAndValuesAndClearForgetsThem()
    {
        FileInfo source = new FileInfo();
        source.setLength(42);
        FileInfo target = new FileInfo();
        target.setIsDirectory(true);
        // copyFrom also overwrites presence: IS_DIRECTORY, set only on the target, is no longer
        // present afterwards.
        target.copyFrom(source);
        assertFalse(target.isPresent(FileAttribute.IS_DIRECTORY));
        assertEquals(42, target.getLength());
        // Clearing the target leaves the source's LENGTH present, so the two records do not share
        // presence state.
        target.clear();
        assertFalse(target.isPresent(FileAttribute.LENGTH));
        assertTrue(source.isPresent(FileAttribute.LENGTH));
    }
}
