package unnamed;

/**
 * A hit curve, as the timeline code reads it.
 */
public interface HitCurve {
}
