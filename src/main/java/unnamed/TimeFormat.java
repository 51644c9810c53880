package unnamed;

/**
 * How times are shown: in which unit.
 */
public class TimeFormat {
  private final TimeUnitFormat unit;

  public static TimeFormat of(TimeUnitFormat unit) {
    return new TimeFormat(unit);
  }

  protected TimeFormat(TimeUnitFormat unit) {
    this.unit = unit;
  }

  public TimeUnitFormat getUnit() {
    return unit;
  }
}
