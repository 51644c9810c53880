package unnamed;

/**
 * custom handler which informs the list owner,
 * that the number of list items has changed
 */
class ListChangeHandler implements BooleanValue2 {
    final ListOwner owner;

    ListChangeHandler(final ListOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addedAsListenerTo(final MessageList list) {}
    @Override
    public void aboutToRemoveAsListenerFrom(final MessageList list) {}
    /**
     * The index range is ignored; the owner gets the total item count read from its model.
     */
    @Override
    public void insertedItems(
            final MessageList list,
            final int startIndex,
            final int count) {
        owner.refresh(owner.getModel().getItems().getCount());
    }
    /**
     * Sent before the removal, so the owner gets the count that remains afterwards.
     */
    @Override
    public void aboutToRemoveItems(
            final MessageList list,
            final int startIndex,
            final int count) {
        owner.refresh(owner.getModel().getItems().getCount() - count);
    }
    @Override
    public void aboutToChangeItems(
            final MessageList list,
            final int startIndex,
            final int count) { }
    @Override
    public void changedItems(
            final MessageList list,
            final int startIndex,
            final int count) {
        // Changes also refresh with the full count, keeping the owner in step.
        owner.refresh(owner.getModel().getItems().getCount());
    }

}
