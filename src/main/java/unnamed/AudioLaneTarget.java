package unnamed;

/**
 * TODO
 */
public interface AudioLaneTarget {
}
