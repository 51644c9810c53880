package unnamed;

/**
 * A source of notes that filters them.
 */
public interface NoteFilterSource {

    NoteFilter getNoteFilter();
}
