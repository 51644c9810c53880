package unnamed;

/**
 * Context of an insertion of time into an envelope: where the inserted nodes are selected, and
 * the loop range that moves with it.
 */
public interface InsertTimeContext {

    RenderSink getRenderSink();

    RangeValue getLoopRange();
}
