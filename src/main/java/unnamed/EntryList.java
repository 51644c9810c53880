package unnamed;

/**
 * The entries an index chooses among.
 */
public interface EntryList {
    /** The entries as a list that reports its inserts and removals. */
    MessageList asSource();
}
