package unnamed;

/**
 * A curve segment, as the timeline code reads it.
 */
public interface CurveSegment {

    long getLeft();

    long getRight();

    boolean isActive();

    /** The segment's effect mode, as its stored value. */
    int getModeValue();

    SegmentSources getRenderer();

    /** The unit of the segment's axis in the orientation. */
    NumericUnit getUnit(com.drarovan.base.geom.Orientation orientation);

    /** The value of the segment's axis in the orientation at position. */
    double getValueAt(com.drarovan.base.geom.Orientation orientation, double position);

    /** The y pixel of the value in the segment's vertical unit. */
    double toPixelY(double value);
}
