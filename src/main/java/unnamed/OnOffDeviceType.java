package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type descriptor of the on/off devices; each device finds itself through the single
 * instance.
 */
public class OnOffDeviceType extends SpecialBooleanValueAtom implements DeviceCategory, DeviceInfo
{
	public static final OnOffDeviceType TYPE = new OnOffDeviceType();

	private OnOffDeviceType()
	{
		super("on_off_device", 0);
	}

	/**
	 * The device given, as an instance of this type.
	 */
	public Object resolve(final Object device)
	{
		return asInstance(device);
	}
}
