package unnamed;

/**
 * The deferred refresh of a zone-group strip: it clears the strip's pending flag, so the next
 * selection change schedules a refresh again, and brings the items' highlight in line with the
 * selection.
 */
final class ZoneGroupsRefreshTask implements Runnable {
    private final MultisampleZoneGroupsWidget widget;

    ZoneGroupsRefreshTask(final MultisampleZoneGroupsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        widget.refreshScheduled = false;
        widget.refreshSelection();
    }
}
