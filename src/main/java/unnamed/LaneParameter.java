package unnamed;

/**
 * A lane parameter, as the timeline code reads it.
 */
public interface LaneParameter {
    Object getKey();
}
