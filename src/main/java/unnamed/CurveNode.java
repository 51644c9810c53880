package unnamed;

/**
 * One point of an automation or expression curve.
 */
public interface CurveNode {

    double getPosition();
}
