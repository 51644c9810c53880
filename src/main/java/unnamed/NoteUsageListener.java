package unnamed;

class NoteUsageListener implements EventHandler
{
    final NoteTrackBase track;

    NoteUsageListener(final NoteTrackBase track) {
        this.track = track;
    }

    public void onEvent(final ValuePair3 key) {
        // Activation follows the note-usage setting only while the track is not attached.
        if (!this.track.attached) {
            final NoteFilterMode noteUsage = (NoteFilterMode)key.getFirst();
            // Only USED_AND_NAMED_NOTES activates; every other usage deactivates.
            if (noteUsage == NoteFilterMode.USED_AND_NAMED_NOTES) {
                this.track.activate();
            }
            else {
                this.track.deactivate();
            }
        }
    }

    @Override
    public void eventOccurred(final Object o) {
        this.onEvent((ValuePair3)o);
    }
}
