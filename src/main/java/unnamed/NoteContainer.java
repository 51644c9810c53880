package unnamed;

/**
 * Notes held together on their way into a clip: the notes of one route of a region, and the
 * source that pasted notes come from.
 */
public interface NoteContainer {
    /** The notes it holds. */
    java.util.List getNotes();
}
