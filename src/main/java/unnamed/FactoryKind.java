package unnamed;

/**
 * Marker for the kinds of factory of core objects.
 */
public interface FactoryKind {
}
