package unnamed;

/**
 * The session of the engine's plug-in windows: its id and the metrics a new window gets.
 */
public class WindowSession {
    private final long id;
    private final LayoutMetrics defaultMetrics;

    public WindowSession(final long id, final LayoutMetrics defaultMetrics) {
        this.id = id;
        this.defaultMetrics = defaultMetrics;
    }

    public long getId() {
        return id;
    }

    public LayoutMetrics getDefaultMetrics() {
        return defaultMetrics;
    }

    public WindowSession getWindowSession() {
        return this;
    }
}
