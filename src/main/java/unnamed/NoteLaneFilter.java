package unnamed;

/**
 * Which note lanes a note editor shows.
 */
public enum NoteLaneFilter {
    /** A lane for every note. */
    ALL_NOTES,
    /** Lanes only for the notes that are used or have a name. */
    USED_AND_NAMED_NOTES
}
