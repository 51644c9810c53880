package unnamed;

/**
 * A change of the track's value makes the note track follow the clip it now shows.
 */
class ValueHandlerAdapter implements EventHandler {

    final NoteTrackBase owner;

    ValueHandlerAdapter(final NoteTrackBase owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event) {
        owner.updateClip();
    }
}
