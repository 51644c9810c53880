package unnamed;

/**
 * The controller of the devices that a view controller is attached to.
 */
public interface DeviceController
{
}
