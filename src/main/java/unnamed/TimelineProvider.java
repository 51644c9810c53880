package unnamed;

/**
 * What gives a track's lanes the timeline context of its clips.
 */
public interface TimelineProvider {

    ClipTimelineContext getClipTimelineContext();
}
