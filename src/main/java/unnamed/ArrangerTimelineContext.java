package unnamed;

/**
 * The timeline context of the arranger.
 */
public interface ArrangerTimelineContext extends TimelineContext {
}
