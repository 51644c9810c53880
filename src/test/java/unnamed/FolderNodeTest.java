/*
 * Checks that a folder imports entries by name. The first import of a name adds a copy owned by
 * the folder, and any later entry of that name returns the existing child. Removing an entry
 * detaches it and reports whether the folder became empty.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FolderNodeTest
{
    @Test
    void importAddsACopyOnceAndReusesChildrenByName()
    {
        FolderNode folder = FolderNode.create("root", 0);
        TreeEntry outside = new TreeEntry("song");
        // The import returns a new entry owned by the folder, and the entry passed in stays
        // unowned.
        TreeEntry added = folder.importEntry(outside);
        assertNotSame(outside, added);
        assertSame(folder, added.getOwner());
        assertNull(outside.getOwner());
        assertSame(added, folder.findChild("song"));

        // A fresh entry with the same name, or the imported entry itself, returns the existing
        // child and adds nothing, so the folder still holds one entry.
        assertSame(added, folder.importEntry(new TreeEntry("song")));
        assertSame(added, folder.importEntry(added));
        assertEquals(1, folder.getContents().size());
        assertNull(folder.findChild("other"));
    }

    @Test
    void removeDetachesTheEntryAndTellsWhetherTheFolderIsEmpty()
    {
        FolderNode folder = FolderNode.create("root", 0);
        TreeEntry a = folder.importEntry(new TreeEntry("a"));
        TreeEntry b = folder.importEntry(new TreeEntry("b"));
        // removeEntry returns false while b remains and true once the last entry goes.
        assertFalse(folder.removeEntry(a));
        assertNull(a.getOwner());
        assertNull(folder.findChild("a"));
        assertTrue(folder.removeEntry(b));
    }
}
