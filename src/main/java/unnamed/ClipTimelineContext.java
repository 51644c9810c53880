package unnamed;

/**
 * The timeline context of a clip editor.
 */
public interface ClipTimelineContext extends TimelineContext {

    Object getTimelineContext();
}
