package unnamed;

/**
 * A named port or parameter in its alternate form, which a module offers in place of the plain
 * one when it is set to use alternate ports.
 */
public class AlternateParameterFactory extends ParameterFactory
{
  protected AlternateParameterFactory(final String name, final ParameterType type)
  {
    super(name, type, "alternate");
  }

  public static AlternateParameterFactory createNamed(final String name, final ParameterType type)
  {
    return new AlternateParameterFactory(name, type);
  }
}
