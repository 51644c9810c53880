package unnamed;

/**
 * A curve source, as the timeline code reads it.
 */
public interface CurveSource {
}
