/*
 * Holds an immutable pair of a float scale factor and a colour; defaults() returns one shared
 * instance with scale 1.0 and no colour.
 */
package unnamed;

/**
 * How a label is drawn: its font size and colour.
 */
public final class LabelTheme {
    private static final LabelTheme DEFAULTS = new LabelTheme(1.0f, null);

    private final float scale;
    /**
     * Null in the shared defaults, so readers must allow for no colour.
     */
    private final Color2 color;

    public LabelTheme(final float scale, final Color2 color) {
        this.scale = scale;
        this.color = color;
    }

    public static LabelTheme defaults() {
        return DEFAULTS;
    }

    public float getScale() {
        return scale;
    }

    public Color2 getColor() {
        return color;
    }
}
