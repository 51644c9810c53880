package unnamed;

import com.drarovan.ramona.core.ProductDefinition;

/**
 * The undoable step a time-scale action runs in: begun on the project under the action's label,
 * the scaling is made, and finishing it records the step.
 */
final class OffsetDispatchHandler extends ProductDefinition {
    private final ScaleTimeAction action;

    OffsetDispatchHandler(final ScaleTimeAction action) {
        this.action = action;
    }

    /** The action whose scaling this step records. */
    ScaleTimeAction getAction() {
        return action;
    }
}
