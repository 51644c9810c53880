package unnamed;

/**
 * A node of the view tree: components, the nodes of models and the delegates of documents that
 * views are built of.
 */
public abstract class ViewNode extends ElementObject implements Paintable {
    protected ViewNode() {
    }

    /** Shows the node again; a node that draws nothing has nothing to redo. */
    void refresh() {
    }
}
