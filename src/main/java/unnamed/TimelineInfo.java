package unnamed;

/**
 * The timeline a model is shown on, as its descriptor describes it.
 */
public interface TimelineInfo {
}
