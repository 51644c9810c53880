package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout of a layout widget as its observers see it: tells its change listeners each time the
 * widget's children change.
 */
public class LayoutChanges {
    private final List<ChangeEventListener> listeners = new ArrayList<>();

    public void addChangeListener(final ChangeEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChangeListener(final ChangeEventListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the layout of the source changed. */
    public void fireChanged(final Object source) {
        for (final ChangeEventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(source);
        }
    }
}
