/*
 * Forwards selection changes to a selection model, passing on only track selections with custom
 * content.
 */
package unnamed;

public class ClipSelectionObserver extends SelectionObserverBase {
    public ClipSelectionObserver(final SelectionModel model) {
        super(model.getOwner());
        this.model = model;
    }

    public void onSelectionChanged(final SelectionEvent event, final boolean hasCustomContent, final boolean hasAnySelection) {
        final ItemType itemType = event.getType();
        // Both conditions must hold. hasAnySelection is not read, so other item types and
        // selections without custom content are ignored.
        if (hasCustomContent && itemType == TrackType.trackKind()) {
            final Track2 selectedTrack = event.getSelectedTrack();
            model.onTrackSelected((TypedNode)selectedTrack);
        }
    }

    private final SelectionModel model;
}
