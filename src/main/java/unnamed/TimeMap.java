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
}
