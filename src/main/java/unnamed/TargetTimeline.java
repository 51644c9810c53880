package unnamed;

/**
 * A timeline of targets: the target at a position.
 */
public interface TargetTimeline {

    Object getAt(double position);
}
