package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Owner of a value that a change listener updates: changes at or above the threshold priority are
 * applied later, through the scheduler, and each applied change is passed on to the listeners.
 */
public abstract class ValueOwnerBase {
    static final int THRESHOLD = 1;

    /** The value the last applied change set. */
    Object value;

    private int priority;
    private final List<EventListener> listeners = new ArrayList<>();

    /** The priority of the owner's updates; 0 applies them at once. */
    public int getPriority() {
        return priority;
    }

    public void setPriority(final int priority) {
        this.priority = priority;
    }

    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }

    /** Tells the owner's listeners about the change. */
    public void fireEvent(final ValuePair3 event) {
        for (final EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(event);
        }
    }
}
