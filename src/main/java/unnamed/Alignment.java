package unnamed;

/**
 * Where something is placed within the space it is given, along either axis.
 */
public enum Alignment {
    LEFT, CENTER, RIGHT, TOP, MIDDLE, BOTTOM, START, END;

    /** The centered placement. */
    public static Alignment center() {
        return CENTER;
    }
}
