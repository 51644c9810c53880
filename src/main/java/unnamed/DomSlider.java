package unnamed;

/**
 * The slider control inside a slider widget: the slot its value is bound to, and its step.
 */
public class DomSlider extends Component
{
  private final SimpleValue valueSlot = new SimpleValue(Double.valueOf(0.0));
  private double step;

  public SimpleValue getValueSlot()
  {
    return valueSlot;
  }

  public double getStep()
  {
    return step;
  }

  public void setStep(final double step)
  {
    this.step = step;
  }

  /** Sets the value, moved to the nearest step when a step is set. */
  public void setValue(final double value)
  {
    valueSlot.setValue(Double.valueOf(step > 0.0 ? Math.round(value / step) * step : value));
  }
}
