package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The value a library browser hands out for a listener key: the kind the browser lists. The
 * browser keeps it under its key only while someone listens, and tells it when the kind changes.
 */
class BrowserKindListener implements Listenable {
    private final LibraryBrowser browser;
    private final ListenerKey key;
    private final List<EventListener> listeners = new ArrayList<>();
    private ActiveKind kind;

    BrowserKindListener(final LibraryBrowser browser, final ListenerKey key) {
        this.browser = browser;
        this.key = key;
    }

    @Override
    public ListenerKey getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return kind;
    }

    /** Takes the browser's current kind and tells the listeners if it changed. */
    void update(final ActiveKind active) {
        if (active == kind) {
            return;
        }
        kind = active;
        for (final EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(this);
        }
    }

    /** The first listener registers the value with the browser. */
    @Override
    public void addListener(final EventListener listener) {
        if (listeners.isEmpty()) {
            kind = browser.getContext().getKind();
            browser.register(this);
        }
        listeners.add(listener);
    }

    /** The last listener to go unregisters it. */
    @Override
    public void removeListener(final EventListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            browser.unregister(this);
        }
    }
}
