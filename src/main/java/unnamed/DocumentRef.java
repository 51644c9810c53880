package unnamed;

/**
 * Marker for references to the document a module belongs to.
 */
public interface DocumentRef {
}
