package unnamed;

/**
 * The warping of a clip: its warp markers and the mapping from timeline to source time that
 * they give.
 */
public interface WarpData {

    EventIndex getEventIndex();

    /** The same index of warp markers, as the drag actions edit it. */
    EventIndex getWarpEventTimeline();

    TimeMapping getMapping();
}
