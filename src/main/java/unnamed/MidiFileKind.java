package unnamed;

/**
 * TODO
 */
public class MidiFileKind {
}
