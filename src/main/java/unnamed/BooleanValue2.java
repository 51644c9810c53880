package unnamed;

/**
 * Observer of a message list, told when it is attached to or detached from a list and about each
 * range of items inserted, changed or about to be removed; an observer of a single value is told
 * through valueChanged. Each method does nothing unless overridden.
 */
public interface BooleanValue2 {

    default void addedAsListenerTo(MessageList list) {
    }

    default void aboutToRemoveAsListenerFrom(MessageList list) {
    }

    default void insertedItems(MessageList list, int index, int count) {
    }

    default void aboutToRemoveItems(MessageList list, int index, int count) {
    }

    default void aboutToChangeItems(MessageList list, int index, int count) {
    }

    default void changedItems(MessageList list, int index, int count) {
    }

    default void valueChanged(boolean value) {
    }
}
