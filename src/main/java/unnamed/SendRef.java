package unnamed;

/**
 * Marker handle type for sends.
 */
public interface SendRef extends Handle {
}
