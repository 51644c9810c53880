package unnamed;

/**
 * A collection of the objects a descriptor describes.
 */
public interface Collection {
}
