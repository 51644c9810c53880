package unnamed;

import java.io.File;

/**
 * A folder of the library that the browser shows and indexes. One location is active at a time;
 * an index that finds itself invalid or empty tells its location, which then reindexes.
 */
public class LibraryLocation {
    /** The user's own library folder. */
    public static final LibraryLocation MY_LIBRARY = new LibraryLocation(
        new File(new File(System.getProperty("user.home"), "Drarovan Studio"), "Library"), null);

    private final File directory;
    private final FileKinds kind;
    private boolean active;
    private boolean reindexScheduled;
    private boolean fullReindex;
    private boolean indexEmpty = true;
    private int reindexCount;

    public LibraryLocation(File directory, FileKinds kind) {
        this.directory = directory;
        this.kind = kind;
    }

    public File getDirectory() {
        return directory;
    }

    /** The kind of files the location holds, or null for any. */
    public FileKinds getKind() {
        return kind;
    }

    public boolean isActive() {
        return active;
    }

    public void activate() {
        active = true;
        if (reindexScheduled) {
            reindex(fullReindex);
        }
    }

    public void deactivate() {
        active = false;
    }

    /** Whether the file lies in the location's folder. */
    public boolean matchesFile(File file) {
        return getRelativePath(file) != null;
    }

    /** The path of the folder or file below the location's folder, or null when it is not below it. */
    public String getRelativePath(File file) {
        final String root = directory.getAbsoluteFile().toPath().normalize().toString();
        final String path = file.getAbsoluteFile().toPath().normalize().toString();
        if (path.equals(root)) {
            return "";
        }
        if (path.startsWith(root + File.separator)) {
            return path.substring(root.length() + 1);
        }
        return null;
    }

    /** Reindexes the location the next time it is active. */
    public void scheduleReindex() {
        reindexScheduled = true;
        if (active) {
            reindex(false);
        }
    }

    /** Reads the location's files into its index again; a full reindex drops what was indexed. */
    public void reindex(boolean full) {
        if (!active) {
            reindexScheduled = true;
            fullReindex |= full;
            return;
        }
        reindexScheduled = false;
        fullReindex = false;
        reindexCount++;
    }

    public boolean isReindexScheduled() {
        return reindexScheduled;
    }

    public int getReindexCount() {
        return reindexCount;
    }

    /** The index became empty or filled; an empty index of an active location is rebuilt. */
    public void onIndexEmptyChanged(LibraryLocationIndex index, boolean empty) {
        indexEmpty = empty;
        if (empty && directory.isDirectory()) {
            scheduleReindex();
        }
    }

    public boolean isIndexEmpty() {
        return indexEmpty;
    }

    @Override
    public String toString() {
        return directory.getPath();
    }
}
