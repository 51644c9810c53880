package unnamed;

/**
 * The area of a grid that holds something, in grid cells: left and top inclusive, right and
 * bottom the last cell covered.
 */
public final class GridBounds {
    private final double left;
    private final double top;
    private final double right;
    private final double bottom;

    public GridBounds(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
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
