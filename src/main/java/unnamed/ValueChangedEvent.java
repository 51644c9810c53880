package unnamed;

/**
 * Tells that a value changed, with the value before and after.
 */
public class ValueChangedEvent {

    private final Object source;
    private final Object oldValue;
    private final Object newValue;

    public ValueChangedEvent(Object source, Object oldValue, Object newValue) {
        this.source = source;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Object getSource() {
        return source;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
