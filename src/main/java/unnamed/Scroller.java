package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The scroll position, in pixels, of a view along one axis. Listeners are told each move with the
 * new and the old position.
 */
public class Scroller {

    private long position;
    private final List<EventListener> listeners = new ArrayList<>();

    public long getPosition() {
        return position;
    }

    /** Moves the view so that the pixel position stands at its start. */
    public void scrollTo(final long position) {
        final long old = this.position;
        this.position = position;
        if (old != position) {
            for (final EventListener listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(new ValuePair3<>(this, position, old));
            }
        }
    }

    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }
}
