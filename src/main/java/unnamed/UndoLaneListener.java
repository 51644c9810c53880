package unnamed;

/**
 * Undo listener of a lane container: when the undo step ends, the lanes recorded as changed are
 * placed again (emptied lanes leave the container) and the record starts over.
 */
public class UndoLaneListener implements Runnable {

    final AbstractLaneContainer container;

    public UndoLaneListener(final AbstractLaneContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        final java.util.Set lanes = container.undoLanes;
        container.undoLanes = null;
        if (lanes != null) {
            container.updateLanes(lanes);
        }
    }
}
