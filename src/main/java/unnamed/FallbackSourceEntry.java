package unnamed;

/**
 * The source a selector used in a project, kept so that it can be restored when the project is
 * back.
 */
public class FallbackSourceEntry {

    private final RoutingSource source;

    public FallbackSourceEntry(final RoutingSource source) {
        this.source = source;
    }

    public RoutingSource getSource() {
        return source;
    }

    /**
     * Makes the kept source the selector's source again.
     */
    public void apply(final SourceSelector2 selector) {
        selector.setRoutingSource(source);
    }
}
