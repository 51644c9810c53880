package unnamed;

import com.drarovan.ramona.core.UndoableAction;

/**
 * The undoable insertion of one lane into a lane container.
 */
public class InsertLaneAction extends UndoableAction {

    final AbstractLaneContainer container;

    public InsertLaneAction(final AbstractLaneContainer container) {
        this.container = container;
    }
}
