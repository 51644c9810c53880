package unnamed;

/**
 * A named input or output port that carries events (notes and other messages) in the given
 * channel layout, where the plain factory's ports carry signals.
 */
public class EventPortFactory extends ParameterFactory
{
  protected EventPortFactory(final String name, final Object format, final String role)
  {
    super(name, format, role);
  }

  public static EventPortFactory createInput(final String name, final Object format)
  {
    return new EventPortFactory(name, format, "event_input");
  }

  public static EventPortFactory createOutput(final String name, final Object format)
  {
    return new EventPortFactory(name, format, "event_output");
  }
}
