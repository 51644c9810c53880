package unnamed;

/**
 * A number a control adjusts: its value, how it is set while dragging, and its limit.
 */
public abstract class AdjustableValue {
  public abstract double getValue();

  /** Sets the value; the time and the mouse state tell how the change was made. */
  public abstract void setValue(double value, long time, boolean mouseDown);

  public abstract double getLimit();
}
