package unnamed;

/**
 * Refers to a lane of a track: the key of its kind and its index among those lanes.
 */
public interface LaneReference {

    int getLaneKey();

    int getLaneIndex();
}
