package unnamed;

/**
 * What is known about a set of parameters.
 */
public interface ParameterMeta {
}
