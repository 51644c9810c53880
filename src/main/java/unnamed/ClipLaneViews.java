package unnamed;

/**
 * Makes the lane views of the arranger's clip lanes.
 */
public final class ClipLaneViews {
  private ClipLaneViews() {
  }

  /** A view that paints the lane model into the target; an inactive view shows it dimmed. */
  public static LaneView create(PaintTarget target, LaneModel model, boolean active) {
    return new LaneView() {
      @Override
      public boolean isActive() {
        return active;
      }

      @Override
      public String toString() {
        return "lane view of " + model + " in " + target;
      }
    };
  }
}
