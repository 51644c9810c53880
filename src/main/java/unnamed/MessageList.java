package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * A read-only list of items. Implementations give size() and get(); the other readers are built on
 * those two. A list that changes tells its observers, and says so through isListenable(); a list
 * that never changes only tells an observer that it was attached or detached.
 */
public interface MessageList<T> extends MessageModel, TransformResult, Iterable<T>, ListValue {

    int size();

    T get(int index);

    default boolean isEmpty() {
        return size() == 0;
    }

    /** The index of the first item equal to item, or -1. */
    default int indexOf(Object item) {
        for (int i = 0, n = size(); i < n; i++) {
            final Object o = get(i);
            if (o == null ? item == null : o.equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /** The items as an unmodifiable list that follows this one. */
    default List getValue() {
        final MessageList list = this;
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return list.get(index);
            }

            @Override
            public int size() {
                return list.size();
            }
        };
    }

    default int getCount() {
        return size();
    }

    default int getItemCount() {
        return size();
    }

    default int LgY() {
        return size();
    }

    default Object getItem(int index) {
        return get(index);
    }

    default Object getItemAt(int index) {
        return get(index);
    }

    default Object LgY(int index) {
        return get(index);
    }

    default int findIndex(Object item) {
        return indexOf(item);
    }

    @Override
    default Iterator<T> iterator() {
        return getValue().iterator();
    }

    /** Whether the list can change, and so whether observing it tells anything. */
    default boolean isListenable() {
        return false;
    }

    /** Attaches an observer; a list that never changes only tells it so. */
    default void addObserver(BooleanValue2 observer) {
        observer.addedAsListenerTo(this);
    }

    default void removeObserver(BooleanValue2 observer) {
        observer.aboutToRemoveAsListenerFrom(this);
    }

    /** Adds a flag that is set each time the list changes; a list that never changes never sets it. */
    default void addListener(BooleanValue listener) {
    }

    default void removeListener(BooleanValue listener) {
    }

    /** Attaches a list observer, as addObserver does. */
    default void addListener(BooleanValue2 observer) {
        addObserver(observer);
    }

    default void removeListener(BooleanValue2 observer) {
        removeObserver(observer);
    }
}
