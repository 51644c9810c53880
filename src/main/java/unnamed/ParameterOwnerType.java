package unnamed;

/**
 * Type of the parameter owners.
 */
public interface ParameterOwnerType {
}
