package unnamed;

import com.drarovan.ramona.core.ProductDefinition;

import java.util.List;

/**
 * Base of the actions that slice audio into the chains of a device, one chain per key from a
 * start key on.
 */
public abstract class SliceActionBase {
    /** The first key whose chain takes a slice. */
    protected int startKey;

    public abstract ContainerRoot getContainerRoot();

    /** The chains that take n slices, in key order. */
    protected abstract List collectDevices(int n);

    /** The command that performs the slicing. */
    public abstract ProductDefinition createCursor(int workflowState);

    public abstract String getName();

    public abstract DrumMachineDevice getChain();

    protected abstract Track2 getChainState();

    public int getStartKey() {
        return this.startKey;
    }
}
