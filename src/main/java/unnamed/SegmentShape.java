package unnamed;

/**
 * A segment of a curve, from one value to another, straight or curved.
 */
public interface SegmentShape {

    double getFrom();

    double getTo();

    boolean isLinear();
}
