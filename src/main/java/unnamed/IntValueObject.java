package unnamed;

/**
 * An object that holds an int value. It adds no members of its own.
 */
public interface IntValueObject {
}
