package unnamed;

/**
 * Type of the spec items.
 */
public interface SpecItemType {
}
