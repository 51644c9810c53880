package unnamed;

/**
 * A clip placed on a timeline: where it starts and ends, how long it is and how much it is
 * stretched, its loop, and the timeline of its content.
 */
public interface ClipEvent extends LaneReference {

    double getTime();

    double getEndTime();

    double getLength();

    double getDuration();

    /** Content time per timeline time. */
    double getStretch();

    TimeRegion getLoopRegion();

    ContentTimeline getContentTimeline();

    /** The event of this clip as it plays in the track or clip context. */
    Object eventFor(TrackContext context);

    /** The hit this clip reports when found at the index, for the given depth of search. */
    Object toHit(ClipContent clip, ParameterHost host, PlaceholderItem item, int index, int depth);
}
