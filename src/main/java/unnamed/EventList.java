/*
 * Keeps events in an ArrayList and, after each change made through the overridden mutators, sets
 * every registered BooleanValue listener to true, so each listener acts as a dirty flag its owner
 * reads and resets. A listener added twice is flagged twice per change.
 */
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
        // Sorts in place before any listener can be registered, so nothing is flagged.
        sort(order);
    }

    public void addListener(BooleanValue listener) {
        listeners.add(listener);
    }

    public void removeListener(BooleanValue listener) {
        listeners.remove(listener);
    }

    private void changed() {
        // Only ever sets true; clearing the flag is left to the listener's owner.
        for (Object listener : listeners) {
            ((BooleanValue) listener).setBoolValue(true);
        }
    }

    @Override
    public boolean add(Object event) {
        super.add(event);
        // add, insert, set and clear flag even when nothing differs, so clearing an empty list
        // still flags.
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
        // Only an actual removal flags; removing an absent event leaves listeners untouched.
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

    @Override
    public boolean addAll(Collection events) {
        boolean added = super.addAll(events);
        // An empty collection adds nothing, returns false and flags nothing.
        if (added) {
            changed();
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection events) {
        boolean added = super.addAll(index, events);
        if (added) {
            changed();
        }
        return added;
    }

    @Override
    public Object set(int index, Object event) {
        Object replaced = super.set(index, event);
        changed();
        return replaced;
    }

    @Override
    public boolean removeAll(Collection events) {
        boolean removed = super.removeAll(events);
        if (removed) {
            changed();
        }
        return removed;
    }

    /** A copy of the events. */
    public List toList() {
        // A separate ArrayList; changes to it flag no listener.
        return new ArrayList(this);
    }

    public List<LaneEvent> getItems() {
        // The same list under an unchecked cast, not a copy; an element that is not a LaneEvent
        // fails only when read as one.
        return (List<LaneEvent>) (List) this;
    }

    /** The events, in order; the list itself. */
    public java.util.List items() {
        return this;
    }
}
