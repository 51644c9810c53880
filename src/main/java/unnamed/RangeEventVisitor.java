/*
 * Filters a render visit by time. Each visited event whose chosen bounds lie inside the range, and
 * that both lane filters accept, is passed on to the next context with the same arguments; any
 * other event is dropped.
 */
package unnamed;

/**
 * Hands on the events that lie in a time range, with or without the events on its bounds.
 */
final class RangeEventVisitor implements RenderContext {
    private final double startTime;
    private final double endTime;
    private final boolean includeStart;
    private final boolean includeEnd;
    private final LaneFilter endFilter;
    private final LaneFilter startFilter;
    private final boolean useEventStart;
    private final boolean useEventEnd;
    private final RenderContext next;

    RangeEventVisitor(final double startTime, final double endTime, final boolean includeStart, final boolean includeEnd,
        final LaneFilter endFilter, final LaneFilter startFilter, final boolean useEventStart, final boolean useEventEnd,
        final RenderContext target)
    {
        this.startTime = startTime;
        this.endTime = endTime;
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
        this.endFilter = endFilter;
        this.startFilter = startFilter;
        this.useEventStart = useEventStart;
        this.useEventEnd = useEventEnd;
        this.next = target;
    }

    @Override
    public void visit(final ItemFilter item, final PaintTarget target, final int index, final double time,
        final double trackTime, final double start, final double end, final double alpha, final boolean selected)
    {
        // With both use flags off, only the event's time is tested. For example, take the range 4
        // to 8 with includeStart true and includeEnd false, and an event spanning 4 to 8 with both
        // flags on: 4 >= 4 passes, but 8 < 8 fails, so the event is dropped.
        final double from = useEventStart ? start : time;
        final double to = useEventEnd ? end : time;
        final boolean afterStart = includeStart ? from >= startTime : from > startTime;
        final boolean beforeEnd = includeEnd ? to <= endTime : to < endTime;
        if (afterStart && beforeEnd && startFilter.accepts(item) && endFilter.accepts(item)) {
            next.visit(item, target, index, time, trackTime, start, end, alpha, selected);
        }
    }
}
