package unnamed;

/**
 * An object of the model seen as a handle. It adds no members of its own.
 */
public interface HandleObject {
}
