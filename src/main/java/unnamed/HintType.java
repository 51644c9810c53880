package unnamed;

/**
 * Kinds of pointer hints a panel shows: a drag along its horizontal or its vertical axis.
 */
public enum HintType {
    DRAG_HORIZONTAL,
    DRAG_VERTICAL
}
