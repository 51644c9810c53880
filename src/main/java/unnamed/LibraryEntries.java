package unnamed;

import com.drarovan.flt.library.metadata.master.LibraryEntry;

import java.io.File;
import java.util.UUID;

/**
 * Makes the library entries that the records of a library index stand for.
 */
public final class LibraryEntries {

    private LibraryEntries() {
    }

    /**
     * The entry of a record: known by its uuid, named and typed as the record is, for the file at
     * the path inside the location's folder. The flag name and the count of the record's items
     * are not part of an entry.
     */
    public static LibraryEntry create(final LibraryScanner scanner, final String path, final String displayName,
        final String name, final String type, final String flags, final UUID uuid, final LibraryLocation location,
        final int count) {
        final File folder = location != null ? location.getDirectory() : null;
        final File file = path == null ? folder : folder != null ? new File(folder, path) : new File(path);
        return new LibraryEntry(uuid, name != null ? name : displayName, type, file);
    }
}
