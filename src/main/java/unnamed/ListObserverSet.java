package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The observers of the lists of one object, by the reference of each list. They are told of the
 * items inserted into or removed from their list.
 */
public class ListObserverSet {
    private final Map<Object, List<BooleanValue2>> observers = new HashMap<>();

    public void addListener(Object list, BooleanValue2 observer) {
        observers.computeIfAbsent(list, k -> new ArrayList<>()).add(observer);
    }

    public void removeListener(Object list, BooleanValue2 observer) {
        final List<BooleanValue2> those = observers.get(list);
        if (those != null && those.remove(observer) && those.isEmpty())
            observers.remove(list);
    }

    public boolean isEmpty() {
        return observers.isEmpty();
    }

    /** Tells the list's observers that count items were inserted at index. */
    public void fireInserted(Object list, int index, int count) {
        for (final BooleanValue2 observer : observersOf(list))
            observer.insertedItems(list instanceof MessageList ? (MessageList) list : null, index, count);
    }

    /** Tells the list's observers that count items at index are being removed. */
    public void fireRemoved(Object list, int index, int count) {
        for (final BooleanValue2 observer : observersOf(list))
            observer.aboutToRemoveItems(list instanceof MessageList ? (MessageList) list : null, index, count);
    }

    private List<BooleanValue2> observersOf(Object list) {
        final List<BooleanValue2> those = observers.get(list);
        return those == null ? new ArrayList<>() : new ArrayList<>(those);
    }
}
