package unnamed;

/**
 * Follows the zone selection of a zone-group strip: every zone that comes into the selection or
 * leaves it schedules the strip's deferred refresh, so a burst of changes gives one refresh.
 */
final class ZoneGroupsSelectionHandler extends SelectionChangeListener {
    private final MultisampleZoneGroupsWidget owner;

    ZoneGroupsSelectionHandler(final MultisampleZoneGroupsWidget owner) {
        this.owner = owner;
    }

    @Override
    protected void insertedItem(final MessageList list, final Object item, final int index) {
        owner.scheduleRefresh();
    }

    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object item, final int index) {
        owner.scheduleRefresh();
    }
}
