package unnamed;

/**
 * Where a drop lands: onto an item, or at a point of a view.
 */
public final class DropPosition {
  /** Onto the item under the pointer. */
  public static final DropPosition ONTO = new DropPosition(Double.NaN, Double.NaN);

  private final double x;
  private final double y;

  public DropPosition(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
