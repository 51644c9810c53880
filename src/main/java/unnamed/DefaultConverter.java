/*
 * Node converter whose resolved nodes are always DefaultNode instances; create runs initialize,
 * then complete, then an assertion-only root check, in that order.
 */
package unnamed;

public class DefaultConverter extends NodeConverterBase implements Target {
    static final boolean assertionsDisabled = !DefaultConverter.class.desiredAssertionStatus();

    public static DefaultConverter create() {
        DefaultConverter converter = new DefaultConverter();
        converter.initialize();
        converter.complete();
        if (!assertionsDisabled && !Asserts.isValidRoot(converter.getNode())) {
            throw new AssertionError();
        }
        return converter;
    }

    protected DefaultConverter() {
    }

    protected final void initialize() {
        super.asPluginWindow();
        this.configure();
    }

    @Override
    protected NodeBase resolveNode(Target target, NodeBase node) {
        // A node that is already a DefaultNode is returned unchanged. Any other node is replaced
        // by a new DefaultNode carrying its source and target, and a null node takes source and
        // target from the target argument instead.
        if (node instanceof DefaultNode) {
            return node;
        }
        DefaultNode result = DefaultNode.create();
        if (node != null) {
            result.setSource(node.getSource());
            result.setTarget(node.getTarget());
        } else {
            result.setSource(target.getSource());
            result.setTarget(target.getTarget());
        }
        return result;
    }

    @Override
    protected Class getNodeClass() {
        return DefaultNode.class;
    }
}
