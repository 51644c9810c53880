package unnamed;

/**
 * A control input of a device that takes an on or off value.
 */
public class BooleanInput extends ParameterFactory
{
  protected BooleanInput(final String name)
  {
    super(name, Boolean.TYPE, "input");
  }

  public static BooleanInput create(final String name)
  {
    return new BooleanInput(name);
  }
}
