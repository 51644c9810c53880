package unnamed;

/**
 * The order lanes and their events are drawn in.
 */
public enum DrawOrder {
    BY_LANES_REVERSE_TIME, BY_START_TIME, BY_CHANNELS_AND_LANES
}
