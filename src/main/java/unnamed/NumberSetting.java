/*
 * Holds a double kept within a fixed minimum and maximum, clamping each value on construction and
 * on every set. Listeners are told through fireValueChanged only when the clamped value actually
 * changes, and setValue accepts any Number.
 */
package unnamed;

/**
 * A numeric setting: a value kept within its minimum and maximum, settable and observable.
 */
public class NumberSetting extends AbstractSetting {
    private final double minimum;
    private final double maximum;
    private double value;

    public NumberSetting(double minimum, double maximum, double value) {
        assert minimum <= maximum;
        this.minimum = minimum;
        this.maximum = maximum;
        this.value = clamp(value);
    }

    private double clamp(double v) {
        // With a range of 0 to 10, 12 gives 10, -3 gives 0, and 4 stays 4.
        return Math.max(minimum, Math.min(maximum, v));
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getDoubleValue() {
        return value;
    }

    public void setDoubleValue(double newValue) {
        final double v = clamp(newValue);
        // Setting 12 on a value already at its maximum of 10 clamps to 10 and fires nothing.
        if (v != value) {
            final double old = value;
            value = v;
            fireValueChanged(this, v, old);
        }
    }

    @Override
    public Object getValue() {
        return Double.valueOf(value);
    }

    @Override
    public void setValue(Object newValue) {
        setDoubleValue(((Number) newValue).doubleValue());
    }
}
