package unnamed;

/**
 * An element of a document, which knows the object it belongs to.
 */
public interface DocumentElement {

    Object getParent();
}
