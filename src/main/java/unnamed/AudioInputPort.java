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
}
