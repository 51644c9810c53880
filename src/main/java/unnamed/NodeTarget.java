package unnamed;

/**
 * A node as the target of a core node: the module that the node resolves to.
 */
public abstract class NodeTarget extends ModuleBase2 {

    protected NodeTarget() {
    }
}
