package unnamed;

/**
 * What a press on a timeline widget is meant as.
 */
public enum ClickType {
    /** A press that selects or edits. */
    SELECTION,
    /** A press that opens the context menu. */
    CONTEXT_MENU
}
