package unnamed;

/**
 * A change of the note events of an active note track (their list or their selection) tells the
 * track's listeners. The flag reads whether the track is active.
 */
class NoteSelectionHandler implements BooleanValue {

    final NoteTrackBase owner;

    NoteSelectionHandler(final NoteTrackBase owner) {
        this.owner = owner;
    }

    @Override
    public boolean getBoolValue() {
        return owner.isActive();
    }

    /** Setting the flag (as a changed list does) notifies; clearing it does nothing. */
    @Override
    public void setBoolValue(final boolean value) {
        if (value) {
            owner.notifyListeners();
        }
    }
}
