package unnamed;

/**
 * The port through which a plug-in device receives MIDI: an input port that presets and lookups
 * name by its text.
 */
public class PluginMidiInputPort extends InputPort implements MidiInputPort
{
  private final String portName;

  protected PluginMidiInputPort(final String portName)
  {
    this.portName = portName;
  }

  public static PluginMidiInputPort create(final String name)
  {
    return new PluginMidiInputPort(name);
  }

  @Override
  public String getName()
  {
    return portName;
  }

  /** The port's name. */
  @Override
  public String getText()
  {
    return portName;
  }
}
