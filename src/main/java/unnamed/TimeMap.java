package unnamed;

/**
 * Maps the beat times of an event to the times of its audio.
 */
public interface TimeMap {

    /** The source time that plays at the beat time. */
    double mapTime(double beatTime);

    /** The point nearest to the beat time, or null for an empty map. */
    Object findNearestPoint(double beatTime);

    void addPoint(WarpPoint point);

    /** Makes the map play the source at the tempo in beats per second. */
    void setTempo(double beatsPerSecond);

    /**
     * Makes the segment that starts at the point play at the tempo in beats per minute: the later
     * points move with the end of the segment. The region types are the lane's, the old start the
     * event's start when the edit began.
     */
    void setTempo(WarpPoint point, double beatsPerMinute, EventRegionTypes regionTypes, double oldStart);
}
