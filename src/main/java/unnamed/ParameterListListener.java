/*
 * Keeps a note track's notes in step with a list of parameter nodes.
 */
package unnamed;

/**
 * Forwards parameter-list changes to the track: an insertion calls onNoteAdded and a removal
 * calls onNoteRemoved.
 */
class ParameterListListener extends SelectionChangeListener
{
    /**
     * Track that receives every insertion and removal; it is set once at construction.
     */
    final NoteTrackBase track;

    ParameterListListener(final NoteTrackBase track) {
        this.track = track;
    }

    protected void onInserted(final MessageList list, final ParameterNode node, final int index) {
        this.track.onNoteAdded(node);
    }

    protected void onRemoved(final MessageList list, final ParameterNode node, final int index) {
        this.track.onNoteRemoved(node);
    }

    /**
     * Each item must be a ParameterNode or the cast throws; the index is not passed on to the
     * track.
     */
    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object item, final int index) {
        this.onRemoved(list, (ParameterNode)item, index);
    }

    @Override
    protected void insertedItem(final MessageList list, final Object item, final int index) {
        this.onInserted(list, (ParameterNode)item, index);
    }
}
