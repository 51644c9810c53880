package unnamed;

/**
 * Where on a track handle a click landed.
 */
public interface TrackHandleTarget {
}
