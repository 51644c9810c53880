package unnamed;

/**
 * An editor of a document: the target its document requests are made for.
 */
public interface DocumentEditor {
    Object getTarget();
}
