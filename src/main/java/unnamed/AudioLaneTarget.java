package unnamed;

/**
 * Marker for the audio lanes insertion points are made for.
 */
public interface AudioLaneTarget {
}
