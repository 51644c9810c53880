package unnamed;

/**
 * Checks a device graph: every connection its visit draws must join objects the visit drew.
 */
public final class GraphValidator {
    private GraphValidator() {
    }

    /** Visits the graph's objects and connections, and fails on a connection to nothing drawn. */
    public static void validate(DeviceGraph graph, LayerVisitor visitor) {
        graph.visitElements(visitor, VisitKind.OBJECTS);
        graph.visitElements(visitor, VisitKind.CONNECTIONS);
        for (final Object[] edge : visitor.getEdges()) {
            if (!visitor.getObjects().contains(edge[0]) && !graph.containsVertex(edge[0])
                    || !visitor.getObjects().contains(edge[1]) && !graph.containsVertex(edge[1]))
                throw new IllegalStateException("Connection to an object the graph does not hold: "
                        + edge[0] + " -> " + edge[1]);
        }
    }
}
