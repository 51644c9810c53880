package unnamed;

/**
 * TODO
 */
public interface TrackModel {
}
