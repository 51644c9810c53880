package unnamed;

/**
 * The scope that the parameters of a holder live in, seen from its descriptor. It adds no members
 * of its own.
 */
public interface ParameterScope {
}
