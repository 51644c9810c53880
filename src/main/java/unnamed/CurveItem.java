package unnamed;

/**
 * A curve item, as the timeline code reads it.
 */
public interface CurveItem extends NoteRef {
    double getDuration();

    CurveSegment getLinkedSegment();

    double valueAt(double value);
}
