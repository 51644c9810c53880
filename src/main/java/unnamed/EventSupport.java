package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners of one kind of event and hands each event to all of them, in the order they
 * were added. A listener may remove itself while it is told.
 */
public class EventSupport {

    private final List<EventListener> listeners = new ArrayList<>();

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void fireEvent(Object event) {
        for (EventListener listener : new ArrayList<>(listeners))
            listener.eventOccurred(event);
    }
}
