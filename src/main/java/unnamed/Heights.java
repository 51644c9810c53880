package unnamed;

/**
 * The heights that track header rows share: none, and the height of a header button.
 */
public final class Heights {
    public static final Height ZERO = new Height(0L);

    /** The height of a header button row (the track menu button asks for the same). */
    public static final Height DEFAULT = new Height(19L);

    private Heights() {
    }
}
