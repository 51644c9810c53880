package unnamed;

/**
 * Marker for the types of layout nodes.
 */
public interface LayoutNodeType {
}
