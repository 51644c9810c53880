package unnamed;

/**
 * An element of the model: an object that a container holds.
 */
public interface Element {
}
