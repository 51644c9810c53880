package unnamed;

/**
 * Type of the hierarchy elements.
 */
public interface HierarchyElementType {
}
