package unnamed;

/**
 * The pointer shapes the timeline widgets share.
 */
public final class Cursors {

    private static final Cursor DEFAULT = new Cursor("default");

    private Cursors() {
    }

    /** The arrow shown where no tool applies. */
    public static Cursor getDefault() {
        return DEFAULT;
    }
}
