package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the user aborts the running work.
 */
public class AbortService {
    private static final AbortService INSTANCE = new AbortService();
    private final List listeners = new CopyOnWriteArrayList();

    public static AbortService getInstance() {
        return INSTANCE;
    }

    public void addListener(final AbortListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final AbortListener listener) {
        listeners.remove(listener);
    }

    /** Aborts: every listener hears the event. */
    public void abort(final Object event) {
        for (final Object listener : listeners) {
            ((AbortListener) listener).onAbort(event);
        }
    }
}
