package unnamed;

/**
 * The shared lane styles.
 */
public final class LaneStyles {
  private static final LaneStyle DEFAULT = new LaneStyle(1.0f);

  private LaneStyles() {
  }

  /** The style of lanes that look the same whatever state they are in. */
  public static LaneStyle defaultStyle() {
    return DEFAULT;
  }
}
