package unnamed;

/**
 * Describes the type of a device.
 */
public interface DeviceTypeDescriptor {
}
