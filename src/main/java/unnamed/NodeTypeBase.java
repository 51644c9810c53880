package unnamed;

/**
 * A type of node, known by a short name, that creates the node for an id under a parent.
 */
public abstract class NodeTypeBase {

    private final String name;

    protected NodeTypeBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract Task createNode(NodeContext context, NodeParent parent, NodeOptions options, String id);
}
