/*
 * Holds lanes, a start index and a container, and on perform inserts the lanes into the container
 * one after another in list order.
 */
package unnamed;

import java.util.List;

/**
 * A command that inserts lanes into a lane container at an index.
 */
public class InsertLanesEdit extends CommandHolder {

    private final List lanes;
    private final int insertIndex;
    private final AbstractLaneContainer container;

    public InsertLanesEdit(final List lanes, final int insertIndex, final AbstractLaneContainer container) {
        // The project comes from the container, so the container must be non-null here.
        super(container.getProject());
        this.lanes = lanes;
        this.insertIndex = insertIndex;
        this.container = container;
    }

    public List getLanes() {
        return lanes;
    }

    public int getInsertIndex() {
        return insertIndex;
    }

    @Override
    public void perform() {
        // The index grows per lane, so start 2 with three lanes inserts at 2, 3 and 4; an empty
        // list inserts nothing.
        int index = insertIndex;
        for (final Object lane : lanes) {
            container.insertLane((Lane) lane, index++);
        }
    }
}
