package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The automation of one target on a track's timeline: the envelope of the target's values over
 * time. It is found by the id of its target.
 */
public class TimelineAutomationLane extends Group
{
  private final Object targetId;
  private final TimeBase timeBase;
  private AutomationTarget target;
  private Envelope envelope;
  private boolean enabled = true;

  protected TimelineAutomationLane(final Object targetId, final TimeBase timeBase)
  {
    this.targetId = targetId;
    this.timeBase = timeBase;
  }

  public static TimelineAutomationLane create(final Object targetId, final TimeBase timeBase)
  {
    return new TimelineAutomationLane(targetId, timeBase);
  }

  public Object getTargetId()
  {
    return targetId;
  }

  public TimeBase getTimeBase()
  {
    return timeBase;
  }

  /** The target: the target of the track's automation lane with the same id. */
  public AutomationTarget getTarget()
  {
    if (target == null) {
      final Track2 track = findAncestor(Track2.class);
      if (track != null) {
        for (final Object lane : track.getAutomationLanes()) {
          final AutomationTarget t = ((AutomationLane) lane).getTarget();
          if (t != null && targetId.equals(t.getId())) {
            target = t;
          }
        }
      }
    }
    return target;
  }

  public Envelope getEnvelope()
  {
    if (envelope == null && getTarget() != null) {
      envelope = getTarget().getValueModel().createEnvelope(AutomationMode.ABSOLUTE, timeBase);
    }
    return envelope;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(final boolean enabled)
  {
    this.enabled = enabled;
  }
}
