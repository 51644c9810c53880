package unnamed;

/**
 * The description of a kind of device, as conditions and browsers read it.
 */
public interface DeviceInfo {
}
