package unnamed;

/**
 * A control input of a device that takes a whole number within its range.
 */
public class IntegerInput extends ParameterFactory
{
  private final IntegerRange range;

  protected IntegerInput(final String name, final IntegerRange range)
  {
    super(name, range, "input");
    this.range = range;
  }

  public static IntegerInput create(final String name, final IntegerRange range)
  {
    return new IntegerInput(name, range);
  }

  public IntegerRange getRange()
  {
    return range;
  }
}
