/*
 * Base for a parameter whose value follows the start of a list of items. While a gesture runs, the
 * value from the gesture's start is kept in savedValue, and each new value is applied as a delta
 * from it. Outside a gesture, a new value goes through setOffset and the value is then re-read
 * from the items.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.EventSet;

public abstract class ContinuousParameter extends ObservableParameter3
{
  protected ContinuousParameter()
  {
  }

  protected final void init(ParameterSpec spec, Project project)
  {
    super.initParameter(spec, project);
    // Listeners are registered only after initParameter has set the spec and project.
    registerListeners();
  }

  @Override
  public void refresh() {
    super.refresh();
    refreshSaved();
  }

  @Override
  public ValueSource getValueSource() {
    return getSource();
  }

  @Override
  public ParameterSource getParameterSource() {
    return getSource();
  }

  public abstract RangeSource getSource();

  @Override
  protected void setGestureActive(boolean wasActive) {
    super.setGestureActive(wasActive);

    if (wasActive)
    {
      this.savedValue = this.value;
    }
    else {
      this.savedValue = Double.NaN;
    }
  }

  @Override
  protected void onGestureStart(List element) {
    // Activated before the superclass handles the start, so savedValue holds the value from before
    // the gesture.
    setGestureActive(true);
    super.onGestureStart(element);
  }

  @Override
  protected void onGestureEnd()
  {
    super.onGestureEnd();

    // Deactivated after the superclass finishes, so that refreshSaved then re-reads the value from
    // the items.
    setGestureActive(false);

    refreshSaved();
  }

  @Override
  protected void adjust(double amount) {
    super.adjust(amount);
  }

  @Override
  protected void onReset() {
    super.onReset();

    refreshSaved();
  }

  @Override
  protected void applyValue(double value)
  {
    // Values below the source's minimum are raised to it: with a minimum of 0, an input of -2
    // becomes 0.
    double clampedValue = Math.max(value, getBase());

    // Distance from the current start: with the items starting at 4 and a value of 6, this is 2.
    double offset = clampedValue - getOffset();

    if (isGestureActive())
    {
      assert (Asserts.isTrue(!Double.isNaN(this.savedValue)));
      // Measured from the value saved at gesture start: a saved 3 and a new value of 6 give a
      // delta of 3.
      double delta = clampedValue - this.savedValue;
      applyDelta(delta);

      updateValue(clampedValue);
    }
    else
    {
      setOffset(offset);

      refreshSaved();
    }
  }

  private double getBase()
  {
    return getSource().getMinimum();
  }

  private void refreshSaved()
  {
    // Skipped during a gesture, so the value being dragged is not replaced by the items' start.
    if (!isGestureActive()) {
      updateValue(getOffset());
    }
  }

  public double getOffset()
  {
    return EventUtils.getStart(this.items);
  }

  public abstract void setOffset(double paramDouble);

  /**
   * The value when the current gesture began, or NaN when no gesture is active.
   */
  private double savedValue;

    // Hooks of the subclass AbstractDeviceBase3 (its @Override members).
    /** The items (events) the value is taken from: the ones the parameter follows. */
    public List getItems()
    {
        return this.items;
    }

    public abstract DescriptorRef getDescriptorRef();

    public abstract ContinuousParameter asParameter();

    public abstract Device2 toDevice2();

    public abstract Context2 getParameter(int index);

    /** The item (event) at index among the items the parameter follows. */
    public TimedEvent getEvent(int index)
    {
        return (TimedEvent) this.items.get(index);
    }

    public abstract EventProperties getProperties();

    public abstract ValueHolder asValueHolder();

    public abstract EventSet getEventSet();

    public abstract Group getGroup(int index);

    public abstract RuntimeView asRuntime();

    public abstract Clip2 asClip();
}
