/*
 * Keeps listeners in registration order and passes each result event to every listener present
 * when fire takes its snapshot; duplicates are delivered twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each result event to the listeners registered for results.
 */
public class ResultEventSource {

    private final List<EventListener> listeners = new ArrayList<>();

    public synchronized void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void fire(ResultEvent event) {
        final List<EventListener> copy;
        synchronized (this) {
            // Copied under the lock, so listeners run unlocked and may add or remove listeners
            // mid-delivery.
            copy = new ArrayList<>(listeners);
        }
        for (EventListener l : copy)
            l.eventOccurred(event);
    }
}
