package unnamed;

/**
 * Marker for the inputs that file filter nodes read.
 */
public interface FilterInput {
}
