package unnamed;

/**
 * TODO
 */
public interface TrackOwner {
}
