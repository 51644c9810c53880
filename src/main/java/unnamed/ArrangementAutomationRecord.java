/*
 * Holds recorded automation for one lane as two arrays, times and values, kept until the recording
 * is written.
 */
package unnamed;

/**
 * Automation values recorded for the arrangement, queued until the recording is written.
 */
public class ArrangementAutomationRecord
{
  private final double[] times;
  private final double[] values;
  private final AutomationLaneBase lane;

  public ArrangementAutomationRecord(final double[] times, final double[] values, final AutomationLaneBase lane)
  {
    // Copying on entry and on each get keeps the stored arrays unchanged after construction.
    this.times = times.clone();
    this.values = values.clone();
    this.lane = lane;
  }

  public double[] getTimes()
  {
    return times.clone();
  }

  public double[] getValues()
  {
    return values.clone();
  }

  public AutomationLaneBase getLane()
  {
    return lane;
  }
}
