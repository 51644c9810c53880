package unnamed;

/**
 * The spacing values that a theme holds under "Metrics", such as the padding of a slot of a
 * module grid around its content.
 */
public class ThemeMetrics {
    private final int slotPadding;

    public ThemeMetrics(final int slotPadding) {
        this.slotPadding = slotPadding;
    }

    /** The same inset on every side of a slot's content. */
    public Padding getSlotPadding() {
        return Padding.of(slotPadding, slotPadding, slotPadding, slotPadding);
    }
}
