/*
 * Keeps each inserted item attached to the group's members and registered with the item's tracker,
 * and refreshes the group after each insert or removal. Items must be PaintTarget instances, since
 * both callbacks cast to it.
 */
package unnamed;

class ItemChangeAdapter extends SelectionChangeListener {
    final ItemGroup group;

    ItemChangeAdapter(ItemGroup group) {
        this.group = group;
    }

    protected void handleInserted(final MessageList list, final PaintTarget target, final int insertIndex) {
        target.attach(group.members);
        target.getTracker().register(group.members);
        group.refresh();
    }

    protected void handleRemoved(final MessageList list, final PaintTarget target, final int removeIndex) {
        target.detach(group.members);
        target.getTracker().unregister(group.members);
        group.refresh();
    }

    @Override
    protected void aboutToRemoveItem(MessageList list, Object object, int index) {
        // Detaches the item before it leaves the list, undoing the attach and register done on
        // insert.
        handleRemoved(list, (PaintTarget) object, index);
    }

    @Override
    protected void insertedItem(MessageList list, Object object, int index) {
        handleInserted(list, (PaintTarget) object, index);
    }
}
