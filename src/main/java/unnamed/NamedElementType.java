package unnamed;

/**
 * Type of the named elements.
 */
public interface NamedElementType {
}
