package unnamed;

/**
 * Marker handle type for the default input of new tracks, a routing target.
 */
public interface DefaultInputRef extends Handle {
}
