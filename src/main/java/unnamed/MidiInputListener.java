package unnamed;

/**
 * Takes what arrives on a MIDI input: short messages and raw bytes (system exclusive).
 */
public interface MidiInputListener extends SessionEvent {

    void dispatchEvent(MidiEvent event);

    void dispatchBytes(byte[] bytes);

    /** Told the name of the input once it is open; a listener that answers for the input keeps it. */
    default void opened(String name) {
    }
}
