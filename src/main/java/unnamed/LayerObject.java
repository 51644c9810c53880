package unnamed;

/**
 * A layer of a channel. It adds no members of its own.
 */
public interface LayerObject {
}
