package unnamed;

/**
 * A callback for the plug-in devices observed under a group.
 */
public interface DeviceCallback {
}
