package unnamed;

/**
 * TODO
 */
public interface TargetTimeline {
}
