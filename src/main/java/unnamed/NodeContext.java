package unnamed;

/**
 * The context a node is shown in: its name and the device behind it, if any.
 */
public interface NodeContext extends unnamed.facet.TrackContainer {

    String getName();

    /** Null when no device stands behind the node. */
    Device getDevice();
}
