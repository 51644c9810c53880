package unnamed;

/**
 * The loop of a clip or of its automation: whether it is on, its start and end in beats, and
 * the meter code of its bars.
 */
public class LoopSettings
{
  private final SimpleValue loopStart = new SimpleValue(Double.valueOf(0.0));
  private final SimpleValue loopEnd = new SimpleValue(Double.valueOf(0.0));
  private boolean loopEnabled;
  private int meter = MeterCodes.defaultCode();

  public boolean isLoopEnabled()
  {
    return loopEnabled;
  }

  public void setLoopEnabled(final boolean loopEnabled)
  {
    this.loopEnabled = loopEnabled;
  }

  public SimpleValue getLoopStart()
  {
    return loopStart;
  }

  public SimpleValue getLoopEnd()
  {
    return loopEnd;
  }

  public int getMeter()
  {
    return meter;
  }

  public void setMeter(final int meter)
  {
    this.meter = meter;
  }
}
