package unnamed;

/**
 * The host of a device, seen as a node.
 */
public interface DeviceHostNode {
}
