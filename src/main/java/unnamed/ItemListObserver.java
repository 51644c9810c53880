package unnamed;

/**
 * Item observer that can watch several lists at once. When reportExisting is set, the items a list
 * already holds are reported as inserted when it is added and as removed when it is removed;
 * otherwise only later changes are reported.
 */
public abstract class ItemListObserver<T> extends SelectionChangeListener<T> {

    private final boolean reportExisting;

    protected ItemListObserver() {
        this(true);
    }

    protected ItemListObserver(boolean reportExisting) {
        this.reportExisting = reportExisting;
    }

    public void addSource(MessageList source) {
        source.addObserver(this);
    }

    public void removeSource(MessageList source) {
        source.removeObserver(this);
    }

    @Override
    public void addedAsListenerTo(MessageList list) {
        if (reportExisting) {
            super.addedAsListenerTo(list);
        }
    }

    @Override
    public void aboutToRemoveAsListenerFrom(MessageList list) {
        if (reportExisting) {
            super.aboutToRemoveAsListenerFrom(list);
        }
    }
}
