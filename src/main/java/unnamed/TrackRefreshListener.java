/*
 * Refreshes a note track's state on every event, whatever the event carries.
 */
package unnamed;

class TrackRefreshListener implements EventListener
{
    final NoteTrackBase track;

    TrackRefreshListener(final NoteTrackBase track) {
        this.track = track;
    }

    public void onEvent(final ValuePair3 key) {
        this.track.refreshState();
    }

    /**
     * The event must be a ValuePair3 for the cast, though its content is not used.
     */
    @Override
    public void eventOccurred(final Object o) {
        this.onEvent((ValuePair3)o);
    }
}
