/*
 * Shows an audio clip event's amount as a boolean: any nonzero amount reads as true. Writing true
 * sets a fixed amount and writing false sets zero.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

class ToggleAdapter extends BooleanPropertyAdapter
{
	final ToggleOwner target;

	ToggleAdapter(final ToggleOwner target)
	{
		this.target = target;
	}

	public boolean getValue(final AudioClipEvent group)
	{
		// Only an exact 0.0 reads as false; any negative or tiny amount reads as true.
		return group.getAmount() != 0.0;
	}

	protected void setValue(final AudioClipEvent group, final boolean state)
	{
		// Writing true and then reading gives true because the stored value is nonzero.
		double value = state ? 0.007 : .0;
		group.setAmount(value);
	}

	@Override
	protected void setValue(final Group group, final boolean state)
	{
		// The cast throws ClassCastException for any group that is not an AudioClipEvent.
		setValue((AudioClipEvent) group, state);
	}

	@Override
	public boolean getValue(final Group group)
	{
		return getValue((AudioClipEvent) group);
	}
}
