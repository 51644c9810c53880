package unnamed;

/**
 * How a rectangle selection combines with the existing selection.
 */
public enum SelectionMode {
    NEW_SELECTION,
    EXTEND_SELECTION,
    TOGGLE_SELECTION
}
