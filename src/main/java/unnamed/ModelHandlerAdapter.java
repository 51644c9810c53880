package unnamed;

/**
 * A change of the track model makes the note track follow the clip it now shows.
 */
class ModelHandlerAdapter implements EventHandler {

    final NoteTrackBase owner;

    ModelHandlerAdapter(final NoteTrackBase owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event) {
        owner.updateClip();
    }
}
