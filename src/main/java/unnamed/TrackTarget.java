package unnamed;

/**
 * A track (or a part of one, such as a parameter) that filters and insertion points aim at.
 */
public interface TrackTarget {
}
