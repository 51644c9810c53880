package unnamed;

/**
 * The emphasis a button is drawn with.
 */
public enum ButtonKind {
    ACCENT, PRIMARY, SECONDARY
}
