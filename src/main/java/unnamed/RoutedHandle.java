package unnamed;

/**
 * A handle that routes each of its inputs on to another handle of the graph.
 */
public interface RoutedHandle {

    RouteResult route(DeviceGraph graph, int index);

    /** What a slot routed through input index falls back to when the route finds no handle. */
    Object getDefaultTarget(int index);
}
