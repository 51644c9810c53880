package unnamed;

/**
 * A tree node seen as a device.
 */
public interface DeviceObject
{
}
