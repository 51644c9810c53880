package unnamed;

/**
 * A named node as its factory copies it: the concrete object behind an AbstractNamedNode.
 */
public abstract class NamedNodeObject extends AbstractNamedNode implements NamedNode, NodeView {

    protected NamedNodeObject() {
    }
}
