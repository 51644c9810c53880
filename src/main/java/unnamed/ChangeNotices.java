package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application's notices of change: each object posted (a window that changed) is handed to
 * every listener (a ChangeNotifier or ChangeListener), in the order they were added. The
 * application hands it out as its change notifier.
 */
public final class ChangeNotices {

    private static final ChangeNotices INSTANCE = new ChangeNotices();

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    private ChangeNotices() {
    }

    public static ChangeNotices getInstance() {
        return INSTANCE;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void post(Object source) {
        for (EventListener listener : listeners) {
            listener.eventOccurred(source);
        }
    }
}
