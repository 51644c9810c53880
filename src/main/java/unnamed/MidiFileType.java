package unnamed;

/**
 * Marks the file types of MIDI files.
 */
public interface MidiFileType {
}
