package unnamed;

/**
 * The address of a lane in a clip: the key of its kind and its index among those lanes.
 */
public interface LaneAddress {

    int getLaneKey();

    int getLaneIndex();
}
