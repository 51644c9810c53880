package unnamed;

import com.drarovan.flt.document.core.master.device.InputPort;
import com.drarovan.ramona.core.ObjectTree;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Shows the device the input ports of its owner's modules.
 */
public class InputsAdapter {
    private ParameterOwner owner;

    public static InputsAdapter create() {
        return new InputsAdapter();
    }

    public ParameterOwner getOwner() {
        return owner;
    }

    public void setOwner(final ParameterOwner owner) {
        this.owner = owner;
    }

    /** The input ports below the owner, depth first. */
    public List getPorts() {
        return ObjectTree.findDescendants(owner, InputPort.class, null).collect(Collectors.toList());
    }
}
