package unnamed;

/**
 * A reference to a group track; a routing chooser treats it apart from a plain track's
 * reference.
 */
public interface TrackGroupRef extends TrackRef {
}
