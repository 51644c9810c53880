/*
 * Builds the track cursor widget: the base cursor component stacked above a padded grid, with one
 * item widget for each entry in the cursor's items, made by WidgetFactory5.
 */
package unnamed;

public class TrackCursorWidget extends TrackCursorWidgetBase {

    public static TrackCursorWidget create(ControlSurfaceTrackCursor cursor) {
        TrackCursorWidget trackCursorWidget = new TrackCursorWidget();
        trackCursorWidget.init(cursor);
        trackCursorWidget.completeInit();
        assert Assertions3.check(trackCursorWidget.isValid());
        return trackCursorWidget;
    }

    protected TrackCursorWidget() {
    }

    /**
     * The cursor becomes the target that getCursor later returns.
     */
    protected final void init(ControlSurfaceTrackCursor cursor) {
        super.setTarget(cursor);
        this.afterInit();
    }

    @Override
    protected Component createComponent() {
        final LayoutBox column = LayoutBox.column();
        column.add(super.createComponent());
        final ItemGrid itemList = ItemGrid.create();
        final PaddedBox padded = PaddedBox.withMargins(8, 0, 0, 0);
        padded.setContent((Paintable)itemList);
        column.add(padded);
        // The factory is installed before the items are set, so each item can be turned into a
        // widget.
        itemList.setItemFactory(new WidgetFactory5(this));
        itemList.setItems((Object)this.getCursor().getItems());
        return column;
    }
}
