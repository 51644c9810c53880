package unnamed;

/**
 * How a shape is filled: not at all, with its outline only, or in full.
 */
public enum FillStyle {
    NONE, STROKED, FILLED;

    /** The fill used unless a style asks for another: in full. */
    public static FillStyle defaultFill() {
        return FILLED;
    }

    public static FillStyle create() {
        return defaultFill();
    }
}
