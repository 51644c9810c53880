package unnamed;

/**
 * A request to play a clip from a launch time, quantised or not.
 */
public class TimedClipPlayback extends ClipPlayback
{
  private final LaunchTime time;
  private final boolean quantized;

  protected TimedClipPlayback(final ClipModel clip, final LaunchTime time, final boolean quantized)
  {
    super(clip);
    this.time = time;
    this.quantized = quantized;
  }

  public static TimedClipPlayback create(final ClipModel clip, final LaunchTime time, final boolean quantized)
  {
    return new TimedClipPlayback(clip, time, quantized);
  }

  public LaunchTime getTime()
  {
    return time;
  }

  public boolean isQuantized()
  {
    return quantized;
  }
}
