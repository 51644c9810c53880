package unnamed;

import java.util.Comparator;

/**
 * An item the library browser lists. Items are ordered by rank; an item found again takes the
 * newer fields of the same item.
 */
public abstract class LibraryItem extends com.drarovan.ramona.core.Group implements ItemRef {

    /** Orders items by rank, then by class name, so equal items of different kinds differ. */
    public static final Comparator<Object> SORT_ORDER = (a, b) -> compare((LibraryItem) a, (LibraryItem) b);

    private int rank;

    public static int compare(LibraryItem a, LibraryItem b) {
        final int byRank = Integer.compare(a.rank, b.rank);
        return byRank != 0 ? byRank : a.getClass().getName().compareTo(b.getClass().getName());
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Takes the fields of the newer copy of this item; false when nothing changed.
     */
    public boolean updateFrom(LibraryItem newer) {
        if (newer == null || newer.rank == rank) {
            return false;
        }
        rank = newer.rank;
        return true;
    }

    /** The library location the item was found in, or null when it is not a file of one. */
    public LibraryLocation getSource() {
        return null;
    }

    /** The item's path inside its source location, or null. */
    public String getRelativePath() {
        return null;
    }

    /**
     * The key that finds the item's place in a list again: its path in its source location, or
     * the empty string when it has none.
     */
    public String getKey() {
        final String path = getRelativePath();
        return path != null ? path : "";
    }

    /** The item's file: its relative path in its source location; null when it has none. */
    public com.drarovan.flt.document.file.LocalFileLocation getLocation() {
        final LibraryLocation source = getSource();
        final String path = getRelativePath();
        if (source == null || path == null) {
            return null;
        }
        return new com.drarovan.flt.document.file.LocalFileLocation(new java.io.File(source.getDirectory(), path));
    }

    /** The item's file in its source location, or null when it has none. */
    public java.io.File getFile() {
        final LibraryLocation source = getSource();
        final String path = getRelativePath();
        return source == null || path == null ? null : new java.io.File(source.getDirectory(), path);
    }

    /** Whether a browser of the manager can show the item again: it has a file and a counterpart there. */
    public boolean isValidFor(LibraryBrowser browser, ProjectManager manager) {
        return getFile() != null && findCounterpart(manager) != null;
    }

    /** A browser's item refers to no item of a timeline. */
    @Override
    public TimelineItem getTimelineItem() {
        return null;
    }

    /** The icon the browser shows the item with. */
    public abstract String getIconPath();

    /** The same item in another project manager, or null. */
    public abstract LibraryItem findCounterpart(ProjectManager manager);
}
