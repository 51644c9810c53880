package unnamed;

/**
 * When a clip launches: at a time in beats.
 */
public final class LaunchTime
{
  private final double time;

  private LaunchTime(final double time)
  {
    this.time = time;
  }

  public static LaunchTime at(final double time)
  {
    return new LaunchTime(time);
  }

  public double getTime()
  {
    return time;
  }
}
