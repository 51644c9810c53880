package unnamed;

/**
 * The node of an {@link AbstractNodeBase4}, wrapped through {@link NodeType}: a folder view that is also the context
 * and context spec the node's as* methods hand out. (NodeImpl is the timed node of the device tree.)
 */
public abstract class FolderNodeView extends AbstractNodeBase4 implements com.drarovan.ramona.core.Context2, ContextSpec {
    protected FolderNodeView() {
    }
}
