/*
 * Shared linear and exponential curve filters, one instance each.
 */
package unnamed;

public final class CurveTypes {

  public static final LaneFilter LINEAR_CURVE = new LinearCurve();
  public static final LaneFilter EXP_CURVE = new ExponentialCurve();

}
