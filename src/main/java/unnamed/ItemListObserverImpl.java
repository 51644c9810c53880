package unnamed;

/**
 * Keeps a sample drop target in step with its track list: a track that leaves the list takes its
 * zone widget with it, and any change redraws the drop indicator.
 */
class ItemListObserverImpl extends ItemListObserver {

    final AbstractSampleDropTarget owner;

    ItemListObserverImpl(final AbstractSampleDropTarget owner, final boolean reportExisting) {
        super(reportExisting);
        this.owner = owner;
    }

    @Override
    protected void insertedItem(final MessageList list, final Object item, final int index) {
        owner.repaint();
    }

    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object item, final int index) {
        if (item instanceof ZoneProvider) {
            owner.releaseZone((ZoneProvider) item);
        }
        owner.repaint();
    }
}
