/*
 * Holds one value, a boxed double at first, though set and setValue accept any object. A different
 * value is stored first, and then the listeners are told both the new and the old value.
 */
package unnamed;

/**
 * A property holding one value, a double to start with; setting a different value tells the
 * listeners.
 */
public class DoubleProperty extends ChangeSupport implements MeterSource, com.drarovan.ramona.core.DoubleValue {

    private Object value;

    public DoubleProperty(final double initial) {
        this.value = Double.valueOf(initial);
    }

    public void set(final Object newValue) {
        final Object old = value;
        // Equality allows null, so null after null counts as no change, and setting 2.0 when 2.0
        // is held fires nothing.
        if (newValue == null ? old == null : newValue.equals(old))
            return;
        value = newValue;
        fireValueChanged(this, newValue, old);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(final Object newValue) {
        set(newValue);
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public boolean isObservable() {
        return true;
    }
}
