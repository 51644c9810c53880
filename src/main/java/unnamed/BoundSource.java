package unnamed;

/**
 * Marker for the sources of a layer's left and right bounds.
 */
public interface BoundSource {
}
