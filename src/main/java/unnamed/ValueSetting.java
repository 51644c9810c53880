package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A setting that holds one value. Every setValue tells the listeners, even when the value stays
 * the same, so writing a setting back to its own value makes them run again.
 */
public class ValueSetting {
    private final List<EventHandler> listeners = new ArrayList<>();
    private Object value;

    public ValueSetting(final Object initialValue) {
        this.value = initialValue;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(final Object newValue) {
        value = newValue;
        for (final EventHandler listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(newValue);
        }
    }

    public void addListener(final EventHandler listener) {
        listeners.add(listener);
    }

    public void removeListener(final EventHandler listener) {
        listeners.remove(listener);
    }
}
