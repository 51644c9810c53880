package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * A node of the launcher, such as a slot or a scene: the document it is in, its ancestors, and
 * launching it.
 */
public interface NodeFacet {

    NodeContext getContext();

    /** The nearest ancestor of the type, or null. */
    <T> T getAncestor(Class<T> type);

    void launch(boolean quantized);

    /** Shows that a controller is on the node. */
    void startIndicating();

    void stopIndicating();

    /** Where a node is: its document. */
    interface NodeContext {
        ProjectDocument getDocument();
    }
}
