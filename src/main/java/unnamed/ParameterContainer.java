package unnamed;

/**
 * Adds no members of its own beyond ParameterBase.
 */
public interface ParameterContainer extends ParameterBase2 {
}
