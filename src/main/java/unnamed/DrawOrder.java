package unnamed;

/**
 * TODO
 */
public enum DrawOrder {
    BY_LANES_REVERSE_TIME, BY_START_TIME, BY_CHANNELS_AND_LANES;
}
