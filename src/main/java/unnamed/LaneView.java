package unnamed;

/**
 * The view that draws one lane of a track.
 */
public interface LaneView {
  boolean isActive();
}
