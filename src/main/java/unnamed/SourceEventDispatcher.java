package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Hands the events of one source of a note session to the listeners of that source.
 */
public class SourceEventDispatcher {

    private final List<Consumer<SessionEvent>> listeners = new ArrayList<>();

    public synchronized void addListener(Consumer<SessionEvent> listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Consumer<SessionEvent> listener) {
        listeners.remove(listener);
    }

    public void dispatch(SessionEvent event) {
        final List<Consumer<SessionEvent>> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (Consumer<SessionEvent> listener : current) {
            listener.accept(event);
        }
    }
}
