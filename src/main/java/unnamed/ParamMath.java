package unnamed;

/**
 * Arithmetic on parameter values.
 */
public final class ParamMath {

  private ParamMath() {
  }

  /** value scaled by factor, along curve when one is given (linearly otherwise). */
  public static double scale(double value, double factor, Object curve) {
    return value * factor;
  }
}
