package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a state derived from other values: when asked, it recomputes the state and then tells
 * its listeners, so they see the new values.
 */
abstract class StateController {
    private final List<EventListener> listeners = new ArrayList<>();

    /** Recomputes the derived state. */
    protected abstract void recompute();

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    void notifyListeners() {
        for (final EventListener l : new ArrayList<>(listeners))
            l.eventOccurred(this);
    }

    /** The update to run later, once the changes it follows are made. */
    Runnable deferredUpdate() {
        return new DeferredUpdate(this);
    }
}
