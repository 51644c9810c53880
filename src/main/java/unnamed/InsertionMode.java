package unnamed;

/**
 * Marker for the ways an insertion point can be made.
 */
public interface InsertionMode {
}
