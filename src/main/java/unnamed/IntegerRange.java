package unnamed;

/**
 * The whole numbers from a minimum to a maximum, with the value taken when none is set.
 */
public class IntegerRange extends com.drarovan.base.geom.IntRange
{
  private final int defaultValue;

  protected IntegerRange(final int min, final int max, final int defaultValue)
  {
    super(min, max);
    this.defaultValue = Math.max(getMin(), Math.min(getMax(), defaultValue));
  }

  public static IntegerRange of(final int min, final int max, final int defaultValue)
  {
    return new IntegerRange(min, max, defaultValue);
  }

  public int getDefaultValue()
  {
    return defaultValue;
  }
}
