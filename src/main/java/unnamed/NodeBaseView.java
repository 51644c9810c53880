package unnamed;

/**
 * The node view of an {@link AbstractNodeBase}, resolved through {@link NodeKind}: the model node that
 * AbstractNodeBase.asNode hands out under its NodeBase, Meter and Grouping faces.
 */
public abstract class NodeBaseView extends AbstractNodeBase implements NodeView {
    protected NodeBaseView() {
    }
}
