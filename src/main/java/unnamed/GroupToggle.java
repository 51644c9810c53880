package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Reads and sets an on/off state of a group, such as whether a device is enabled.
 */
public abstract class GroupToggle
{
	protected GroupToggle()
	{
	}

	public abstract boolean isEnabled(Group group);

	protected abstract void setEnabled(Group group, boolean enabled);

}
