package unnamed;

/**
 * Keeps which MIDI channels the note inputs of a controller listen on.
 */
public interface NoteInputController {

    /** Makes the channels from first on, count of them, the note channels. */
    void updateMidiChannels(int count, int first);
}
