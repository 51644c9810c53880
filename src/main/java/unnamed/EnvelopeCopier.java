package unnamed;

/**
 * Copies the points of a clip's envelope into a writer, shifted by an offset: the points from
 * the clip's start up to a length.
 */
public class EnvelopeCopier
{
  private final ClipModel clip;
  private final ClipEnvelope envelope;
  private final EnvelopeWriter writer;
  private final double offset;

  public EnvelopeCopier(final ClipModel clip, final ClipEnvelope envelope, final EnvelopeWriter writer, final double offset)
  {
    this.clip = clip;
    this.envelope = envelope;
    this.writer = writer;
    this.offset = offset;
  }

  public ClipModel getClip()
  {
    return clip;
  }

  public void copy(final double length)
  {
    for (final Object p : envelope.getEnvelope().getPointsInRange(0.0, length)) {
      final EnvelopePoint point = (EnvelopePoint) p;
      writer.add(offset + point.getTime(), point.getValue());
    }
  }
}
