package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A device of a chain that is shown under a label: it is named when set up, finds the devices
 * around it by type, and tells what chain, type and device it stands for.
 */
public abstract class LabeledDeviceBase extends Group
{
	private String name;
	private boolean deviceInitialized;

	protected LabeledDeviceBase()
	{
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	/** The name set up for the device, or null. */
	public String getLabelText()
	{
		return name;
	}

	/** Marks the device's own state as set up. */
	protected void initDevice()
	{
		deviceInitialized = true;
	}

	/** Ends the creation of the device. */
	protected void finishCreate()
	{
		finishCreation();
	}

	/** Whether the device was set up and its creation finished. */
	public boolean getCheckValue()
	{
		return deviceInitialized && isCreated();
	}

	/** The nearest enclosing object of the type, or null. */
	public Object findOfType(final Class type)
	{
		return findAncestor(type);
	}

	/** Whether the device is shown; subclasses that may hide themselves say so. */
	protected boolean isVisible()
	{
		return true;
	}

	/** The device's text: its label. */
	public String getText()
	{
		return getLabelText();
	}

	public abstract LabelValue getDeviceChain();

	public abstract String getDisplayName();

	public abstract unnamed.descriptor.TypeInfo getTypeInfo();

	public abstract void acceptVisitor(ElementVisitor visitor);

	public abstract TrackContainer getDevice();
}
