package unnamed;

/**
 * How a lane is drawn in one of its states: the opacity of its background.
 */
public final class LaneStyle {
  private final float backgroundOpacity;

  public LaneStyle(float backgroundOpacity) {
    this.backgroundOpacity = backgroundOpacity;
  }

  public float getBackgroundOpacity() {
    return backgroundOpacity;
  }
}
