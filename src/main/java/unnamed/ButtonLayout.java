package unnamed;

/**
 * The layout a button lays its icon and label out in.
 */
public enum ButtonLayout {
    /** The small layout of a button shown beside a list item, such as a favourite toggle. */
    COMPACT;

    public static ButtonLayout compact() {
        return COMPACT;
    }
}
