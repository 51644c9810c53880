package unnamed;

/**
 * The node a node descriptor creates: a checked node of the signal graph.
 */
public abstract class DescriptorGraphNode extends AbstractValidator implements GraphNode {

    protected DescriptorGraphNode() {
    }
}
