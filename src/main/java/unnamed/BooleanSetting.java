/*
 * Holds one boolean and sends each registered listener the new value, boxed as a Boolean event,
 * whenever the value actually changes. setValue and setBoolValue share the same change check and
 * notification.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A boolean that can be set and watched; listeners hear each change with the new value.
 */
public class BooleanSetting implements Listenable {

    private boolean value;
    private final List<EventListener> listeners = new ArrayList<>();

    public BooleanSetting(boolean value) {
        this.value = value;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(value);
    }

    @Override
    public void setValue(Object value) {
        // Only Boolean.TRUE gives true, so null, Boolean.FALSE or any non-Boolean object sets
        // false.
        setBoolValue(Boolean.TRUE.equals(value));
    }

    @Override
    public boolean getBoolValue() {
        return value;
    }

    @Override
    public void setBoolValue(boolean value) {
        // Setting the value it already holds sends no event.
        if (this.value == value)
            return;
        this.value = value;
        // Loops over a copy, so a listener may add or remove listeners while handling the event
        // without a ConcurrentModificationException.
        for (EventListener l : new ArrayList<>(listeners))
            l.eventOccurred(Boolean.valueOf(value));
    }
}
