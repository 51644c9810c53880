package unnamed;

/**
 * Follows the clip entries of a note track's context: any clip added or removed makes the track
 * follow the clip it now shows.
 */
class ClipSourceObserver extends ItemListObserver {

    final NoteTrackBase owner;

    ClipSourceObserver(final NoteTrackBase owner, final boolean reportExisting) {
        super(reportExisting);
        this.owner = owner;
    }

    @Override
    protected void insertedItem(final MessageList list, final Object item, final int index) {
        owner.updateClip();
    }

    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object item, final int index) {
        owner.updateClip();
    }
}
