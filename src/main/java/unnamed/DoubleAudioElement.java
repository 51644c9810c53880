package unnamed;

/**
 * The element of a double audio port: an unnamed port of the double audio format, made by the
 * port type's factory hooks.
 */
public class DoubleAudioElement extends ParameterFactory
{
  public DoubleAudioElement()
  {
    super(null, DoubleAudioPort.INSTANCE, "input");
  }
}
