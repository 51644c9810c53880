package unnamed;

/**
 * Handle type for a note input of the project, a routing source: the input it stands for.
 */
public interface NoteInputRef extends Handle {

    /** Where the notes of the input go: its id and the engine's id for it. */
    NoteInputTarget getInput();
}
