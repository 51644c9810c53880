/*
 * Keeps the owning editor's clipEvents list in step with a message list: each insertion adds an
 * entry at the same index, and each removal drops the entry at that index.
 */
package unnamed;

class TrackItemListener extends ItemListObserver {
    final TrackNoteEditor owner;
    
    TrackItemListener(final TrackNoteEditor editor, final boolean trackListener) {
        super(trackListener);
        this.owner = editor;
    }
    
    protected void onItemInserted(final MessageList source, final ListItem item, final int index) {
        // Entries go in at the source index, so clipEvents stays index-aligned with the source
        // list only while every change passes through these two callbacks.
        final TrackItemEntry clipEvent = new TrackItemEntry(this.owner, item, index);
        this.owner.clipEvents.add(index, clipEvent);
    }
    
    protected void onItemRemoved(final MessageList source, final ListItem item, final int index) {
        this.owner.clipEvents.remove(index);
    }
    
    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object item, final int index) {
        this.onItemRemoved(list, (ListItem)item, index);
    }
    
    @Override
    protected void insertedItem(final MessageList list, final Object item, final int index) {
        this.onItemInserted(list, (ListItem)item, index);
    }
}
