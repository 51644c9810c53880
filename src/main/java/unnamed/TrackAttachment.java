package unnamed;

/**
 * The track that a list of devices belongs to.
 */
public interface TrackAttachment {
}
