package unnamed;

/**
 * A numeric value with an optional range (null bounds leave it open on that side), readable and
 * writable in each numeric type. The listeners hear each change.
 */
public abstract class RangedValue {

    private final Double minimum;
    private final Double maximum;
    private final ListenerSupport listeners = new ListenerSupport();

    protected RangedValue(final Double minimum, final Double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /** The lower bound, or null. */
    public Double getMinimum() {
        return minimum;
    }

    /** The upper bound, or null. */
    public Double getMaximum() {
        return maximum;
    }

    public abstract double getDoubleValue();

    public abstract void setDoubleValue(double value);

    public abstract int getIntegerValue();

    public abstract void setIntegerValue(int value);

    public abstract void setLongValue(long value);

    public abstract void setFloatValue(float value);

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public void addListener(final EventListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.removeListener(listener);
    }

    protected void fireValueChanged(final Object source, final double newValue, final double oldValue) {
        listeners.fireValueChanged(source, newValue, oldValue);
    }

    /** The lower bound as the value's range gives it, or null. */
    public Double getMinValue() {
        return getMinimum();
    }

    /** The upper bound as the value's range gives it, or null. */
    public Double getMaxValue() {
        return getMaximum();
    }

    /** A ranged value is set through its setters. */
    public boolean isSettable() {
        return true;
    }

    /** Its listeners hear each change. */
    public boolean isObservable() {
        return true;
    }
}
