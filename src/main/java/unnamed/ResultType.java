package unnamed;

/**
 * The type of the result a node yields.
 */
public abstract class ResultType extends ValueType {
}
