package unnamed;

/**
 * Stops a visit of events at the first event, which it hands on in an {@link EventFoundException}.
 */
final class FirstEventFinder implements RenderContext {
    @Override
    public void visit(final ItemFilter item, final PaintTarget target, final int index, final double time,
        final double trackTime, final double start, final double end, final double alpha, final boolean selected)
    {
        throw new EventFoundException(EventRef.of(item, index, time));
    }
}
