package unnamed;

/**
 * A device that converts nodes for its target. It is set up in two steps, the base part and then
 * the subclass's configure; once complete it holds the node resolved for its target, of the class
 * the subclass names.
 */
public abstract class NodeConverterBase extends BaseDevice3 {

    private NodeBase node;

    private Class nodeClass;

    protected NodeConverterBase() {
    }

    /**
     * Sets up the base part: no node is held yet.
     */
    protected void asPluginWindow() {
        this.node = null;
        this.nodeClass = null;
    }

    /**
     * Sets up the subclass part: records the class of node this converter makes.
     */
    protected void configure() {
        this.nodeClass = getNodeClass();
    }

    /**
     * Resolves the node for this converter's target, unless the held node is already of the
     * converter's node class.
     */
    protected void complete() {
        if (this.nodeClass == null || !this.nodeClass.isInstance(this.node)) {
            this.node = resolveNode(getTarget(), this.node);
        }
    }

    /** The node this converter resolved for its target. */
    public NodeBase getNode() {
        return this.node;
    }

    /** The node for target: node itself when it fits, else a new one built from it or the target. */
    protected abstract NodeBase resolveNode(Target target, NodeBase node);

    /** The class of the nodes this converter makes. */
    protected abstract Class getNodeClass();
}
