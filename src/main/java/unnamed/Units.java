package unnamed;

/**
 * Converts values between units: percent and plain ratios by 100, seconds and hertz as periods
 * and frequencies; values of other pairs of units are kept.
 */
public final class Units
{
  private Units()
  {
  }

  public static double convert(final double value, final ValueUnit from, final ValueUnit to)
  {
    if (from == to || from == null || to == null) {
      return value;
    }
    if (from == ValueUnit.PERCENT && to == ValueUnit.NONE) {
      return value / 100.0;
    }
    if (from == ValueUnit.NONE && to == ValueUnit.PERCENT) {
      return value * 100.0;
    }
    if ((from == ValueUnit.SECONDS && to == ValueUnit.HERTZ) || (from == ValueUnit.HERTZ && to == ValueUnit.SECONDS)) {
      return value == 0.0 ? 0.0 : 1.0 / value;
    }
    return value;
  }
}
