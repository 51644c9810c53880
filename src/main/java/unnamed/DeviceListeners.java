/*
 * Holds state handlers under this object's lock and calls each with an event, in the order they
 * were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The state listeners of a device; each is told the (new, old) pair when the device's state
 * changes.
 */
public class DeviceListeners {

    private final List<EventHandler> listeners = new ArrayList<>();

    public synchronized void add(final EventHandler listener) {
        // Null and duplicate handlers are skipped, so each listed handler is called once per fire.
        if (listener != null && !listeners.contains(listener))
            listeners.add(listener);
    }

    public synchronized void remove(final EventHandler listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isEmpty() {
        return listeners.isEmpty();
    }

    public synchronized void collectInto(final Set set) {
        set.addAll(listeners);
    }

    public void fire(final Object event) {
        final List<EventHandler> copy;
        // Copying under the lock and calling outside it lets handlers add or remove listeners
        // during a fire.
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (final EventHandler listener : copy)
            listener.eventOccurred(event);
    }
}
