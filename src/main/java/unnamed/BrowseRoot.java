package unnamed;

/**
 * What a browser opened for an insertion point browses: the content to pick from, and where the
 * picked item goes once the browse is committed.
 */
public interface BrowseRoot {

    void selectNextFile();

    void selectPreviousFile();

    /** Inserts the selected item. */
    void commit();

    void cancel();
}
