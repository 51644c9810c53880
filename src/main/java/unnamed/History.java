package unnamed;

/**
 * The undo history of a document.
 */
public interface History {

    /** Forgets every step, so nothing can be undone or redone. */
    void clear();

    /** Adds a step under the name, for an edit already made; what was undone can no longer be redone. */
    void record(String name);
}
