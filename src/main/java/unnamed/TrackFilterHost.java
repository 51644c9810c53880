package unnamed;

/**
 * TODO
 */
public interface TrackFilterHost {
}
