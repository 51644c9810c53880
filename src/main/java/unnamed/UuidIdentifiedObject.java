/*
 * Base for UUID-identified objects used from their owner thread. The UUID starts null and is set
 * quietly by assignUuid or changed through changeUuid, which wraps the change in a
 * UuidChangeTracker record/finish pair when one exists. setUuidInternal acts only on a different
 * UUID: it notifies, stores the value, calls the onUuidChanged hook, then fires value listeners.
 * Listeners live in one static map shared by every instance and keyed by object. An object's entry
 * is dropped on release or when its last listener is removed.
 */
package unnamed;

import unnamed.facet.CoreBase;

import com.drarovan.ramona.core.ChangeEvent;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.UuidChangeTracker;

import java.util.HashMap;
import java.util.UUID;

public abstract class UuidIdentifiedObject extends AbstractPlatformHandle implements CoreProvider
{
	// listener support per object, created on first registration
	private static HashMap valueListeners;
	/**
	 * Null until assignUuid or a change sets it; setUuidInternal compares with
	 * uuid.equals(this.uuid), so a null field always counts as different.
	 */
	protected UUID uuid;

	static final boolean assertionsDisabled;

	protected UuidIdentifiedObject()
	{
		this.uuid = null;
	}

	/**
	 * Sets the field directly, bypassing the thread check, tracker, notification, onUuidChanged
	 * hook and listeners that changeUuid goes through.
	 */
	protected final void assignUuid(final UUID uuid)
	{
		this.uuid = uuid;
	}

