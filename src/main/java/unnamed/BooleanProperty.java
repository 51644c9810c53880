package unnamed;

/**
 * A property holding one value, a boolean to start with, or a value bound in its place; setting a
 * different value tells the listeners. A bound value that is itself listenable is read through.
 */
public class BooleanProperty extends ChangeSupport implements Listenable {

    private Object value;

    public BooleanProperty(final boolean initial) {
        this.value = Boolean.valueOf(initial);
    }

    public void set(final Object newValue) {
        final Object old = value;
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
    public boolean getBoolValue() {
        return value instanceof Listenable ? ((Listenable) value).getBoolValue() : Boolean.TRUE.equals(value);
    }

    @Override
    public boolean isSettable() {
        return true;
    }
}
