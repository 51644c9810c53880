package unnamed;

import com.drarovan.flt.document.core.iface.SelectableNode;

/**
 * A selection of one node, as a consumer of nodes is handed it.
 */
public class NodeSelection {

    private SelectableNode node;

    protected NodeSelection() {
    }

    public static NodeSelection create() {
        return new NodeSelection();
    }

    public void initialize(SelectableNode node) {
        assert Assertions3.check(node != null);
        this.node = node;
    }

    public SelectableNode getNode() {
        return node;
    }
}
