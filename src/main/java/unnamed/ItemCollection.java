package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items of a slot container, in order, as a list that tells its observers about each item
 * inserted and each item about to be removed.
 */
public class ItemCollection implements MessageList {

    private final List entries = new ArrayList();
    private final List<BooleanValue2> observers = new ArrayList<>();

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Object get(final int index) {
        return entries.get(index);
    }

    /** The items, read-only. */
    public List getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public void add(final int index, final Object item) {
        entries.add(index, item);
        for (final BooleanValue2 observer : new ArrayList<>(observers)) {
            observer.insertedItems(this, index, 1);
        }
    }

    /** Removes item if it is here; true when it was. */
    public boolean remove(final Object item) {
        final int index = entries.indexOf(item);
        if (index < 0) {
            return false;
        }
        for (final BooleanValue2 observer : new ArrayList<>(observers)) {
            observer.aboutToRemoveItems(this, index, 1);
        }
        entries.remove(index);
        return true;
    }

    public void clear() {
        if (!entries.isEmpty()) {
            for (final BooleanValue2 observer : new ArrayList<>(observers)) {
                observer.aboutToRemoveItems(this, 0, entries.size());
            }
            entries.clear();
        }
    }

    @Override
    public boolean isListenable() {
        return true;
    }

    @Override
    public void addObserver(final BooleanValue2 observer) {
        observers.add(observer);
        observer.addedAsListenerTo(this);
    }

    @Override
    public void removeObserver(final BooleanValue2 observer) {
        observer.aboutToRemoveAsListenerFrom(this);
        observers.remove(observer);
    }
}
