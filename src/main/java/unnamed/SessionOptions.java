package unnamed;

/**
 * How a remote session runs: whether it may change the project and whether it gets the project's
 * whole state when it starts.
 */
public final class SessionOptions {

    private static final SessionOptions DEFAULTS = new SessionOptions(true, true);

    private final boolean editable;
    private final boolean fullSync;

    private SessionOptions(boolean editable, boolean fullSync) {
        this.editable = editable;
        this.fullSync = fullSync;
    }

    /** Editable, with the whole state sent on start. */
    public static SessionOptions defaults() {
        return DEFAULTS;
    }
}
