package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes points into an envelope: the points are gathered and inserted together when the writer
 * finishes, replacing what lies between the first and the last when replace is set.
 */
public class EnvelopeWriter
{
  private final Envelope envelope;
  private final AutomationTarget target;
  private final boolean replace;
  private final List<EnvelopePoint> points = new ArrayList<>();

  public EnvelopeWriter(final Envelope envelope, final AutomationTarget target, final boolean replace)
  {
    this.envelope = envelope;
    this.target = target;
    this.replace = replace;
  }

  public AutomationTarget getTarget()
  {
    return target;
  }

  public void add(final double time, final double value)
  {
    points.add(new EnvelopePoint(time, value));
  }

  /** The envelope the points go into. */
  protected Envelope getEnvelope()
  {
    return envelope;
  }

  public void finish()
  {
    final Envelope into = getEnvelope();
    if (into == null || points.isEmpty()) {
      points.clear();
      return;
    }
    if (replace) {
      into.clearRange(points.get(0).getTime(), points.get(points.size() - 1).getTime());
    }
    for (final EnvelopePoint point : points) {
      into.addPoint(point);
    }
    points.clear();
  }
}
