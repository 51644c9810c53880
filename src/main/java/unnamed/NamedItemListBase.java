package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of named items in the order they were inserted at, with listeners that hear each change.
 * Adding an item inserts it at the end unless a subclass picks its place in insertItem. The list
 * becomes valid once its initialization is complete.
 */
public abstract class NamedItemListBase
{
    /** The items, in list order. */
    protected final List sortedItems = new ArrayList();

    private final List listeners = new ArrayList();
    private boolean initialized;

    protected NamedItemListBase() {
    }

    /** Marks the list as set up; from then on it is valid while it holds no null item. */
    public void completeInitialization() {
        initialized = true;
    }

    public boolean isValid() {
        return initialized && !sortedItems.contains(null);
    }

    public int getCount() {
        return sortedItems.size();
    }

    public NamedItem getItem(final int index) {
        return (NamedItem) sortedItems.get(index);
    }

    /** The items as an unmodifiable view, in list order. */
    public List getItemList() {
        return Collections.unmodifiableList(sortedItems);
    }

    public void addItem(final NamedItem item) {
        insertItem(item, sortedItems.size());
    }

    public void insertItem(final NamedItem item, final int index) {
        sortedItems.add(index, item);
        fireChanged();
    }

    public void removeItem(final NamedItem item, final int index) {
        assert sortedItems.get(index) == item;
        sortedItems.remove(index);
        fireChanged();
    }

    /** Brings every item up to date with what it shows, then tells the listeners. */
    protected void reload() {
        refreshItems();
        fireChanged();
    }

    protected void refreshItems() {
    }

    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }

    protected void fireChanged() {
        for (Object l : new ArrayList(listeners))
            ((EventListener) l).eventOccurred(this);
    }
}
