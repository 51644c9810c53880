package unnamed;

/**
 * The time range of a clip on a track; the listeners of the clip's changes hear it as the range of
 * its lanes (a RangeEvent).
 */
public interface ClipRange extends RangeEvent {

    double getStart();

    double getEnd();
}
