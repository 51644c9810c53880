package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * A list of events, kept in the order it was built with. Listeners are flagged whenever the
 * list changes.
 */
public class EventList extends ArrayList implements MessageList {

    private final List listeners = new ArrayList();

    public EventList() {
    }

    /** A copy of the events, sorted by the order. */
    public EventList(Collection events, Comparator order) {
        super(events);
        sort(order);
    }

    public void addListener(BooleanValue listener) {
        listeners.add(listener);
    }

    public void removeListener(BooleanValue listener) {
        listeners.remove(listener);
    }

    private void changed() {
        for (Object listener : listeners) {
            ((BooleanValue) listener).setBoolValue(true);
        }
    }

    @Override
    public boolean add(Object event) {
        super.add(event);
        changed();
        return true;
    }

    @Override
    public void add(int index, Object event) {
        super.add(index, event);
        changed();
    }

    @Override
    public Object remove(int index) {
        Object removed = super.remove(index);
        changed();
        return removed;
    }

    @Override
    public boolean remove(Object event) {
        boolean removed = super.remove(event);
        if (removed) {
            changed();
        }
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        changed();
    }

    /** A copy of the events. */
    public List toList() {
        return new ArrayList(this);
    }

    public List<LaneEvent> getItems() {
        return (List<LaneEvent>) (List) this;
    }

    /** The events, in order; the list itself. */
    public java.util.List items() {
        return this;
    }
}
