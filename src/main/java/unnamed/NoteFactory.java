package unnamed;

/**
 * Makes the notes of note settings; one instance serves all.
 */
public enum NoteFactory {
    INSTANCE
}
