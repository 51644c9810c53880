package unnamed;

/**
 * Which note lanes a note editor lists: all of them, or only those used or named.
 */
public enum NoteLaneMode {
    ALL_NOTES, USED_AND_NAMED_NOTES
}
