package unnamed;

/**
 * The MIDI ports of the engine that controllers open by name.
 */
public interface MidiPortManager {

    boolean hasInput(String name);

    boolean hasOutput(String name);

    /** Opens the input; what arrives on it goes to the listener. */
    void openInput(String name, MidiInputListener listener);

    MidiWriter openOutput(String name);
}
