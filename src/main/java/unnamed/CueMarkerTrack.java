package unnamed;

/**
 * The track of the cue markers, with the timeline whose position the cue marker sets.
 */
public interface CueMarkerTrack {

    TimelineEditor getTimeline();

    /** The cue markers on this track, in the order of their positions. */
    java.util.List<? extends CueMarker> getCueMarkers();
}
