package unnamed;

/**
 * A named port or parameter whose value is on or off.
 */
public class BooleanParameterFactory extends ParameterFactory
{
  protected BooleanParameterFactory(final String name)
  {
    super(name, Boolean.class, "param");
  }

  public static BooleanParameterFactory createNamed(final String name)
  {
    return new BooleanParameterFactory(name);
  }
}
