package unnamed;

/**
 * The port through which a device receives MIDI.
 */
public interface MidiInputPort {
}
