package unnamed;

/**
 * Makes the control inputs of devices: named inputs of a single scalar signal, such as a gate.
 */
public final class ControlPortFactory
{
  private ControlPortFactory()
  {
  }

  public static ParameterFactory create(final String name)
  {
    return ParameterFactory.createInput(name, ParameterType.SCALAR);
  }
}
