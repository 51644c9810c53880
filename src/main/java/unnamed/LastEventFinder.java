package unnamed;

/**
 * Remembers the last event of a visit of events.
 */
final class LastEventFinder implements RenderContext {
    private EventRef result;

    @Override
    public void visit(final ItemFilter item, final PaintTarget target, final int index, final double time,
        final double trackTime, final double start, final double end, final double alpha, final boolean selected)
    {
        this.result = EventRef.of(item, index, time);
    }

    /**
     * The last event visited, or null.
     */
    public EventRef getResult() {
        return result;
    }
}
