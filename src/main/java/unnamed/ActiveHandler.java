package unnamed;

/**
 * A change of the note timeline of an active note track tells the track's listeners. The flag reads whether the track is active.
 */
class ActiveHandler implements BooleanValue {

    final NoteTrackBase owner;

    ActiveHandler(final NoteTrackBase owner) {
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
