package unnamed;

import com.drarovan.ramona.core.UndoableAction;

/**
 * The undoable step that moves lanes into a lane container.
 */
public class InsertLanesAction extends UndoableAction {
    private final AbstractLaneContainer container;

    public InsertLanesAction(final AbstractLaneContainer container) {
        this.container = container;
    }

    public AbstractLaneContainer getContainer() {
        return this.container;
    }
}
