package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A list that tells its listeners about each item inserted and each item about to be removed.
 */
public class ObservableList implements MessageList {

    private final List items = new ArrayList();
    private final List<ListListener> listeners = new ArrayList<>();
    private final List<BooleanValue2> observers = new ArrayList<>();

    public void addListener(ListListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ListListener listener) {
        listeners.remove(listener);
    }

    /** The list changes, so its observers are told about each item inserted or about to leave. */
    @Override
    public boolean isListenable() {
        return true;
    }

    /** The observer hears the items already in the list, then each later change. */
    @Override
    public void addObserver(BooleanValue2 observer) {
        observers.add(observer);
        observer.addedAsListenerTo(this);
    }

    @Override
    public void removeObserver(BooleanValue2 observer) {
        if (observers.remove(observer)) {
            observer.aboutToRemoveAsListenerFrom(this);
        }
    }

    public void add(Object item) {
        add(items.size(), item);
    }

    public void add(int index, Object item) {
        items.add(index, item);
        for (ListListener listener : new ArrayList<>(listeners)) {
            listener.insertedItem(this, item, index);
        }
        for (BooleanValue2 observer : new ArrayList<>(observers)) {
            observer.insertedItems(this, index, 1);
        }
    }

    public Object remove(int index) {
        final Object item = items.get(index);
        for (ListListener listener : new ArrayList<>(listeners)) {
            listener.aboutToRemoveItem(this, item, index);
        }
        for (BooleanValue2 observer : new ArrayList<>(observers)) {
            observer.aboutToRemoveItems(this, index, 1);
        }
        return items.remove(index);
    }

    /** Removes the item if it is in the list; true when it was. */
    public boolean remove(Object item) {
        final int index = items.indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    public Object get(int index) {
        return items.get(index);
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public int size() {
        return items.size();
    }

    public int count() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** The items themselves, read-only. */
    public List items() {
        return Collections.unmodifiableList(items);
    }

    public List getItems() {
        return items();
    }

    /** A copy of the items, safe to iterate while the list changes. */
    public List snapshot() {
        return new ArrayList(items);
    }

    public List copy() {
        return snapshot();
    }

    @Override
    public Iterator iterator() {
        return items().iterator();
    }
}
