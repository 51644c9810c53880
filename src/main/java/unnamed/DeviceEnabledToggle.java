/*
 * A GroupToggle that reads and writes the enabled flag kept in a handle's settings. The Group
 * overloads cast to BaseHandle and delegate, and every method acts on its argument, not on the
 * stored device field.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

class DeviceEnabledToggle extends GroupToggle
{
 	final DeviceView  device;
 	
	DeviceEnabledToggle(final DeviceView device)
	{
		super();
		this.device = device;
	}

	public boolean isEnabled(final BaseHandle device) {
		return device.getSettings().isEnabled();
	}

	protected void setEnabled(final BaseHandle device, final boolean isEnabled) {
		device.getSettings().setEnabled(isEnabled);
	}
	
	@Override
	protected void setEnabled(final Group device, final boolean isEnabled) {
		// Throws ClassCastException if the group is not a BaseHandle.
		setEnabled((BaseHandle) device, isEnabled);
	}

	@Override
	public boolean isEnabled(final Group device) {
		return isEnabled((BaseHandle) device);
	}
}
