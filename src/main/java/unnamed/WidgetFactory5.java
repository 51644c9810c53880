/*
 * Turns each item of the track cursor grid into a TrackCursorItemWidget; the item must be a
 * TrackCursorItem, or the cast in createWidget fails.
 */
package unnamed;

class WidgetFactory5 implements ComponentModel
{
    final TrackCursorWidget owner;
    
    WidgetFactory5(final TrackCursorWidget owner) {
        this.owner = owner;
    }
    
    public Component createTypedWidget(final TrackCursorItem item) {
        return TrackCursorItemWidget.create(item);
    }

    @Override
    public Component createWidget(Object item) {
        return createTypedWidget((TrackCursorItem) item);
    }
}
