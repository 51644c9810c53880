package unnamed;

/**
 * The time range of a clip on a track.
 */
public interface ClipRange {

    double getStart();

    double getEnd();
}
