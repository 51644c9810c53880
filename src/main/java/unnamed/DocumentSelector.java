package unnamed;

/**
 * Chooses the document that a remote host shows.
 */
public interface DocumentSelector {

    void select(SelectableDocument document);
}
