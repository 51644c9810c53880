package unnamed;

import com.drarovan.flt.document.core.master.device.OutputPort;
import com.drarovan.ramona.core.ObjectTree;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Shows the device the output ports of its owner's modules.
 */
public class OutputsAdapter {
    private ParameterOwner owner;

    public static OutputsAdapter create() {
        return new OutputsAdapter();
    }

    public ParameterOwner getOwner() {
        return owner;
    }

    public void setOwner(final ParameterOwner owner) {
        this.owner = owner;
    }

    /** The output ports below the owner, depth first. */
    public List getPorts() {
        return ObjectTree.findDescendants(owner, OutputPort.class, null).collect(Collectors.toList());
    }
}
