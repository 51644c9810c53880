package unnamed;

/**
 * Where something is placed within the space it is given, along either axis.
 */
public enum Alignment implements LayoutHint {
    LEFT, CENTER, RIGHT, TOP, MIDDLE, BOTTOM, START, END;

    public static Alignment center() {
        return CENTER;
    }

    /** The centered placement. */}
