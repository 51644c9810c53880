package unnamed;

/**
 * Mirrors pitch-name list changes onto the track's clip events.
 */
class PitchEntryListener extends SelectionChangeListener
{
    final NoteTrackBase track;

    PitchEntryListener(final NoteTrackBase track) {
        this.track = track;
    }

    protected void onInserted(final MessageList set, final PitchNameEntry hashEntry, final int n) {
        this.track.addClipEvent(hashEntry);
    }

    protected void onRemoved(final MessageList set, final PitchNameEntry hashEntry, final int n) {
        this.track.removeClipEvent(hashEntry);
    }

    @Override
    protected void aboutToRemoveItem(final MessageList set, final Object o, final int n) {
        this.onRemoved(set, (PitchNameEntry)o, n);
    }

    @Override
    protected void insertedItem(final MessageList set, final Object o, final int n) {
        this.onInserted(set, (PitchNameEntry)o, n);
    }
}
