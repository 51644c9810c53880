package unnamed;

/**
 * The look of the frame around a module panel.
 */
public final class FrameStyle {
  private static final FrameStyle DEFAULT = new FrameStyle(4.5, 1.0);
  private static final FrameStyle SQUARE = new FrameStyle(0.0, 1.0);

  private final double cornerRadius;
  private final double borderWidth;

  private FrameStyle(double cornerRadius, double borderWidth) {
    this.cornerRadius = cornerRadius;
    this.borderWidth = borderWidth;
  }

  public static FrameStyle get() {
    return DEFAULT;
  }

  /** The frame with square corners. */
  public static FrameStyle square() {
    return SQUARE;
  }

  /** The outline the frame gives a box: rounded by its corner radius. */
  public BoxShape getShape() {
    return BoxShape.rounded(cornerRadius);
  }

  public double getCornerRadius() {
    return cornerRadius;
  }

  public double getBorderWidth() {
    return borderWidth;
  }
}
