package unnamed;

/**
 * An open MIDI input that can be closed.
 */
public interface MidiInputCloser {

    void close();
}
