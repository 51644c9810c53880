package unnamed;

/**
 * An automation event being inserted interactively: its node is created at the start and moved
 * by each update until the insertion is committed.
 */
public class PendingEventInsertion {

    private final AutomationEnvelope envelope;
    private final RenderSink sink;
    private final CurveNode node;

    public PendingEventInsertion(final double time, final double value, final AutomationEnvelope envelope,
        final RenderSink sink) {
        this.envelope = envelope;
        this.sink = sink;
        this.node = envelope.createNode(time, value, 0.0, null);
    }

    public CurveNode getNode() {
        return node;
    }

    public RenderSink getSink() {
        return sink;
    }

    public AutomationEnvelope getEnvelope() {
        return envelope;
    }

    public void update(final double time, final double value, final double slope) {
        node.setTime(time);
        node.setValue(value);
        node.setSlope(slope);
    }
}
