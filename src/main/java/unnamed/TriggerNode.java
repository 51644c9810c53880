package unnamed;

/**
 * A trigger node as its port type resolves it.
 */
public abstract class TriggerNode extends TriggerNodeBase implements PortNode, com.drarovan.ramona.core.Context2 {

    protected TriggerNode() {
    }
}
