package unnamed;

/**
 * Moves a dragged event to its start time plus the drag offset, never before time zero.
 */
public class DefaultDragMode {

    public void place(final CurveNode node, final double startTime, final double offset) {
        node.setTime(Math.max(0.0, startTime + offset));
    }
}
