package unnamed;

/**
 * Any item inserted into or about to leave the host list may change whether the host holds the
 * value, so the boolean tells its listeners.
 */
class HostChangeForwarder extends SelectionChangeListener {

    final HostBooleanValue owner;

    HostChangeForwarder(final HostBooleanValue owner) {
        this.owner = owner;
    }

    @Override
    protected void insertedItem(final MessageList list, final Object item, final int index) {
        if (item == owner.value) {
            owner.fireValueChanged(owner, Boolean.TRUE, Boolean.FALSE);
        }
    }

    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object item, final int index) {
        if (item == owner.value) {
            owner.fireValueChanged(owner, Boolean.FALSE, Boolean.TRUE);
        }
    }
}
