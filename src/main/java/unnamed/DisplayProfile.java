package unnamed;

/**
 * How densely the user interface is laid out: the standard layout, or the compact one that
 * toolbars and panels use on small screens.
 */
public enum DisplayProfile {
    STANDARD,
    COMPACT;

    /** Whether the compact layout is in use. */
    public boolean isCompact() {
        return this == COMPACT;
    }
}
