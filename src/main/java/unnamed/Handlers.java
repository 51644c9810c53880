package unnamed;

/**
 * How a preferences widget handles its input; the default handling applies a change at once.
 */
public final class Handlers {
    public static final Handlers DEFAULT_HANDLER = new Handlers(true);

    private final boolean immediate;

    private Handlers(final boolean immediate) {
        this.immediate = immediate;
    }

    /** Whether a change is applied as soon as it is made. */
    public boolean isImmediate() {
        return immediate;
    }
}
