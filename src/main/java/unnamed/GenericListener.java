package unnamed;

/**
 * Base of listeners that are told about a change of the object they watch.
 */
public interface GenericListener {
}
