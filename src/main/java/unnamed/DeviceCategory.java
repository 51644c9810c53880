package unnamed;

/**
 * Marks the type descriptor of the on/off devices.
 */
public interface DeviceCategory
{
}
