package unnamed;

/**
 * The sizes of space a theme puts around and between widgets, in units.
 */
public final class SpacingSizes {
    private final int small;

    public SpacingSizes(final int small) {
        this.small = small;
    }

    /** The small spacing, such as the padding around a toggle. */
    public int getSmall() {
        return small;
    }
}
