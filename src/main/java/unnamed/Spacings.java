package unnamed;

/**
 * The spacing between the layers of panels.
 */
public final class Spacings {
  /** The default gap, in units. */
  public static final int DEFAULT = 3;

  private Spacings() {
  }

  public static int defaultSpacing() {
    return DEFAULT;
  }
}
