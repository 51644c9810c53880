package unnamed;

/**
 * A handler of the device elements observed under a group.
 */
public interface DeviceHandler {
}
