package unnamed;

/**
 * Ids of the events of a context that panels bind handlers to: its value changed, or it was
 * removed.
 */
public final class ContextEvents {

    public static final String CHANGED = "context_changed";
    public static final String REMOVED = "context_removed";

    private ContextEvents() {
    }
}
