package unnamed;

/**
 * The undo history of a document.
 */
public interface History {
}
