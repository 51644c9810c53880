package unnamed;

import com.drarovan.flt.document.core.master.device.ModuleContainer;

/**
 * The module container at the root of a device graph; its output is the graph's.
 */
public abstract class OutputRootContainer extends ModuleContainer {
    private final OutputRef outputRef = new OutputRef();

    protected OutputRootContainer() {
    }

    public OutputRef getOutputRef() {
        return outputRef;
    }
}
