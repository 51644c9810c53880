package unnamed;

public class ScalarValue extends ScalarValueBase
{
  protected ScalarValue()
  {
  }

  /**
   * Builds a committed value. The assertion requires its value to pass the check.
   */
  public static ScalarValue create(double value)
  {
    final ScalarValue v = new ScalarValue();
    v.assignValue(value);
    v.commit();
    assert Asserts.check(v.getValue());
    return v;
  }

  protected final void assignValue(double value)
  {
    setRawValue(value);
  }

  /**
   * Only the primary and secondary parts are copied.
   */
  @Override
  protected void copyFrom(ScalarValue value)
  {
    setPrimary(value.getPrimary());
    setSecondary(value.getSecondary());
  }
}
