/*
 * Keeps a note track's clip events in step with a list of pitch-name entries, adding them on
 * insertion and removing them on removal.
 */
package unnamed;

class PitchEntryListener extends SelectionChangeListener
{
    final NoteTrackBase track;

    PitchEntryListener(final NoteTrackBase track) {
        this.track = track;
    }

    protected void onInserted(final MessageList list, final PitchNameEntry entry, final int index) {
        this.track.addClipEvent(entry);
    }

    protected void onRemoved(final MessageList list, final PitchNameEntry entry, final int index) {
        this.track.removeClipEvent(entry);
    }

    /**
     * Items must be PitchNameEntry objects or the cast throws; the index is not passed to the
     * track.
     */
    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object item, final int index) {
        this.onRemoved(list, (PitchNameEntry)item, index);
    }

    @Override
    protected void insertedItem(final MessageList list, final Object item, final int index) {
        this.onInserted(list, (PitchNameEntry)item, index);
    }
}
