package unnamed;

/**
 * Forwards parameter-list changes to the track: an insertion calls onNoteRemoved and a removal
 * calls onNoteAdded.
 */
class ParameterListListener extends SelectionChangeListener
{
    final NoteTrackBase track;

    ParameterListListener(final NoteTrackBase track) {
        this.track = track;
    }

    protected void onInserted(final MessageList set, final ParameterNode p2, final int n) {
        this.track.onNoteRemoved(p2);
    }

    protected void onRemoved(final MessageList set, final ParameterNode p2, final int n) {
        this.track.onNoteAdded(p2);
    }

    @Override
    protected void aboutToRemoveItem(final MessageList set, final Object o, final int n) {
        this.onRemoved(set, (ParameterNode)o, n);
    }

    @Override
    protected void insertedItem(final MessageList set, final Object o, final int n) {
        this.onInserted(set, (ParameterNode)o, n);
    }
}
