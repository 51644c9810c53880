package unnamed;

/**
 * How a drawn stroke becomes an automation curve: how far a point may lie from the curve before
 * it is kept.
 */
public interface CurveSettings {
    double getTolerance();
}
