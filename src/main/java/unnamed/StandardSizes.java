package unnamed;

/**
 * Sizes the settings panels share.
 */
public final class StandardSizes {
    /** The height of one row of controls (and the width of a square row button). */
    public static final FixedSize ROW = new FixedSize(24L);

    private StandardSizes() {
    }
}
