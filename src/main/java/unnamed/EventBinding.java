package unnamed;

/**
 * A binding of a document entry to one of the document's events.
 */
public interface EventBinding {

    DocumentEvent getEvent();
}
