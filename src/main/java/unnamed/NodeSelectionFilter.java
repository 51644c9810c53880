package unnamed;

/**
 * Accepts the nodes that belong to one automation envelope.
 */
public class NodeSelectionFilter implements LaneFilter {
    private final AutomationEnvelope envelope;

    public NodeSelectionFilter(final AutomationEnvelope envelope) {
        this.envelope = envelope;
    }

    @Override
    public boolean accepts(final Object item) {
        return this.envelope.getEvents().contains(item);
    }
}
