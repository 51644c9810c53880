/*
 * Gathers the event references from first to last, both included, in visit order, then ends the
 * visit by throwing. Each visited item, index and time become a reference that is compared by
 * equals.
 */
package unnamed;

import java.util.Collection;

/**
 * Collects the events from one event to another, both included, then stops the visit.
 */
final class RangeEventCollector implements RenderContext {
    private final EventRef first;
    private final EventRef last;
    private final Collection destination;
    /**
     * Starts false and only ever turns true. If last is met before first, nothing is added and the
     * visit still ends there.
     */
    private boolean collecting;

    RangeEventCollector(final EventRef first, final EventRef last, final Collection destination) {
        this.first = first;
        this.last = last;
        this.destination = destination;
    }

    @Override
    public void visit(final ItemFilter item, final PaintTarget target, final int index, final double time,
        final double trackTime, final double start, final double end, final double alpha, final boolean selected)
    {
        final EventRef ref = EventRef.of(item, index, time);
        if (ref.equals(first)) {
            collecting = true;
        }
        if (collecting) {
            destination.add(ref);
        }
        if (ref.equals(last)) {
            throw new VisitAbortedException();
        }
    }
}
