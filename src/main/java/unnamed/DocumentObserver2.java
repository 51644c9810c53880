package unnamed;

/**
 * Observes the active document of a slot set, such as a document view.
 */
public interface DocumentObserver2 {
}
