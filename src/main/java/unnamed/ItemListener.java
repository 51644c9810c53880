/*
 * Forwards list changes to the owner. An insertion goes to LaneOwner.access$1400 and an
 * about-to-remove goes to access$1500, each with the item cast to LaneEntry and its index. Items
 * of any other type throw ClassCastException.
 */
package unnamed;

class ItemListener extends SelectionChangeListener {
    final LaneOwner owner;

    ItemListener(LaneOwner owner) {
        this.owner = owner;
    }

    protected void insertItem(MessageList list, NoteItem item, int index) {
        LaneOwner.access$1400(this.owner, (LaneEntry) item, index);
    }

    protected void removeItem(MessageList list, NoteItem item, int index) {
        LaneOwner.access$1500(this.owner, (LaneEntry) item, index);
    }

    @Override
    protected void aboutToRemoveItem(MessageList list, Object item, int index) {
        this.removeItem(list, (NoteItem) item, index);
    }

    @Override
    protected void insertedItem(MessageList list, Object item, int index) {
        this.insertItem(list, (NoteItem) item, index);
    }
}
