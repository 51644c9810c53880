package unnamed;

/**
 * The range of a parameter: minimum, maximum and default value, how values are scaled and the
 * unit they are shown in. A range over time (an envelope stage) can have its maximum set to the
 * length of the sample.
 */
public class ParameterRange {
  private final double min;
  private double max;
  private final double defaultValue;
  private final CurveType scaling;
  private final NumericUnit unit;
  private final boolean enabled;

  public static ParameterRange create(double min, double max, double defaultValue, CurveType scaling, NumericUnit unit) {
    return new ParameterRange(true, min, max, defaultValue, scaling, unit);
  }

  /** The level parameter of a generator's control, shown and edited on one scale, in a unit. */
  public static LevelParameter create(double min, double max, double defaultValue, CurveType scaling, ValueUnit unit) {
    return createScaled(min, max, defaultValue, scaling, scaling, unit);
  }

  /** The level parameter of a generator's control, shown on one scale and edited on another. */
  public static LevelParameter createScaled(double min, double max, double defaultValue, CurveType displayScale, CurveType editScale, ValueUnit unit) {
    return LevelParameter.create(min, max, defaultValue, displayScale, editScale, unit.toNumericUnit());
  }

  /** A linear range of values from min to max, enabled as given. */
  public ParameterRange(boolean enabled, double min, double max) {
    this(enabled, min, max, min, CurveType.LINEAR, null);
  }

  private ParameterRange(boolean enabled, double min, double max, double defaultValue, CurveType scaling, NumericUnit unit) {
    this.enabled = enabled;
    this.min = min;
    this.max = max;
    this.defaultValue = defaultValue;
    this.scaling = scaling;
    this.unit = unit;
  }

  public double getMin() {
    return min;
  }

  public double getMax() {
    return max;
  }

  /** Sets the maximum of a time range, such as the length of the sample an envelope runs on. */
  public void setMaxTime(double time) {
    max = time;
  }

  public double getDefaultValue() {
    return defaultValue;
  }

  public CurveType getScaling() {
    return scaling;
  }

  public NumericUnit getUnit() {
    return unit;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /** The scale values are shown on: its scaling. */
  public CurveType getCurveType() {
    return scaling;
  }

  /** The start of the range as a source to bind to. */
  public MeterSource startSource() {
    return new ConstantValue(min);
  }

  /** The end of the range as a source to bind to. */
  public MeterSource endSource() {
    return new ConstantValue(max);
  }
}
