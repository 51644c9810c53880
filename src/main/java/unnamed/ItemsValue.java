package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A list of items as one observable value: setting it replaces the items and tells the listeners.
 * A filtered view follows its source and keeps only the items its filter accepts. As a Paintable it
 * can be given to a component as its content (the list the component shows).
 */
public class ItemsValue implements Listenable, Paintable {
    private final List<Object> items = new ArrayList<Object>();
    private final List<EventListener> listeners = new ArrayList<EventListener>();

    public ItemsValue() {
    }

    public ItemsValue(Collection<?> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    /** The items, unmodifiable. */
    @Override
    public Object getValue() {
        return getItems();
    }

    /** Replaces the items with the given collection (or the single item; null empties the list). */
    @Override
    public void setValue(Object value) {
        items.clear();
        if (value instanceof Collection) {
            items.addAll((Collection<?>) value);
        } else if (value != null) {
            items.add(value);
        }
        fireChanged();
    }

    public List<Object> getItems() {
        return Collections.unmodifiableList(items);
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public void add(Object item) {
        items.add(item);
        fireChanged();
    }

    public boolean remove(Object item) {
        boolean removed = items.remove(item);
        if (removed) {
            fireChanged();
        }
        return removed;
    }

    /** A view of the items the filter accepts; it is refreshed whenever this list changes. */
    public ItemsValue filtered(LaneFilter filter) {
        final ItemsValue view = new ItemsValue();
        final Runnable refresh = () -> {
            List<Object> kept = new ArrayList<Object>();
            for (Object item : items) {
                if (filter == null || filter.accepts(item)) {
                    kept.add(item);
                }
            }
            view.setValue(kept);
        };
        refresh.run();
        addListener(event -> refresh.run());
        return view;
    }

    protected void fireChanged() {
        for (EventListener listener : new ArrayList<EventListener>(listeners)) {
            listener.eventOccurred(this);
        }
    }
}
