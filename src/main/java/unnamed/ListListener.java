package unnamed;

/**
 * Told by an ObservableList about each item inserted into it and each item about to leave it.
 */
public abstract class ListListener {

    protected abstract void insertedItem(ObservableList list, Object item, int index);

    protected abstract void aboutToRemoveItem(ObservableList list, Object item, int index);
}
