package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The edit that slices audio to a drum machine: it writes the drum machine whose key chains take
 * the slices, from the action's start key on.
 */
public class SliceToDrumTrackCommand extends ProductDefinition {
    private final SliceToDrumTrackAction action;

    public SliceToDrumTrackCommand(final SliceToDrumTrackAction action) {
        this.action = action;
    }

    @Override
    protected void write(final MessageWriter writer) {
        writer.write(this.action.getChain());
    }
}
