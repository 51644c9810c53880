package unnamed;

/**
 * List observer that turns every change of the list it watches (items inserted, changed or about
 * to be removed) into one call of onMessages with that list.
 */
public abstract class AbstractMessageHandler implements BooleanValue2 {

    protected abstract void onMessages(MessageList messages);

    @Override
    public void insertedItems(MessageList list, int index, int count) {
        onMessages(list);
    }

    @Override
    public void aboutToRemoveItems(MessageList list, int index, int count) {
        onMessages(list);
    }

    @Override
    public void changedItems(MessageList list, int index, int count) {
        onMessages(list);
    }
}
