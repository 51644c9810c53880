package unnamed;

/**
 * Applies note edits to clips. (Its apply operations depend on the painter and range types of
 * the timeline, which are not settled yet.)
 */
public final class NoteEdits {

    private NoteEdits() {
    }
}
