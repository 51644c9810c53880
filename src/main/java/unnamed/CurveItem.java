package unnamed;

/**
 * A curve item, as the timeline code reads it.
 */
public interface CurveItem {
    double getDuration();

    CurveSegment getLinkedSegment();

    double valueAt(double value);
}
