package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's list of notifications (plug-in errors among them), shown in a panel that is
 * opened next to the component that asks for it. Listeners are told each time it opens or closes.
 */
public final class NotificationCenter {

    private static final NotificationCenter INSTANCE = new NotificationCenter();

    private Component anchor;
    private final List<EventListener> listeners = new ArrayList<>();

    private NotificationCenter() {
    }

    public static NotificationCenter getInstance() {
        return INSTANCE;
    }

    /** Opens the notifications next to the component. */
    public void open(final Component anchor) {
        final Component old = this.anchor;
        this.anchor = anchor;
        fire(anchor, old);
    }

    public void close() {
        final Component old = anchor;
        anchor = null;
        if (old != null) {
            fire(null, old);
        }
    }

    public boolean isOpen() {
        return anchor != null;
    }

    /** The component the notifications are shown next to, or null while they are closed. */
    public Component getAnchor() {
        return anchor;
    }

    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }

    private void fire(final Component now, final Component old) {
        for (final EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(new ValuePair3<>(this, now, old));
        }
    }
}
