package unnamed;

/**
 * How the notes are laid out on a pad grid: in fourths as on one maker's grids, as on another's,
 * in one line, or as a piano keyboard.
 */
public enum NoteLayoutMode {
    NOVATION,
    PUSH,
    LINE,
    KEYBOARD
}
