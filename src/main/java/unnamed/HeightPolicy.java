package unnamed;

/**
 * How a laid-out element's height is chosen: its natural size, or all the room it is given.
 */
public enum HeightPolicy {
    NATURAL, EXPAND;

    public static HeightPolicy expand() {
        return EXPAND;
    }
}
