package unnamed;

/**
 * The type of a record of values.
 */
public interface TupleType {
}
