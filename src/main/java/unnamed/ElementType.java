package unnamed;

/**
 * Type of the elements: the objects that a container holds and lists.
 */
public interface ElementType {
}
