package unnamed;

/**
 * A range that changed, as the range listeners hear of it (the time range of a clip on a track,
 * ClipRange, whose lanes follow it): where it starts and where it ends.
 */
public interface RangeEvent {

    double getStart();

    double getEnd();
}
