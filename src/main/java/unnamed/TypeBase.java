package unnamed;

/**
 * A type that describes objects of the model. It adds no members of its own.
 */
public interface TypeBase {
}
