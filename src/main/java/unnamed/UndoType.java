package unnamed;

/**
 * The kinds of change an undo step records.
 */
public enum UndoType {
    MAPPING
}
