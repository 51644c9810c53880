package unnamed;

/**
 * Points waiting to be written into a lane: an envelope for the time range from start over a length.
 */
public final class PendingEnvelope
{
  private final double start;
  private final double length;
  private final Envelope envelope;

  private PendingEnvelope(final double start, final double length, final Envelope envelope)
  {
    this.start = start;
    this.length = length;
    this.envelope = envelope;
  }

  public static PendingEnvelope create(final double start, final double length, final Envelope envelope)
  {
    return new PendingEnvelope(start, length, envelope);
  }

  public double getStart()
  {
    return start;
  }

  public double getLength()
  {
    return length;
  }

  public Envelope getEnvelope()
  {
    return envelope;
  }
}
