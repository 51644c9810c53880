package unnamed;

/**
 * The descriptor that makes the layers of a channel. It adds no members of its own.
 */
public interface LayerFactory {
}
