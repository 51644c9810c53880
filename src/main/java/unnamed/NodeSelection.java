package unnamed;

/**
 * Node selection, as its callers use it.
 */
public class NodeSelection {

    public NodeSelection() {
    }

    public static NodeSelection create() {
        return new NodeSelection();
    }
}
