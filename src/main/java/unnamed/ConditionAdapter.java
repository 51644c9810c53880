/*
 * Presents a listenable value as a Boolean condition: listener registration and observability pass
 * straight through to the wrapped value, and reads return its boolean value boxed.
 */
package unnamed;

/**
 * A value seen as a condition: true while the value is true.
 */
public class ConditionAdapter implements Listenable {
    private final Listenable value;

    public ConditionAdapter(Listenable value) {
        this.value = value;
    }

    @Override
    public void addListener(EventListener listener) {
        value.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        value.removeListener(listener);
    }

    @Override
    public boolean isObservable() {
        return value.isObservable();
    }

    @Override
    public Object getValue() {
        // Reads getBoolValue rather than the wrapped getValue, so the result is a Boolean whatever
        // type the wrapped value holds.
        return Boolean.valueOf(value.getBoolValue());
    }
}
