package unnamed;

/**
 * The type of a parameter. It adds no members of its own.
 */
public interface ParameterTypeBase {
}