	@Override
	public void release()
	{
		// Requires the object not to be released yet. Dropping its map entry before the superclass
		// release means the shared map no longer refers to it.
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(!this.isReleased())) throw new AssertionError();
		}
		if(UuidIdentifiedObject.valueListeners != null)
		{
			UuidIdentifiedObject.valueListeners.remove(this);
		}
		super.release();
	}

	/** The controller the object is bound to, or null. */
	private com.drarovan.ramona.core.Controller controller;

	/** Binds the object to the controller that hands it the changes of its document. */
	protected void bindController(final com.drarovan.ramona.core.Controller controller)
	{
		this.controller = controller;
	}

	public abstract DeviceCore getDeviceCore();

	public BaseCore getBaseCore()
	{
		// Throws unless a subclass overrides it; createChangeEvent, setUuidInternal and the
		// base-core views all depend on it.
		throw new IllegalStateException();
	}

	public ChangeEvent createChangeEvent()
	{
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(this.isOwnerThread())) throw new AssertionError();
		}
		// Each call builds a new event from this object and the base core's note core.
		return new ChangeEvent(this, this.getBaseCore().asNoteCore());
	}

	public UUID getUuid()
	{
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(this.isOwnerThread())) throw new AssertionError();
		}
		return this.uuid;
	}

	public final void changeUuid(final UUID uuid)
	{
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(this.isOwnerThread())) throw new AssertionError();
		}
		// The tracker records the event and new UUID before the change and is finished after it;
		// without a tracker the UUID is applied with nothing recorded.
		final UuidChangeTracker tracker = UuidChangeTracker.forObject(this);
		if(tracker != null)
		{
			tracker.record(this.createChangeEvent(), uuid);
		}
		this.applyUuid(uuid);
		if(tracker != null)
		{
			tracker.finish();
		}
	}

	/**
	 * Overridable step between changeUuid and setUuidInternal, also checked for the owner thread.
	 */
	protected void applyUuid(final UUID uuid)
	{
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(this.isOwnerThread())) throw new AssertionError();
		}
		this.setUuidInternal(uuid);
	}

	protected void setUuidInternal(final UUID uuid)
	{
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(this.isOwnerThread())) throw new AssertionError();
		}
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(uuid != null)) throw new AssertionError();
		}
		// An equal UUID changes nothing. Example: going from u1 to u2 notifies, stores u2, calls
		// onUuidChanged(u1) and fires listeners with (u2, u1); going from u1 to u1 does none of
		// these.
		if(!uuid.equals(this.uuid))
		{
			// Runs before the field changes, so code reached from here still sees the old UUID.
			notifyUuidChanging(this.getBaseCore().asNoteCore(), this, uuid);
			final UUID previousUuid = this.uuid;
			this.uuid = uuid;
			// Receives the previous UUID, which is null on the first change after construction.
			this.onUuidChanged(previousUuid);
			if(UuidIdentifiedObject.valueListeners != null)
			{
				final ChangeSupport support = (ChangeSupport)UuidIdentifiedObject.valueListeners.get(this);
				if(support != null)
				{
					support.fireValueChanged(this.createChangeEvent(), uuid, previousUuid);
				}
			}
		}
	}

	/**
	 * Does nothing here beyond the owner-thread check; overrides receive the previous UUID.
	 */
	protected void onUuidChanged(final UUID uuid)
	{
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(this.isOwnerThread())) throw new AssertionError();
		}
	}

	public void addValueListener(final EventListener eventListener)
	{
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(eventListener != null)) throw new AssertionError();
		}
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(this.isOwnerThread())) throw new AssertionError();
		}
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(!this.isReleased())) throw new AssertionError();
		}
		// The map and this object's ChangeSupport are created on demand, so the first listener of
		// any object pays for both.
		if(UuidIdentifiedObject.valueListeners == null)
		{
			UuidIdentifiedObject.valueListeners = new HashMap();
		}
		ChangeSupport support = (ChangeSupport)UuidIdentifiedObject.valueListeners.get(this);
		if(support == null)
		{
			support = new ChangeSupport();
			UuidIdentifiedObject.valueListeners.put(this, support);
		}
		support.addListener(eventListener);
	}

	/**
	 * Asserts the map exists; with assertions off, a missing map or entry is ignored. Removing the
	 * last listener drops the entry, so a later add creates a fresh ChangeSupport.
	 */
	public void removeValueListener(final EventListener eventListener)
	{
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(this.isOwnerThread())) throw new AssertionError();
		}
		if(!UuidIdentifiedObject.assertionsDisabled)
		{
			if(!FloatCore.isCodeGenEnabled(UuidIdentifiedObject.valueListeners != null)) throw new AssertionError();
		}
		if(UuidIdentifiedObject.valueListeners != null)
		{
			final ChangeSupport support = (ChangeSupport)UuidIdentifiedObject.valueListeners.get(this);
			if(support != null)
			{
				support.removeListener(eventListener);
				if(support.getListenerCount() == 0)
				{
					UuidIdentifiedObject.valueListeners.remove(this);
				}
			}
		}
	}

	/**
	 * asCoreBase, asTypeRef, asAutomationCore and asClip return getBaseCore, so they throw unless
	 * it is overridden. asDeviceRef, asNoteCore, asGroup and clone return the abstract
	 * getDeviceCore.
	 */
	@Override
	public CoreBase asCoreBase()
	{
		return this.getBaseCore();
	}

	@Override
	public AbstractPlatformHandle asPlatformHandle()
	{
		return this;
	}

	@Override
	public Device2 asTypeRef()
	{
		return this.getBaseCore();
	}

	@Override
	public Context2 asDeviceRef()
	{
		return this.getDeviceCore();
	}

	@Override
	public AutomationCore asAutomationCore()
	{
		return this.getBaseCore();
	}

	@Override
	public NoteCore asNoteCore()
	{
		return this.getDeviceCore();
	}

	@Override
	public Group asGroup()
	{
		return this.getDeviceCore();
	}

	@Override
	public Clip2 asClip()
	{
		return this.getBaseCore();
	}

	@Override
	public Object clone()
	{
		return this.getDeviceCore();
	}

	static
	{
		// Evaluated once per class load; when true, every guarded check in this class is skipped.
		assertionsDisabled = !UuidIdentifiedObject.class.desiredAssertionStatus();
	}
}
