/*
 * Presents a list model as one listenable value: getValue copies the current items, and each added
 * listener is wrapped in a list observer that turns insertions, pending removals and changes into
 * a single event. The identity map ties each listener to its observer, so removeListener can
 * detach exactly that observer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The items of a list model as one value: its value is the list of the items, and listeners are
 * told whenever items are inserted, removed or changed.
 */
public class ModelListenable implements Listenable {
    private final MessageList model;
    private final Map<EventListener, BooleanValue2> observers = new IdentityHashMap<>();

    public ModelListenable(MessageList model) {
        this.model = model;
    }

    @Override
    public Object getValue() {
        // A fresh list, so later edits of the model do not show through a value already handed
        // out.
        return new ArrayList<Object>(model.getValue());
    }

    @Override
    public void addListener(final EventListener listener) {
        // Keyed by identity, so adding the same listener twice keeps one observer and one event
        // per change.
        if (observers.containsKey(listener))
            return;
        final BooleanValue2 observer = new BooleanValue2() {
            @Override
            public void insertedItems(MessageList list, int index, int count) {
                // Index and count are dropped; the event only says that the list changed.
                listener.eventOccurred(new ValuePair3(ModelListenable.this, list, null));
            }

            @Override
            public void aboutToRemoveItems(MessageList list, int index, int count) {
                listener.eventOccurred(new ValuePair3(ModelListenable.this, list, null));
            }

            @Override
            public void changedItems(MessageList list, int index, int count) {
                listener.eventOccurred(new ValuePair3(ModelListenable.this, list, null));
            }
        };
        observers.put(listener, observer);
        model.addObserver(observer);
    }

    @Override
    public void removeListener(final EventListener listener) {
        final BooleanValue2 observer = observers.remove(listener);
        // An unknown listener has no observer here, so nothing is detached.
        if (observer != null)
            model.removeObserver(observer);
    }
}
