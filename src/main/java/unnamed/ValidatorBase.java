package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A node that is checked after it changes: a change only marks it dirty, and the check runs later
 * while it is enabled.
 */
public abstract class ValidatorBase extends BaseHandle implements Context2 {

    private boolean dirty;

    protected ValidatorBase() {
    }

    /**
     * Marks the node for the next check.
     */
    protected void markDirty() {
        dirty = true;
    }

    /**
     * Whether a change is waiting for the check.
     */
    public boolean isDirty() {
        return dirty;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * The label the node is shown with; null for a node that shows none.
     */
    public LabelValue getLabel() {
        return null;
    }

    /**
     * Whether the node must pass its check; an optional one may be skipped.
     */
    public boolean isRequired() {
        return false;
    }
}
