/*
 * Keeps observers paired with list locations in two parallel lists, index i of one belonging to
 * index i of the other, and notifies every observer whose location equals the given one, in the
 * order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the observers of the lists of one container, by the location of the list, and tells the
 * observers of a list about the items inserted into it or about to be removed from it.
 */
public class ListObserverSupport {

    /**
     * Both lists grow and shrink together so a pair keeps the same index in each; adding the same
     * pair twice registers it twice, and it is then notified twice per change.
     */
    private final List<Object> locations = new ArrayList<>();
    private final List<BooleanValue2> observers = new ArrayList<>();

    public void add(final Object location, final BooleanValue2 observer) {
        locations.add(location);
        observers.add(observer);
    }

    public void remove(final Object location, final BooleanValue2 observer) {
        for (int i = 0; i < observers.size(); i++) {
            // The observer is matched by identity and the location by equals, null included; only
            // the first matching pair is removed, from both lists at the same index.
            if (observers.get(i) == observer && java.util.Objects.equals(locations.get(i), location)) {
                observers.remove(i);
                locations.remove(i);
                return;
            }
        }
    }

    public boolean isEmpty() {
        return observers.isEmpty();
    }

    public void notifyInserted(final Object location, final int index, final int count) {
        for (final BooleanValue2 observer : observersAt(location))
            observer.insertedItems(asList(location), index, count);
    }

    public void notifyRemoved(final Object location, final int index, final int count) {
        for (final BooleanValue2 observer : observersAt(location))
            observer.aboutToRemoveItems(asList(location), index, count);
    }

    /**
     * A fresh list of matches is returned, so an observer that adds or removes registrations while
     * being notified does not disturb the loop over this round.
     */
    private List<BooleanValue2> observersAt(final Object location) {
        final List<BooleanValue2> found = new ArrayList<>();
        for (int i = 0; i < observers.size(); i++) {
            if (java.util.Objects.equals(locations.get(i), location))
                found.add(observers.get(i));
        }
        return found;
    }

    private static MessageList asList(final Object location) {
        return location instanceof MessageList ? (MessageList) location : null;
    }
}
