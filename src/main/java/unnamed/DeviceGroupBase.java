package unnamed;

/**
 * Base of the device group classes: a modulation target that groups devices.
 */
public abstract class DeviceGroupBase extends ModulationTarget implements LayeredObject
{
	protected DeviceGroupBase()
	{
	}
}
