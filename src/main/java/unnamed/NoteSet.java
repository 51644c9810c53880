package unnamed;

/**
 * A set of notes that a note selector adds to and removes from.
 */
public interface NoteSet {
}
