package unnamed;

/**
 * List observer that is told about single items: each item in the list when it is attached, each
 * item inserted, and each item about to be removed or detached. A changed item is reported as
 * removed and then inserted again.
 */
public abstract class SelectionChangeListener<T> implements TransportListener {

    protected abstract void insertedItem(MessageList list, T item, int index);

    protected abstract void aboutToRemoveItem(MessageList list, T item, int index);

    @Override
    public void addedAsListenerTo(MessageList list) {
        insertedItems(list, 0, list.size());
    }

    @Override
    public void aboutToRemoveAsListenerFrom(MessageList list) {
        aboutToRemoveItems(list, 0, list.size());
    }

    @Override
    public void insertedItems(MessageList list, int index, int count) {
        for (int i = index; i < index + count; i++) {
            insertedItem(list, (T) list.get(i), i);
        }
    }

    @Override
    public void aboutToRemoveItems(MessageList list, int index, int count) {
        // Last first, so each reported index is still valid when the items go one by one.
        for (int i = index + count - 1; i >= index; i--) {
            aboutToRemoveItem(list, (T) list.get(i), i);
        }
    }

    @Override
    public void aboutToChangeItems(MessageList list, int index, int count) {
        aboutToRemoveItems(list, index, count);
    }

    @Override
    public void changedItems(MessageList list, int index, int count) {
        insertedItems(list, index, count);
    }
}
