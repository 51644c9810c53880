package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A listener to attach to a source under a key.
 */
public class Subscription {
    private final Source source;
    private final Object key;
    private final EventListener listener;

    public Subscription(Source source, Object key, EventListener listener) {
        this.source = source;
        this.key = key;
        this.listener = listener;
    }

    public Source getSource() {
        return source;
    }

    public Object getKey() {
        return key;
    }

    public EventListener getListener() {
        return listener;
    }

    /** What can be subscribed to: it keeps its listeners by key. */
    public interface Source {
        Listeners getListeners();
    }

    /** Listeners kept by key. */
    public static class Listeners {
        private final Map<Object, List<EventListener>> byKey = new HashMap<>();

        public void add(Object key, EventListener listener) {
            byKey.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
        }

        public void remove(Object key, EventListener listener) {
            final List<EventListener> list = byKey.get(key);
            if (list != null && list.remove(listener) && list.isEmpty())
                byKey.remove(key);
        }

        /** Tells the listeners under the key of the event. */
        public void fire(Object key, Object event) {
            final List<EventListener> list = byKey.get(key);
            if (list != null)
                for (final EventListener l : new ArrayList<>(list))
                    l.eventOccurred(event);
        }
    }
}
