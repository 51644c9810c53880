package unnamed;

import com.drarovan.flt.document.core.iface.ParameterTarget;

/**
 * Writes points into the arrangement envelope of a target: the envelope of the target's lane on
 * its track's timeline.
 */
public class ArrangementEnvelopeWriter extends EnvelopeWriter
{
  public ArrangementEnvelopeWriter(final AutomationTarget target, final boolean replace)
  {
    super(null, target, replace);
  }

  @Override
  protected Envelope getEnvelope()
  {
    final Track2 track = (Track2) getTarget().getTrack();
    final TimelineAutomationLane lane = track == null ? null
        : track.getTimeline().findAutomationLane((ParameterTarget) getTarget());
    return lane == null ? null : lane.getEnvelope();
  }
}
