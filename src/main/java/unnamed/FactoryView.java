package unnamed;

/**
 * Marker for how a factory of core objects is seen.
 */
public interface FactoryView {
}
