package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A node with two input and two output ports, as a context of the model. Concrete dual-port
 * nodes derive from it.
 */
public abstract class DualPortNode extends AbstractDualPortNode implements Context2 {

    protected DualPortNode() {
    }
}
