/*
 * Relays change callbacks from a watched message list to the owning NoteEditorClipLayer. An
 * inserted element is passed on as a lane to onNoteVisible, and an element about to be removed
 * goes to onNoteHidden, each with its index.
 */
package unnamed;

class ClipLayerListAdapter extends ItemListObserver {

    final NoteEditorClipLayer owner;

    ClipLayerListAdapter(final NoteEditorClipLayer layer, final boolean b) {
        super(b);
        this.owner = layer;
    }

    protected void onItemInserted(final MessageList list, final IndexedLane indexedLane,
        final int n) {
        this.owner.onNoteVisible(indexedLane, n);
    }

    protected void onItemRemoved(final MessageList list, final IndexedLane indexedLane,
        final int n) {
        this.owner.onNoteHidden(indexedLane, n);
    }

    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object o, final int n) {
        // The element must be an IndexedLane, or the cast fails.
        this.onItemRemoved(list, (IndexedLane) o, n);
    }

    @Override
    protected void insertedItem(final MessageList list, final Object o, final int n) {
        this.onItemInserted(list, (IndexedLane) o, n);
    }
}
