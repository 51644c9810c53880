package unnamed;

/**
 * How a widget holds the keyboard focus.
 */
public enum FocusState {
    /** The widget has the focus in the focused window. */
    FOCUSED,
    /** The widget has the focus, but its window does not. */
    INACTIVE,
    /** The widget does not have the focus. */
    UNFOCUSED
}
