/*
 * Forwards note-list changes to the track: inserted note events are added to it and removed ones
 * are taken away.
 */
package unnamed;

class NoteListListener extends SelectionChangeListener
{
    final NoteTrackBase track;

    NoteListListener(final NoteTrackBase track) {
        this.track = track;
    }

    protected void onInserted(final MessageList list, final NoteEvent event, final int n) {
        this.track.addNoteEvent(event);
    }

    protected void onRemoved(final MessageList list, final NoteEvent event, final int n) {
        this.track.removeNoteEvent(event);
    }

    /**
     * Items must be NoteEvents or the cast throws; the index is passed along but is not used.
     */
    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object o, final int n) {
        this.onRemoved(list, (NoteEvent)o, n);
    }

    @Override
    protected void insertedItem(final MessageList list, final Object o, final int n) {
        this.onInserted(list, (NoteEvent)o, n);
    }
}
