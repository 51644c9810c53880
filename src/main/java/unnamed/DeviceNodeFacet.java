package unnamed;

/**
 * The facet of a model object that is a node of a device tree.
 */
public interface DeviceNodeFacet {
}
