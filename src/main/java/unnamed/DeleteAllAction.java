package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * Deletes all automation of an automation lane, in its event lanes and its clip lanes.
 */
public class DeleteAllAction extends ProductDefinition {
    private final AutomationLane lane;

    public DeleteAllAction(final AutomationLane lane) {
        this.lane = lane;
    }

    public AutomationLane getLane() {
        return this.lane;
    }

    /** Writes the lanes the edit clears: the lane's event lanes, then its clip lanes. */
    @Override
    protected void write(final MessageWriter writer) {
        AutomationLane.access$1400(this.lane, writer);
    }
}
