package unnamed;

/**
 * The segment that leads to a point of an envelope: the shape of its curve.
 */
public interface PointSegment {
    CurveType getType();
}
