package unnamed;

/**
 * The content of a node: a device, a routing source or a parameter container.
 */
public interface Content {
}
