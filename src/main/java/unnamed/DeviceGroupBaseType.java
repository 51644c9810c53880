package unnamed;

/**
 * Marks the type descriptor of the device groups.
 */
public interface DeviceGroupBaseType
{
}
