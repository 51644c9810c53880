package unnamed;

/**
 * The undo history of a document.
 */
public interface History {

    /** Forgets every step, so nothing can be undone or redone. */
    void clear();
}
