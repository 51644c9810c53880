package unnamed;

/**
 * TODO
 */
public interface EventTimeline {
}
