package unnamed;

/**
 * How a widget's border is drawn, as a layout hint to its container.
 */
public final class Borders implements LayoutHint {
    private static final Borders NONE = new Borders(0);

    private final int width;

    private Borders(final int width) {
        this.width = width;
    }

    /** No border. */
    public static Borders none() {
        return NONE;
    }

    public int getWidth() {
        return width;
    }

    /** A border of the width; a width of zero is no border. */
    public static Borders of(final int width) {
        return width == 0 ? NONE : new Borders(width);
    }
}
