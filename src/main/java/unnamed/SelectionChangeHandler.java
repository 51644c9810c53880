package unnamed;

/**
 * Follows the selection of a clip source: each selected item that comes or goes, or any change
 * event, makes the owner update what it shows as selected.
 */
class SelectionChangeHandler extends SelectionChangeListener implements EventListener {

    private final AbstractSlotContainer container;
    private final TimelineClipRenderer renderer;

    SelectionChangeHandler(final AbstractSlotContainer container) {
        this.container = container;
        this.renderer = null;
    }

    SelectionChangeHandler(final TimelineClipRenderer renderer) {
        this.container = null;
        this.renderer = renderer;
    }

    private void selectionChanged() {
        if (container != null)
            container.updateCurrentItem();
        if (renderer != null)
            renderer.refreshSelection();
    }

    @Override
    protected void insertedItem(final MessageList list, final Object item, final int index) {
        selectionChanged();
    }

    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object item, final int index) {
        selectionChanged();
    }

    @Override
    public void eventOccurred(final Object event) {
        selectionChanged();
    }
}
