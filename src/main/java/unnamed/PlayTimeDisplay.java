package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The play time a transport shows (seconds at the project's tempo). Its display listeners hear each
 * change of it: a move of the play position or a change of the tempo.
 */
public class PlayTimeDisplay {
    private final List<EventListener> listeners = new ArrayList<>();

    public void addDisplayListener(final EventListener listener) {
        listeners.add(listener);
    }

    public void removeDisplayListener(final EventListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the shown time changed. */
    void fireChanged() {
        for (final EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(this);
        }
    }
}
