/*
 * Exposes whether a message list is non-empty as a Boolean and reports its transitions. Each
 * listener gets its own list observer, kept in an identity map so a listener is added once and can
 * be removed. An observer fires only when the list leaves or is about to reach emptiness.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * True while a list holds at least one item; listeners are told when the list becomes empty or
 * stops being empty.
 */
public class NonEmptyCondition implements Listenable {
    private final MessageList list;
    private final Map<EventListener, BooleanValue2> observers = new IdentityHashMap<>();
    /** Items about to be removed, while listeners are told of the removal. */
    private int removing;

    public NonEmptyCondition(MessageList list) {
        this.list = list;
    }

    @Override
    public Object getValue() {
        // Subtracting removing makes the value read false while listeners hear of a removal that
        // empties the list; a null list reads false.
        return Boolean.valueOf(list != null && list.size() - removing > 0);
    }

    @Override
    public boolean isObservable() {
        return list != null;
    }

    @Override
    public void addListener(final EventListener listener) {
        if (list == null || observers.containsKey(listener))
            return;
        final BooleanValue2 observer = new BooleanValue2() {
            @Override
            public void insertedItems(MessageList source, int index, int count) {
                // After insertion, size equals count only if the list was empty before, e.g.
                // inserting 3 items into an empty list gives size 3.
                if (count > 0 && source.size() == count)
                    listener.eventOccurred(new ValuePair3(NonEmptyCondition.this, Boolean.TRUE, Boolean.FALSE));
            }

            @Override
            public void aboutToRemoveItems(MessageList source, int index, int count) {
                if (count > 0 && source.size() == count) {
                    removing = count;
                    try {
                        listener.eventOccurred(new ValuePair3(NonEmptyCondition.this, Boolean.FALSE, Boolean.TRUE));
                    } finally {
                        // Reset in finally so a throwing listener cannot leave the value stuck at
                        // false.
                        removing = 0;
                    }
                }
            }
        };
        observers.put(listener, observer);
        list.addObserver(observer);
    }

    @Override
    public void removeListener(final EventListener listener) {
        final BooleanValue2 observer = observers.remove(listener);
        if (observer != null)
            list.removeObserver(observer);
    }
}
