package unnamed;

/**
 * Type of the spec elements.
 */
public interface SpecElementType {
}
