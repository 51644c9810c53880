package unnamed;

/**
 * A curve segment, as the timeline code reads it.
 */
public interface CurveSegment {
}
