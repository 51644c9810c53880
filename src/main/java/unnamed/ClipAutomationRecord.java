package unnamed;

/**
 * Automation values recorded into a clip, queued until the recording is written.
 */
public class ClipAutomationRecord extends ArrangementAutomationRecord
{
  private final Clip clip;
  private final AutomationMode mode;

  public ClipAutomationRecord(final double[] times, final double[] values, final AutomationLaneBase lane, final Clip clip,
      final AutomationMode mode)
  {
    super(times, values, lane);
    this.clip = clip;
    this.mode = mode;
  }

  public Clip getClip()
  {
    return clip;
  }

  public AutomationMode getMode()
  {
    return mode;
  }
}
