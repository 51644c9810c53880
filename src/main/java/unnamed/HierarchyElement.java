package unnamed;

/**
 * An element of the device hierarchy.
 */
public interface HierarchyElement {
}
