package unnamed;

/**
 * Type descriptor of the device slots of a track: it resolves a slot's context to the registered
 * slot node.
 */
public class DeviceSlotType extends DetectorBase implements Registration
{
	public static final DeviceSlotType INSTANCE = new DeviceSlotType("device_slot", 0);

	protected DeviceSlotType(final String name, final int id)
	{
		super(name, id);
	}
}
