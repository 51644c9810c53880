package unnamed;

/**
 * A change of the track, or of the track list, makes the note track find its source again.
 */
class TrackObserverAdapter implements com.drarovan.ramona.core.TrackObserver {

    final NoteTrackBase owner;

    TrackObserverAdapter(final NoteTrackBase owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event) {
        owner.refreshSource();
    }
}
