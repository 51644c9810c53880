package unnamed;

/**
 * Type of the rhythmic devices: the descriptors of their enabled, division and feel values, and
 * the device seen as its view.
 */
public final class RhythmicDeviceType extends Device2<Object>
{
	public static final RhythmicDeviceType INSTANCE = new RhythmicDeviceType();

	private AtomObserver enabledParameter;
	private AtomObserver divisionParameter;
	private AtomObserver feelParameter;

	private RhythmicDeviceType()
	{
		super("rhythmic_device", 0);
	}

	/** The device seen as its view; views of a device share its values. */
	public Object createView(final Object device)
	{
		return resolve(device);
	}

	public AtomObserver getEnabledParameter()
	{
		if (enabledParameter == null)
			enabledParameter = new AtomObserver("enabled", 1, this, null, new Object[0], false);
		return enabledParameter;
	}

	public AtomObserver getDivisionParameter()
	{
		if (divisionParameter == null)
			divisionParameter = new AtomObserver("division", 2, this, null, new Object[0], false);
		return divisionParameter;
	}

	public AtomObserver getFeelParameter()
	{
		if (feelParameter == null)
			feelParameter = new AtomObserver("feel", 3, this, null, new Object[0], false);
		return feelParameter;
	}
}
