package unnamed;

/**
 * Marker handle type for the project's cue (pre-listen) output, a routing target.
 */
public interface CueOutputRef extends Handle {
}
