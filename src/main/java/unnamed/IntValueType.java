package unnamed;

/**
 * The type of the objects that hold an int value. It adds no members of its own.
 */
public interface IntValueType {
}
