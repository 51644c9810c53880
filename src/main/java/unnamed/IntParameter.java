package unnamed;

/**
 * A parameter whose value is an int. It adds no members of its own.
 */
public interface IntParameter {
}
