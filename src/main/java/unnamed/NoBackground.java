package unnamed;

/**
 * The background that paints nothing, so the parent shows through.
 */
public final class NoBackground implements Background {

    private static final NoBackground INSTANCE = new NoBackground();

    private NoBackground() {
    }

    public static NoBackground get() {
        return INSTANCE;
    }

    /** This background paints nothing, so it has nothing to show highlighted. */
    @Override
    public void setHighlighted(final boolean highlighted) {
    }
}
