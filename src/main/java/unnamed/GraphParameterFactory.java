package unnamed;

/**
 * Makes the outputs a device gives to the signal graph of its container: named outputs of a single
 * scalar signal.
 */
public final class GraphParameterFactory
{
  private GraphParameterFactory()
  {
  }

  public static ParameterFactory createNamed(final String name)
  {
    return ParameterFactory.createOutput(name, ParameterType.SCALAR);
  }
}
