package unnamed;

/**
 * A span of an envelope, from one point up to the next, known by the time it starts at; the
 * segment after it starts at the following point (or, after the last point, where the item that
 * holds the envelope ends, with no segment after that).
 */
public final class EnvelopeSegment
{
  private final double position;
  private final EnvelopeSegment next;

  public EnvelopeSegment(final double position, final EnvelopeSegment next)
  {
    this.position = position;
    this.next = next;
  }

  /** The time the segment starts at. */
  public double getPosition()
  {
    return position;
  }

  /** The segment that follows this one, or null for the last. */
  public EnvelopeSegment getNext()
  {
    return next;
  }
}
