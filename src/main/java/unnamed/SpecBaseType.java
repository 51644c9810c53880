package unnamed;

/**
 * Type of the spec bases.
 */
public interface SpecBaseType {
}
