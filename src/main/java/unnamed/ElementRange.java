package unnamed;

/**
 * Marker for the range an element is made for.
 */
public interface ElementRange {
}
