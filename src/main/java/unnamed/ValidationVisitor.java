package unnamed;

/**
 * Visits a device graph to check it: it records the objects and connections, to be checked by
 * GraphValidator.
 */
public class ValidationVisitor extends LayerVisitor {
    private final DeviceGraph graph;

    public ValidationVisitor(DeviceGraph graph) {
        this.graph = graph;
    }

    public DeviceGraph getGraph() {
        return graph;
    }
}
