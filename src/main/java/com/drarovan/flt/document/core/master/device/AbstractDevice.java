package com.drarovan.flt.document.core.master.device;

import java.util.HashMap;
import java.util.List;

import unnamed.AttachedTarget;
import unnamed.PortedDevice;
import unnamed.ChangeSupport;
import unnamed.BaseObject;
import unnamed.FloatCore;
import unnamed.EventListener;
import unnamed.BaseHandle;
import unnamed.Device2;
import unnamed.AtomObserver;
import unnamed.Clip2;
import unnamed.Track4;
import unnamed.Host;
import unnamed.HostDevice;
import unnamed.View;
import unnamed.TextContext;
import unnamed.HostSettings;

public abstract class AbstractDevice extends DeviceContainer implements
		PortedDevice {

	/**
	 * One shared map for all instances, keyed by device; it stays null until the first listener is
	 * added, so devices without listeners cost nothing.
	 */
	private static HashMap listenerMap;

	protected AttachedNode attachedNode;

	/**
	 * Default constructor.
	 */
	protected AbstractDevice() {
		super();
	}

	protected final void initState() {
	}

	@Override
	public void dispose() {
		assert (FloatCore.isCodeGenEnabled(!isDisposed()));
		// Drops this device's listener entry so the static map does not keep a disposed device
		// reachable.
		if (listenerMap != null)
			listenerMap.remove(this);
		super.dispose();
	}

	public ModulatorList getRamonaCore() {
		return (ModulatorList) DeviceSchema.INSTANCE.wrapCore(
				(com.drarovan.ramona.core.Context2) (ModulatorList) this);
	}

	public DeviceSchema getContext() {
		return DeviceSchema.INSTANCE;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List getInputPorts() {
		return super.getInputPorts();
	}

	public Modulator findInputPort(int index) {
		return (Modulator) super.getInputPortAt(index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List getOutputPorts() {
		return super.getOutputPorts();
	}

	public Modulator findOutputPort(int index) {
		return (Modulator) super.getOutputPortAt(index);
	}

	public Host getHost() {
		return (Host) super.getHostDevice();
	}

	public AttachedNode getAttachedNode() {
		assert (FloatCore.isCodeGenEnabled((isStructureLocked())));
		return this.attachedNode;
	}

	protected void attachNode(final AttachedTarget node) {
		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));
		setAttachedNode(node);
	}

	protected void setAttachedNode(final AttachedTarget node) {
		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));
		assert (FloatCore.isCodeGenEnabled(node == null || node instanceof AttachedNode));

		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));
		updateAttachedNode((AttachedNode) node);
	}

	protected void updateAttachedNode(final AttachedNode node) {
		assert (FloatCore.isCodeGenEnabled(node == null || node instanceof AttachedNode));
		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));

		// Only a real change goes on; setting the same node again, or null over null, fires
		// nothing and leaves the attachment as it is.
		if (((this.attachedNode == null && node != null) || (this.attachedNode != null && !this.attachedNode
				.equals(node)))) {

			// The changing notice is fired before the field is written, so receivers still see the
			// old node through this device.
			fireAttachmentChanging(this.getContext().getPropertyContext(),
					this, node, true);

			// Keep the old node so it can be passed to the subclass hook and the listeners and
			// then detached last.
			final AttachedNode old = this.attachedNode;
			this.attachedNode = node;

			if (this.attachedNode != null) {
				// Attach and bind happen before the hook and listeners run, so they see the new
				// node fully wired.
				this.attachedNode
						.attach(this.getContext().getPropertyContext(), this);

				this.bindNode(this.attachedNode);
			}

			// Allow subclass to do something here
			onAttachedNodeChanged(old);

			// Fire event to regular listeners
			if (listenerMap != null) {
				final ChangeSupport listeners = (ChangeSupport) listenerMap
						.get(this);

				if (listeners != null) {
					listeners.fireValueChanged(new com.drarovan.ramona.core.Reference(
							this, this.getContext().getPropertyContext()),
							node, old);
				}
			}

			// The old node is detached only after every notification, so receivers can still
			// inspect it while handling the change.
			if (old != null) {
				old.detach((AtomObserver) null, (com.drarovan.ramona.core.Group) null);
			}
		}
	}

	/**
	 * Hook for subclasses, called once per real change with the previous node, which may be null.
	 */
	protected void onAttachedNodeChanged(final AttachedNode old) {
		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));
	}

	@SuppressWarnings("unchecked")
	public void addListener(final EventListener p) {
		assert (FloatCore.isCodeGenEnabled(p != null));
		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));
		assert (FloatCore.isCodeGenEnabled(!isDisposed()));

		// When setting a listener, initialize the listener map.
		if (listenerMap == null)
			listenerMap = new HashMap();

		ChangeSupport list = (ChangeSupport) listenerMap.get(this);
		if (list == null) {
			list = new ChangeSupport();
			listenerMap.put(this, list);
		}

		list.addListener(p);
	}

	public void removeListener(final EventListener p) {
		assert (FloatCore.isCodeGenEnabled(p != null));
		assert (FloatCore.isCodeGenEnabled(this.isStructureLocked()));
		assert (FloatCore.isCodeGenEnabled(listenerMap != null));

		if (listenerMap != null) {
			final ChangeSupport list = (ChangeSupport) listenerMap.get(this);
			if (list != null) {
				list.removeListener(p);
				// The entry is removed when its last listener goes, keeping the map limited to
				// devices with listeners.
				if (list.getListenerCount() == 0)
					listenerMap.remove(this);
			}
		}
	}

	/**
	 * Creates the editor for this device.
	 */
	public abstract Editor createEditor(final int zone, final int index,
			final Object data, final Object context);

	/**
	 * Create a state capturing this device before removal.
	 * 
	 * @return A new state
	 */
	public com.drarovan.ramona.core.DeviceState createBeforeState() {
		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));
		return new com.drarovan.ramona.core.DeviceState(this, getContext().getStateSchema());
	}

	/**
	 * Runs {@link #doRemove()} with undo recording.
	 */
	@Override
	public final void removeWithUndo() {
		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));
		final com.drarovan.ramona.core.UndoScope rec = com.drarovan.ramona.core.UndoScope
				.forTarget(this);

		if (rec != null) {
			rec.record(createBeforeState(), null);
		}

		doRemove();

		if (rec != null) {
			rec.commit();
		}
	}

	protected abstract void doRemove();

	/**
	 * Create a state capturing this device for adding.
	 * 
	 * @return A new state
	 */
	public com.drarovan.ramona.core.DeviceState createAfterState() {
		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));
		return new com.drarovan.ramona.core.DeviceState(this, getContext().getNodeSchema());
	}

	/**
	 * Runs {@link #doAdd()} with undo recording.
	 */
	@Override
	public final void addWithUndo() {
		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));
		final com.drarovan.ramona.core.UndoScope rec = com.drarovan.ramona.core.UndoScope
				.forTarget(this);

		if (rec != null) {
			rec.record(createAfterState(), null);
		}

		doAdd();

		if (rec != null) {
			rec.commit();
		}
	}

	protected abstract void doAdd();

	@Override
	public com.drarovan.ramona.core.Context2 getCoreRef() {
		return getRamonaCore();
	}

	@Override
	public Device2 getDocumentContext() {
		return getContext();
	}

	@Override
	public HostDevice getHostDevice() {
		return getHost();
	}

	@Override
	public Device getOutputPortAt(int index) {
		return findOutputPort(index);
	}

	@Override
	public Device getInputPortAt(int index) {
		return findInputPort(index);
	}

	@Override
	public SchemaNode getContextNode() {
		return getContext();
	}

	@Override
	public DeviceContainer getCoreDevice() {
		return getRamonaCore();
	}

	@Override
	public TextContext getDeviceContext() {
		return getContext();
	}

	@Override
	public BaseHandle getCoreEntity() {
		return getRamonaCore();
	}

	@Override
	public Track4 getSchema() {
		return getContext();
	}

	@Override
	public BaseObject getCoreParent() {
		return getRamonaCore();
	}

	@Override
	public com.drarovan.ramona.core.Group getCoreOwner() {
		return getRamonaCore();
	}

	@Override
	public Clip2 getPropertyContext() {
		return getContext();
	}

	/**
	 * Returns the wrapped core view rather than a copy.
	 */
	@Override
	public Object clone() {
		return getRamonaCore();
	}

	@Override
	public View createView(int arg0, int arg1, Object arg2, Object arg3) {
		return createEditor(arg0, arg1, arg2, arg3);
	}

	@Override
	public AttachedTarget getNode() {
		return getAttachedNode();
	}

	@Override
	public HostSettings getHostSettings() {
		return getHost();
	}
}
