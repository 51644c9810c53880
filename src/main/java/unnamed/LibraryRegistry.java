package unnamed;

import com.drarovan.flt.library.metadata.master.LibraryEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-in libraries known to the program; the project manager keeps one plug-in library per
 * entry.
 */
public class LibraryRegistry {
    private static final LibraryRegistry INSTANCE = new LibraryRegistry();
    private final List entries = new ArrayList();

    public static LibraryRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void add(final LibraryEntry entry) {
        entries.add(entry);
    }

    public synchronized void remove(final LibraryEntry entry) {
        entries.remove(entry);
    }

    /** A copy of the entries. */
    public synchronized List getEntries() {
        return new ArrayList(entries);
    }
}
