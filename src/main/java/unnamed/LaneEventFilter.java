package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the events of a track whose lanes a filter accepts.
 */
final class LaneEventFilter implements RenderContext, EventFilter {
    private final Object track;
    private final LaneFilter filter;
    private final List events = new ArrayList();

    LaneEventFilter(final Object track, final LaneFilter filter) {
        this.track = track;
        this.filter = filter;
    }

    @Override
    public void visit(final ItemFilter item, final PaintTarget target, final int index, final double time,
        final double trackTime, final double start, final double end, final double alpha, final boolean selected)
    {
        if (filter.accepts(item)) {
            events.add(EventRef.of(item, index, time));
        }
    }

    /**
     * The events of the lanes the filter accepts, in the order they were visited.
     */
    public List getEvents() {
        return events;
    }

    /** As the render sink of a timeline player: keeps the inserted items that the lane filter accepts. */
    @Override
    public void onClipInserted(final Object clip) {
        if (filter.accepts(clip)) {
            events.add(clip);
        }
    }
}
