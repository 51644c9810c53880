package unnamed;

/**
 * A document that a document selector can select.
 */
public interface SelectableDocument {
}
