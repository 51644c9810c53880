package unnamed;

/**
 * A link between two track containers.
 */
public interface TrackLink {
}
