package unnamed;

/**
 * One point of an envelope: its time (x) and value (y).
 */
public class EnvelopePoint
{
  private double x;
  private final double y;

  public EnvelopePoint(final double x, final double y)
  {
    this.x = x;
    this.y = y;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public double getTime()
  {
    return x;
  }

  public void setTime(final double time)
  {
    this.x = time;
  }

  public double getValue()
  {
    return y;
  }

  public EnvelopePoint copy()
  {
    return new EnvelopePoint(x, y);
  }
}
