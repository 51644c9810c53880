package unnamed;

/**
 * The type of a track base.
 */
public interface TrackBaseType extends ValueCurveType {
}
