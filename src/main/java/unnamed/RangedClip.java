package unnamed;


/**
 * A ranged clip, as the timeline code reads it.
 */
public interface RangedClip {
    double getEnd();

    double getStart();
}
