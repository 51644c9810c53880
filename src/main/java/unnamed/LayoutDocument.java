package unnamed;

/**
 * Marker for the documents that hold layout nodes.
 */
public interface LayoutDocument {
}
