package unnamed;

/**
 * A change of the document makes the note track find its source again.
 */
class ChangeListenerAdapter implements EventListener {

    final NoteTrackBase owner;

    ChangeListenerAdapter(final NoteTrackBase owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event) {
        owner.refreshSource();
    }
}
