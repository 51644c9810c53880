package unnamed;

/**
 * A lane frame, as the timeline code reads it.
 */
public interface LaneFrame {
}
