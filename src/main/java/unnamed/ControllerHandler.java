package unnamed;

/**
 * A change of the controller state of the note target tells the track's listeners. The flag reads whether the track is active.
 */
class ControllerHandler implements BooleanValue {

    final NoteTrackBase owner;

    ControllerHandler(final NoteTrackBase owner) {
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
