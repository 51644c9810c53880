package unnamed;

/**
 * The outline of a box: a rectangle whose corners are rounded by a radius (0 for square corners).
 */
public final class BoxShape {
  private final double cornerRadius;

  private BoxShape(double cornerRadius) {
    this.cornerRadius = cornerRadius;
  }

  public static BoxShape rounded(double cornerRadius) {
    return new BoxShape(Math.max(0.0, cornerRadius));
  }

  public double getCornerRadius() {
    return cornerRadius;
  }

  public boolean isRounded() {
    return cornerRadius > 0.0;
  }
}
