package unnamed;

/**
 * The outline a drop shadow follows.
 */
public enum ShadowShape {
    /** The bounds of the shadowed component. */
    RECTANGLE;

    public static ShadowShape rectangle() {
        return RECTANGLE;
    }
}
