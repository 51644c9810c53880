package unnamed;

/**
 * Listens for feedback changes on the source of a selector; when the selector no longer accepts
 * its source, because it would now feed itself, the source is cleared.
 */
public class FeedbackListener implements EventListener {

    private final SourceSelector2 selector;

    public FeedbackListener(final SourceSelector2 selector) {
        this.selector = selector;
    }

    @Override
    public void eventOccurred(final Object event) {
        final RoutingSource source = selector.getRoutingSource();
        if (source != null && !selector.accepts(source))
            selector.clearRoutingSource();
    }
}
