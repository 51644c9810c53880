package unnamed;

/**
 * An input port that takes audio.
 */
public class AudioInputPort extends InputPort
{
  protected AudioInputPort()
  {
  }

  public static AudioInputPort create()
  {
    return new AudioInputPort();
  }

  private String portName;
  private com.drarovan.flt.prefs.ChannelLayout layout;

  /** The audio input port of a track: named after it, taking the channel layout given. */
  public static AudioInputPort create(final String name, final com.drarovan.flt.prefs.ChannelLayout layout)
  {
    final AudioInputPort port = new AudioInputPort();
    port.portName = name;
    port.layout = layout;
    return port;
  }

  @Override
  public String getName()
  {
    return portName != null ? portName : super.getName();
  }

  public com.drarovan.flt.prefs.ChannelLayout getLayout()
  {
    return layout;
  }

  /** The node the port is attached to (a track's input port belongs to the track). */
  public com.drarovan.ramona.core.Group getOwner()
  {
    return getParent();
  }
}
