package unnamed;

/**
 * The concrete node a delegating node creates: a generated node of the signal graph.
 */
public abstract class ConcreteNode extends GeneratedNode implements GraphNode {

    protected ConcreteNode() {
    }
}
