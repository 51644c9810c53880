package unnamed;

/**
 * A parameter that MIDI controllers can be mapped to.
 */
public interface MidiBindable {
}
