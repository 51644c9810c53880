package unnamed;

/**
 * Takes what arrives on a MIDI input: short messages and raw bytes (system exclusive).
 */
public interface MidiInputListener extends SessionEvent {

    /** Told the name of the input once it is open; a listener that answers for the input keeps it. */
    default void opened(String name) {
    }
}
