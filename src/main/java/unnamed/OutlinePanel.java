package unnamed;

/**
 * The outline drawn around a node, in colours run through a tint.
 */
public class OutlinePanel {

    private final Object node;
    private Matrix tint;

    protected OutlinePanel(Object node) {
        this.node = node;
    }

    public static OutlinePanel forNode(Object node) {
        return new OutlinePanel(node);
    }

    public Object getNode() {
        return node;
    }

    public void setTint(Matrix tint) {
        this.tint = tint;
    }

    public Matrix getTint() {
        return tint;
    }
}
