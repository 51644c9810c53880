package unnamed;

/**
 * A lane of markers, such as cue markers, above a timeline: the track of the cue markers that the
 * ruler's markers are laid out from.
 */
public interface MarkerLane extends LanePad, CueMarkerTrack
{
    /** Inserts a cue marker into the lane at the time. */
    void insertCueMarker(double time);
}
