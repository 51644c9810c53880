package unnamed;

import com.drarovan.flt.document.core.master.device.SlotList;
import com.drarovan.ramona.core.Group;

/**
 * A model object that can stand in a device graph: it finds its owners, answers for the facets
 * it has, and reports the state checks the generated accessors assert. A handle has no input
 * slots unless a subclass declares them.
 */
public abstract class BaseHandle extends BaseObject implements EnabledSettings
{
	protected BaseHandle()
	{
	}

	/** Whether the handle's device is switched on; it is until switched off. */
	private boolean enabled = true;

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(final boolean enabled)
	{
		this.enabled = enabled;
	}

	/** The settings of the handle's device, which keep its enabled state: the handle's own. */
	public EnabledSettings getSettings()
	{
		return this;
	}

	// State checks.

	/**
	 * Usable: not disposed and used on the thread that owns it.
	 */
	public boolean isValid()
	{
		return !isDisposed() && isValidThread();
	}

	public boolean isValidState()
	{
		return !isDisposed();
	}

	public boolean isOnMainThread()
	{
		return isValidThread();
	}

	public boolean isOwnerThread()
	{
		return isValidThread();
	}

	/**
	 * Attached to its owner and not disposed.
	 */
	public boolean isLive()
	{
		return isAttached() && !isDisposed();
	}

	/**
	 * A handle is set up before it is attached to its owner.
	 */
	public boolean isInitializing()
	{
		return !isAttached() && !isDisposed();
	}

	public boolean isBound()
	{
		return isAttached();
	}

	/**
	 * While its listeners hear a change, a handle takes no further change.
	 */
	public boolean isFrozen()
	{
		return isNotifying();
	}

	public boolean isSealed()
	{
		return isFrozen();
	}

	public boolean isWritable()
	{
		return isValid() && !isFrozen();
	}

	// Set-up hooks; the base handle has no defaults or derived state of its own.

	/**
	 * Attaches the objects a new handle starts with.
	 */
	protected void attachDefaults()
	{
	}

	/**
	 * The set-up chain's name for attachDefaults, as the factories call it between initBase and
	 * completeInit: attaches the objects a new handle starts with.
	 */
	protected void attach()
	{
		attachDefaults();
	}

	/**
	 * Brings the state derived from the handle's attachments back to its start.
	 */
	protected void resetState()
	{
	}

	/**
	 * Brings the state derived from the handle's attachments up to date.
	 */
	protected void refreshState()
	{
	}

	protected static boolean check(final boolean condition)
	{
		return condition;
	}

	// Owners and facets.

	public boolean isDescendantOf(final Object ancestor)
	{
		for (Group g = getParent(); g != null; g = g.getParent())
			if (g == ancestor)
				return true;
		return false;
	}

	public boolean isOwnedBy(final Object owner)
	{
		return this == owner || isDescendantOf(owner);
	}

	/** The owner of the handle: the group it sits in, or null while it is not attached. */
	public DeviceMarker5 getOwner()
	{
		return getParent();
	}

	public boolean belongsTo(final Object model)
	{
		return isOwnedBy(model);
	}

	public <T> T getAs(final Class<T> type)
	{
		return type.isInstance(this) ? type.cast(this) : null;
	}

	public boolean hasAs(final Class type)
	{
		return getAs(type) != null;
	}

	/**
	 * Two handles match when they are of the same class and carry the same name.
	 */
	public boolean matches(final BaseHandle other)
	{
		if (other == null || other.getClass() != getClass())
			return false;
		final String a = getNameRaw();
		final String b = other.getNameRaw();
		return a == null ? b == null : a.equals(b);
	}

	// Slots, for handles that take inputs.

	/**
	 * The input slots of this handle, or null when it takes none.
	 */
	public SlotList getSlots()
	{
		return null;
	}

	public SlotState getSlotState(final int index)
	{
		throw new IndexOutOfBoundsException("no slot " + index);
	}

	/**
	 * How many of the slots are head slots, which are cleared when their source is gone.
	 */
	public int getHeadCount()
	{
		return 0;
	}

	/**
	 * Whether the handle takes part when the graph rebuilds its links: handles with slots do.
	 */
	public boolean needsReconnect()
	{
		return getSlots() != null;
	}

	/**
	 * A handle whose listeners are hearing a change is in the middle of it.
	 */
	public boolean isDirty()
	{
		return isNotifying();
	}

	/**
	 * Whether the link sources of its graph link to it: a live handle that is no link source
	 * itself.
	 */
	public boolean isLinkable()
	{
		return isLive() && !(this instanceof LinkSource);
	}

	/**
	 * Links live in the graph, so a handle keeps none of its own to drop when the graph is rebuilt.
	 */
	public void unlinkFrom(final DeviceGraph graph)
	{
	}
}
