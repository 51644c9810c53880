/*
 * An immutable beat count, made only through the static factory because the constructor is
 * private.
 */
package unnamed;

/**
 * A time in beats.
 */
public final class BeatTime
{
  private final double beats;

  private BeatTime(final double beats)
  {
    this.beats = beats;
  }

  public static BeatTime of(final double beats)
  {
    return new BeatTime(beats);
  }

  public double getBeats()
  {
    return beats;
  }
}
