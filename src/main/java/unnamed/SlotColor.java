package unnamed;

/**
 * The color a slot is drawn in, as its settings.
 */
public final class SlotColor implements SlotSettings {

    private static final SlotColor DEFAULT = new SlotColor(Colors.forIndex(0));

    private final Color3 color;

    public SlotColor(final Color3 color) {
        this.color = color;
    }

    public static SlotColor getDefault() {
        return DEFAULT;
    }

    public Color3 getColor() {
        return color;
    }
}
