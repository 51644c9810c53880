package unnamed;

/**
 * The spacing values that a theme holds under "Metrics", such as the padding of a slot of a
 * module grid around its content and the padding of a panel's content.
 */
public class ThemeMetrics {
    private final int slotPadding;
    private final ContentMetrics contentMetrics;

    public ThemeMetrics(final int slotPadding) {
        this(slotPadding, 0);
    }

    public ThemeMetrics(final int slotPadding, final int contentPadding) {
        this.slotPadding = slotPadding;
        this.contentMetrics = new ContentMetrics(contentPadding);
    }

    /** The spacing of a panel's content. */
    public static final class ContentMetrics {
        private final int padding;

        ContentMetrics(final int padding) {
            this.padding = padding;
        }

        /** The same inset on every side of the content. */
        public Padding getPadding() {
            return Padding.of(padding, padding, padding, padding);
        }
    }

    public ContentMetrics getContentMetrics() {
        return contentMetrics;
    }

    /** The same inset on every side of a slot's content. */
    public Padding getSlotPadding() {
        return Padding.of(slotPadding, slotPadding, slotPadding, slotPadding);
    }
}
