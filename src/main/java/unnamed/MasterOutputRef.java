package unnamed;

/**
 * Marker handle type for the project's master output, a routing target.
 */
public interface MasterOutputRef extends Handle {
}
