package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * A result of a search: its name and icon, the id of its entry, the file it stands for, and
 * whether it can be used and added to collections.
 */
public interface SearchResult {
    String getName();

    LabelValue getIcon();

    /** The id of the result's entry, or null or "" when it has none. */
    String getEntryId();

    /** The file of the result, or null when it has none. */
    LocalFileLocation getLocation();

    boolean isEnabled();

    boolean isCollectable();
}
