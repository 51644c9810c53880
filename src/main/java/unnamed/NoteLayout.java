package unnamed;

/**
 * The layouts of the notes on a grid of pads.
 */
public enum NoteLayout {
    PIANO,
    ISO_OCTAVES,
    ISO_FOURTH,
    DRUM
}
