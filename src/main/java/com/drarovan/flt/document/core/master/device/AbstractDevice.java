/*
 * Base for devices whose ports, host and attached node are reached through a wrapped core and the
 * DeviceSchema singleton. Most interface accessors delegate to getRamonaCore() or getContext().
 * The port and host getters call super so that they do not recurse into their own overrides. A
 * static map, shared by every instance, holds one ChangeSupport per device that has listeners, and
 * updateAttachedNode fires to it when the attachment changes. Removal and addition run through
 * undo recording when an UndoScope exists, and document reading turns each element into a device,
 * with one reference map shared per read context.
 */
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
	 * Shared by all devices and keyed by device; created on the first addListener. An entry leaves
	 * on dispose or when the device's last listener is removed, so a device with no listeners has
	 * no entry.
	 */
	private static HashMap listenerMap;

	/**
	 * Current attachment, null when there is none; changed only through updateAttachedNode so that
	 * events, binding and detaching stay in step.
	 */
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
		// Like every FloatCore check in this class, it sits inside an assert and runs only when
		// assertions are enabled.
		assert (FloatCore.isCodeGenEnabled(!isDisposed()));
		// The device's listener set is dropped from the static map before super.dispose();
		// otherwise the map would keep the disposed device and its listeners reachable.
		if (listenerMap != null)
			listenerMap.remove(this);
		super.dispose();
	}

	public ModulatorList getRamonaCore() {
		// The double cast requires each concrete subclass to be a ModulatorList; any other
		// subclass fails here with a ClassCastException.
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
		// Calls super.getInputPortAt because this class overrides getInputPortAt to call this
		// method, and calling the override would recurse without end. The cast requires each input
		// port to be a Modulator.
		return (Modulator) super.getInputPortAt(index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List getOutputPorts() {
		return super.getOutputPorts();
	}

	public Modulator findOutputPort(int index) {
		// Same pattern as findInputPort: super avoids recursing through the getOutputPortAt
		// override.
		return (Modulator) super.getOutputPortAt(index);
	}

	public Host getHost() {
		// super.getHostDevice is needed because getHostDevice is overridden below to return
		// getHost().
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

		// A change is detected with equals, not identity: null to A and A to null both proceed,
		// since A.equals(null) is false, while A to an equal A and null to null do nothing and
		// fire no events.
		if (((this.attachedNode == null && node != null) || (this.attachedNode != null && !this.attachedNode
				.equals(node)))) {

			// Announced before the field changes, so receivers still see the old attachment in
			// place.
			fireAttachmentChanging(this.getContext().getPropertyContext(),
					this, node, true);

			final AttachedNode old = this.attachedNode;
			this.attachedNode = node;

			if (this.attachedNode != null) {
				// The new node is attached and bound before the subclass hook and the listeners
				// run, so they see it fully connected.
				this.attachedNode
						.attach(this.getContext().getPropertyContext(), this);

				this.bindNode(this.attachedNode);
			}

			// Allow subclass to do something here
			onAttachedNodeChanged(old);

			// Fire event to regular listeners
			if (listenerMap != null) {
				// Only this device's own ChangeSupport is fired; the event carries a Reference to
				// this device, with the new value first and the old value second.
				final ChangeSupport listeners = (ChangeSupport) listenerMap
						.get(this);

				if (listeners != null) {
					listeners.fireValueChanged(new com.drarovan.ramona.core.Reference(
							this, this.getContext().getPropertyContext()),
							node, old);
				}
			}

			if (old != null) {
				// The old node is detached last, after the hook and the listeners have received
				// it.
				old.detach((AtomObserver) null, (com.drarovan.ramona.core.Group) null);
			}
		}
	}

	/**
	 * Empty by default. It runs with the new node already stored and attached, and it receives the
	 * previous node, which is null when there was none.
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

		// One ChangeSupport per device is created lazily on the first listener.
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
				// Removing the emptied entry keeps the static map from holding devices that no
				// longer have listeners; the map itself stays allocated.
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
		// Built from the state schema, while createAfterState uses the node schema.
		return new com.drarovan.ramona.core.DeviceState(this, getContext().getStateSchema());
	}

	/**
	 * Runs {@link #doRemove()} with undo recording.
	 */
	@Override
	public final void removeWithUndo() {
		assert (FloatCore.isCodeGenEnabled(isStructureLocked()));
		// forTarget may return null; nothing is then recorded, but doRemove() still runs.
		final com.drarovan.ramona.core.UndoScope rec = com.drarovan.ramona.core.UndoScope
				.forTarget(this);

		if (rec != null) {
			// Captured before doRemove() so that the state describes the device as it was before
			// removal.
			rec.record(createBeforeState(), null);
		}

		doRemove();

		if (rec != null) {
			// The commit comes only after doRemove() returns; if doRemove throws, the recorded
			// state is not committed.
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
			// Also recorded before doAdd(), so the state is built from the device before it is
			// added.
			rec.record(createAfterState(), null);
		}

		doAdd();

		if (rec != null) {
			rec.commit();
		}
	}

	protected abstract void doAdd();

	/**
	 * Most accessors from here on return either getRamonaCore() or getContext(), so overriding
	 * those two methods changes what all of them answer.
	 */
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

	@Override
	public Object clone() {
		return getRamonaCore();
	}

	@Override
	public View createView(int zone, int index, Object data, Object context) {
		// View creation goes to the abstract createEditor, so each subclass decides its own
		// editor.
		return createEditor(zone, index, data, context);
	}

	@Override
	public AttachedTarget getNode() {
		// Goes through getAttachedNode, so it carries the same structure-lock check.
		return getAttachedNode();
	}

	@Override
	public HostSettings getHostSettings() {
		return getHost();
	}

    /**
     * Compared by identity with the context of the next createDevice call to tell when a new read
     * has begun.
     */
    private unnamed.ReadContext lastReadContext;
    /**
     * References gathered during the current read; replaced when the read context changes.
     */
    private unnamed.ReferenceMap lastReferences;

    /**
     * Reads the devices from a ramona document: a program document reader carries the container's
     * section, which DeviceContainer reads element by element (each through createDevice).
     */
    public void readDocument(final com.drarovan.ramona.serial.DocumentReader reader) throws java.io.IOException, com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException {
        // Only the program's own DocumentReader type is accepted, and any other reader raises
        // InvalidDocumentException. Each call passes a new anonymous ReadContext, so each read
        // starts with a fresh reference map in createDevice.
        if (reader instanceof unnamed.DocumentReader) {
            readDocument((unnamed.DocumentReader) reader, new unnamed.ReadContext() {
            });
        } else {
            throw new com.drarovan.base.serial.InvalidDocumentException("No device section in " + reader);
        }
    }

    /**
     * One device of the section: the element is read as an object (it is one already, or reads one)
     * and references resolve within one read (one ReadContext).
     */
    @Override
    protected ContainerItem createDevice(final unnamed.Element element, final unnamed.ReadContext context)
            throws com.drarovan.base.serial.InvalidDocumentException {
        // Example: three elements read under context C share one ReferenceMap, while a fourth read
        // under context D gets a new map, and the map for C is dropped.
        if (context != lastReadContext || lastReferences == null) {
            lastReadContext = context;
            lastReferences = new unnamed.ReferenceMap();
        }
        // Resolution order: an element that is itself an ObjectReader reads the object; otherwise
        // an element already of the requested type is returned as is, such as a Device asked for
        // Device.class; anything else throws InvalidDocumentException.
        final unnamed.ObjectReader reader = type -> {
            if (element instanceof unnamed.ObjectReader) {
                return ((unnamed.ObjectReader) element).readObject(type);
            }
            if (type.isInstance(element)) {
                return element;
            }
            throw new com.drarovan.base.serial.InvalidDocumentException("Element is no " + type.getSimpleName() + ": " + element);
        };
        return createDevice(reader, lastReferences);
    }

    /** Reads one device object; subclasses read their own kind (ModulatorList reads modulators). */
    protected Device createDevice(final unnamed.ObjectReader reader, final unnamed.ReferenceMap references)
            throws com.drarovan.base.serial.InvalidDocumentException {
        // This base version leaves the reference map unused and simply asks the reader for a
        // Device.
        return (Device) reader.readObject(Device.class);
    }

    // Hooks every concrete device container of this kind defines (D8: abstract, as the base is).

    /** The name of the container's type in documents and messages. */
    public abstract String getTypeName();

    /** The name shown for the container. */
    public abstract unnamed.LabelValue createDisplayName();

    /** Pastes the items stored at the paths at the grid position; the callback hears the result. */
    public abstract void pasteAtPosition(String[] src, int destX, int destY, unnamed.Callback2 callback);

    /** The clipboard entry of the container for the preset. */
    public abstract unnamed.CopyItem createCopyItem(unnamed.PresetRef ref);

    /** The type of the container's editor. */
    protected abstract unnamed.UiType getUiType();
}
