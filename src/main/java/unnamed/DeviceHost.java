package unnamed;

/**
 * Marker type adding nothing to HostBase.
 */
public interface DeviceHost extends HostBase, DeviceHostRef {
}
