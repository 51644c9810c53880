package unnamed;

/**
 * Source node whose primary source is a track or device with a routing of its own (its sidechain
 * source is routed from there).
 */
public interface DualSourceNode extends SourceNode, PrimarySourceHolder {
    RoutingOwner getPrimarySource();
}
