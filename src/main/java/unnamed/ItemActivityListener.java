package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.ramona.core.Context2;

// Highlights the owner's presenter for track items whose group track is the owner's track
// while those items are in the list.
class ItemActivityListener extends SelectionChangeListener {
    final ClipLauncherSlotRow owner;

    ItemActivityListener(ClipLauncherSlotRow clipLauncherSlotRow) {
        this.owner = clipLauncherSlotRow;
    }

    // Highlights the presenter of a track item that belongs to the owner's track.
    protected void activate(MessageList messageList, Context2 context, int index) {
        // The cast fails for a context that is not a ContainerNode2, so the list must hold only
        // such nodes.
        ContainerNode2 containerNode2 = (ContainerNode2) context;
        if (containerNode2 instanceof LauncherTrackItem) {
            LauncherTrackItem trackItem = (LauncherTrackItem) containerNode2;
            // An item without a group track is skipped, as in deactivate.
            GroupTrack groupTrack = trackItem.getGroupTrack();
            if (groupTrack != null && groupTrack.getId() == this.owner.getTrackId()) {
                this.owner.getPresenterOf(trackItem).setHighlighted(true);
            }
        }
    }

    // Clears the highlight of a track item that belongs to the owner's track.
    protected void deactivate(MessageList messageList, Context2 context, int index) {
        ContainerNode2 containerNode2 = (ContainerNode2) context;
        if (containerNode2 instanceof LauncherTrackItem) {
            LauncherTrackItem trackItem = (LauncherTrackItem) containerNode2;
            GroupTrack groupTrack = trackItem.getGroupTrack();
            if (groupTrack != null && groupTrack.getId() == this.owner.getTrackId()) {
                this.owner.getPresenterOf(trackItem).setHighlighted(false);
            }
        }
    }

    // Routes list removals and insertions to deactivate and activate.
    @Override
    protected void aboutToRemoveItem(MessageList messageList, Object object, int index) {
        // Fires before removal, so the item can still be looked up when its highlight is cleared.
        this.deactivate(messageList, (Context2) object, index);
    }

    @Override
    protected void insertedItem(MessageList messageList, Object object, int index) {
        this.activate(messageList, (Context2) object, index);
    }
}
