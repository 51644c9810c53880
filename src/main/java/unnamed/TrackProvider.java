package unnamed;

/**
 * TODO
 */
public interface TrackProvider {
}
