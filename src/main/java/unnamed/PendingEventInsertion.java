package unnamed;

/**
 * An automation event being inserted interactively: its node is made at the start and made anew
 * by each update, until the insertion is committed or cancelled.
 */
public class PendingEventInsertion {

    private final AutomationEnvelope envelope;
    private final RenderSink sink;
    private CurveNode node;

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

    public void update(final double time, final double value, final double slope) {
        node = envelope.createNode(time, value, slope, null);
    }

    /** Drops the pending node; nothing was inserted. */
    public void cancel() {
        node = null;
    }
}
