package unnamed;

/**
 * A scalar value made of a primary and a secondary part: the raw value sets the primary part and
 * clears the secondary one. A value is committed once it is complete; it is valid when committed
 * and a number.
 */
public abstract class ScalarValueBase
{
  private double primary;
  private double secondary;
  private boolean committed;

  protected ScalarValueBase()
  {
  }

  protected void setRawValue(double value)
  {
    primary = value;
    secondary = 0.0;
  }

  public double getPrimary()
  {
    return primary;
  }

  protected void setPrimary(double value)
  {
    primary = value;
  }

  public double getSecondary()
  {
    return secondary;
  }

  protected void setSecondary(double value)
  {
    secondary = value;
  }

  protected void commit()
  {
    committed = true;
  }

  /** Whether the value is committed and both parts are numbers. */
  public boolean getValue()
  {
    return committed && !Double.isNaN(primary) && !Double.isNaN(secondary);
  }

  /** Takes the parts of the value given. */
  protected abstract void copyFrom(ScalarValue value);
}
