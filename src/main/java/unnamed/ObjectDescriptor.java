package unnamed;

/**
 * A type descriptor seen as the descriptor of a model object. Every descriptor singleton is one,
 * whichever level of its object's chain it describes.
 */
public interface ObjectDescriptor {
}
