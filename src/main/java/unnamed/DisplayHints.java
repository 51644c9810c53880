package unnamed;

/**
 * How wide a display menu shows its value, as its secondary hint.
 */
public final class DisplayHints implements LayoutHint {
    private static final DisplayHints NARROW = new DisplayHints(true);
    private static final DisplayHints WIDE = new DisplayHints(false);

    private final boolean narrow;

    private DisplayHints(final boolean narrow) {
        this.narrow = narrow;
    }

    /** As narrow as the value's characters allow. */
    public static DisplayHints narrow() {
        return NARROW;
    }

    public static DisplayHints wide() {
        return WIDE;
    }

    public boolean isNarrow() {
        return narrow;
    }
}
