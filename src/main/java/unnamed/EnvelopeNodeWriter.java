package unnamed;

import java.util.List;

/**
 * Writes nodes into an envelope: each node is shifted by the time offset and inserted in time
 * order; unless the writer keeps them, the envelope's nodes in the written range are replaced.
 */
public class EnvelopeNodeWriter extends NodeWriter {

    private final AutomationEnvelope envelope;
    private final PresetSlot settings;
    private final double timeOffset;
    private final boolean keepExisting;

    public EnvelopeNodeWriter(final AutomationEnvelope envelope, final PresetSlot settings, final double timeOffset,
        final boolean keepExisting) {
        this.envelope = envelope;
        this.settings = settings;
        this.timeOffset = timeOffset;
        this.keepExisting = keepExisting;
    }

    @Override
    protected void write(final List<CurveNode> nodes) {
        if (nodes.isEmpty()) {
            return;
        }
        // A negative offset means the nodes already carry their final times.
        final double offset = timeOffset < 0.0 ? 0.0 : timeOffset;
        if (!keepExisting) {
            final double start = nodes.get(0).getTime() + offset;
            final double end = nodes.get(nodes.size() - 1).getTime() + offset;
            for (int i = envelope.eventCount() - 1; i >= 0; i--) {
                final CurveNode existing = envelope.eventAt(i);
                if (existing.getTime() >= start && existing.getTime() <= end) {
                    envelope.removeEvent((TimedEvent) existing, true);
                }
            }
        }
        for (final CurveNode node : nodes) {
            node.setTime(node.getTime() + offset);
            int index = 0;
            while (index < envelope.eventCount() && envelope.eventAt(index).getTime() <= node.getTime()) {
                index++;
            }
            envelope.insertNodeAt(node, index, null);
        }
    }
}
