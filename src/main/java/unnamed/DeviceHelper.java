package unnamed;

/**
 * Helps a device module: it is set up with the session's root node and the device host.
 */
public interface DeviceHelper extends HelperView {

    void init(Object rootNode, DeviceHost host);
}
