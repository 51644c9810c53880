package unnamed;

/**
 * The values an automation target takes over time: the envelopes that hold them, and whether they
 * may be written.
 */
public class TargetValueModel
{
  private final AutomationTarget target;

  public TargetValueModel(final AutomationTarget target)
  {
    this.target = target;
  }

  public AutomationTarget getTarget()
  {
    return target;
  }

  /** The values may not be written when the track of the target is read-only. */
  public boolean isReadOnly()
  {
    final Track2 track = target.getTrack();
    return track != null && track.isReadOnly();
  }

  /** A new, empty envelope of the target's values in the mode, timed in the time base. */
  public Envelope createEnvelope(final AutomationMode mode, final TimeBase timeBase)
  {
    return new TargetEnvelope(mode, timeBase);
  }
}
