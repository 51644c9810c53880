package unnamed;

/**
 * Hands the events of the clips a visit meets on to another visitor, leaving out those the clip end filter rejects.
 */
final class OrderedEventVisitor implements RenderContext {
    private final Object track;
    private final DrawOrder order;
    private final RenderContext next;
    private final LaneFilter endFilter;

    OrderedEventVisitor(final Object track, final DrawOrder order, final RenderContext target, final LaneFilter endFilter) {
        this.track = track;
        this.order = order;
        this.next = target;
        this.endFilter = endFilter;
    }

    @Override
    public void visit(final ItemFilter item, final PaintTarget target, final int index, final double time,
        final double trackTime, final double start, final double end, final double alpha, final boolean selected)
    {
        if (endFilter.accepts(item)) {
            next.visit(item, target, index, time, trackTime, start, end, alpha, selected);
        }
    }

    public DrawOrder getOrder() {
        return order;
    }
}
