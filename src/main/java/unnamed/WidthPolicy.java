package unnamed;

/**
 * How a laid-out element's width is chosen: its natural size, or all the room it is given.
 */
public enum WidthPolicy {
    NATURAL, EXPAND;

    public static WidthPolicy expand() {
        return EXPAND;
    }
}
