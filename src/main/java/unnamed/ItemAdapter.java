package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Connects a browser list to the items it shows: it turns items into keys and back, in the order
 * of its sort order, and hands adds and removes on to its subclass.
 */
public abstract class ItemAdapter {
    private final Collection items;
    private final Comparator sortOrder;
    private ItemTree root;

    protected ItemAdapter(final Collection items, final Comparator sortOrder) {
        this.items = items;
        this.sortOrder = sortOrder;
    }

    public void setRoot(final ItemTree root) {
        this.root = root;
    }

    public ItemTree getRoot() {
        return root;
    }

    /** The keys of the items, sorted. */
    public List getKeys() {
        final List sorted = new ArrayList(items);
        if (sortOrder != null) {
            sorted.sort(sortOrder);
        }
        final List keys = new ArrayList();
        for (final Object item : sorted) {
            final ItemKey key = createKey(item);
            if (key != null) {
                keys.add(key);
            }
        }
        return keys;
    }

    public Object getItem(final ItemKey key) {
        return key.getItem();
    }

    /** Adds the item to the source of the list. */
    public void add(final Object item) {
        handleAdd(item);
    }

    /** Removes the item from the source of the list. */
    public void remove(final Object item) {
        handleRemove(item);
    }

    public abstract void reload();

    public abstract boolean isEditable();

    public abstract ItemKey createKey(Object item);

    protected abstract void handleAdd(Object item);

    protected abstract void handleRemove(Object item);

    /** The label of a result count of the key's kind. */
    public abstract String getLabel(Object key, boolean plural);

    public abstract boolean removeByKey(Object key);
}
