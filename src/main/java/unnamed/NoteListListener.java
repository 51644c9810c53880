package unnamed;

/**
 * Mirrors note-event list changes onto the track.
 */
class NoteListListener extends SelectionChangeListener
{
    final NoteTrackBase track;

    NoteListListener(final NoteTrackBase track) {
        this.track = track;
    }

    protected void onInserted(final MessageList set, final NoteEvent p2, final int n) {
        this.track.addNoteEvent(p2);
    }

    protected void onRemoved(final MessageList set, final NoteEvent p2, final int n) {
        this.track.removeNoteEvent(p2);
    }

    @Override
    protected void aboutToRemoveItem(final MessageList set, final Object o, final int n) {
        this.onRemoved(set, (NoteEvent)o, n);
    }

    @Override
    protected void insertedItem(final MessageList set, final Object o, final int n) {
        this.onInserted(set, (NoteEvent)o, n);
    }
}
