package unnamed;

/**
 * What a note session hands the MIDI of one of its sources to: a receiver registered for the
 * source (RemoteNoteSession.dispatchEvent), told each short message and each system exclusive
 * message that the engine sends for it.
 */
public interface SessionEvent {

    void dispatchEvent(MidiEvent event);

    void dispatchBytes(byte[] bytes);
}
