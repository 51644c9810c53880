package unnamed;

/**
 * The kind of an entry of the library.
 */
public enum EntryType {
    PLUGIN
}
