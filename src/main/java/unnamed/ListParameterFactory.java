package unnamed;

/**
 * A named port or parameter whose value is a list of the given element parameter.
 */
public class ListParameterFactory extends ParameterFactory
{
  protected ListParameterFactory(final String name, final LevelParameter element)
  {
    super(name, element, "list");
  }

  public static ListParameterFactory createNamed(final String name, final LevelParameter element)
  {
    return new ListParameterFactory(name, element);
  }
}
