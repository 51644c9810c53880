package unnamed;

/**
 * What a search index was doing when something went wrong.
 */
public enum IndexState {
    READING,
    WRITING,
    DELETING
}
