/*
 * Immutable distances kept free inside a widget's four edges. none() hands out one shared all-zero
 * instance, and uniform builds one with all four edges equal.
 */
package unnamed;

/**
 * Space kept free inside the edges of a widget.
 */
public final class Insets {
    /**
     * Sharing this instance is possible because no field can change after construction.
     */
    private static final Insets NONE = new Insets(0, 0, 0, 0);

    private final double left;
    private final double top;
    private final double right;
    private final double bottom;

    public Insets(final double left, final double top, final double right, final double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static Insets none() {
        return NONE;
    }

    /**
     * For example, uniform(4) gives left, top, right and bottom all 4; any double is accepted,
     * negatives included.
     */
    public static Insets uniform(final double inset) {
        return new Insets(inset, inset, inset, inset);
    }

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }

    public double getRight() {
        return right;
    }

    public double getBottom() {
        return bottom;
    }
}
