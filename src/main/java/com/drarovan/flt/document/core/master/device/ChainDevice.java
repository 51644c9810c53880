/*
 * A device that sits in a device chain of a project's model tree and takes much of its state from
 * where it sits. Its cached name, enabled state and routing direction are recomputed from its
 * ancestors at points such as attaching, reading, loading and renaming. It locates and resolves
 * devices by type index and part name across nested chains and template copies. Presets load in
 * two passes through one LoadContext: readPreset for values, then readPresetContents for
 * structure, then automation curves are relinked. Replace and layer operations open an
 * UndoableChange, re-check that the device is still in the same chain, restructure it, commit and
 * notify the listener; write snapshots a preset into savedPreset, which afterWrite clears.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.io.Hashing;
import com.drarovan.base.io.WriteException;
import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.device.DeviceTarget;
import com.drarovan.flt.device.DeviceType;
import com.drarovan.flt.document.core.iface.AutomationCurves;
import com.drarovan.flt.document.core.iface.DeviceItem;
import com.drarovan.flt.document.core.iface.DocumentPart;
import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.OverlayData;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.file.RelativePath;
import com.drarovan.flt.library.metadata.master.PresetReference;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.LinkState;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ModelTraversal;
import com.drarovan.ramona.core.Scheduler;
import com.drarovan.ramona.core.UndoableChange;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.DocumentWriter;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.ReadContext;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

import unnamed.AutomationEntries;
import unnamed.BooleanParameter;
import unnamed.ChainSlot;
import unnamed.ChainView;
import unnamed.CompletionListener;
import unnamed.Conversion;
import unnamed.ConversionMenu;
import unnamed.Debug;
import unnamed.DelayedQueue;
import unnamed.DeviceActions;
import unnamed.DeviceChainRef;
import unnamed.DeviceConversions;
import unnamed.DeviceConvertible;
import unnamed.DeviceGroup;
import unnamed.DeviceHost;
import unnamed.DeviceHostRef;
import unnamed.DeviceIcons;
import unnamed.DeviceLink;
import unnamed.DeviceLocator;
import unnamed.DeviceModulator;
import unnamed.DeviceNames;
import unnamed.DevicePreset;
import unnamed.DeviceRegistry;
import unnamed.DeviceResolver;
import unnamed.DeviceTemplate;
import unnamed.DisplayState;
import unnamed.ErrorSink;
import unnamed.GraphBuilder;
import unnamed.GraphNode;
import unnamed.GraphPass;
import unnamed.HardwareLayer;
import unnamed.HardwareLayerRef;
import unnamed.Icon;
import unnamed.InputRef;
import unnamed.InsertionMode;
import unnamed.Element2;
import unnamed.LayerDevices;
import unnamed.LayerRef;
import unnamed.LoadContext;
import unnamed.MidiMappedContainer;
import unnamed.MidiMapping;
import unnamed.MidiMappingRef;
import unnamed.MidiMappings;
import unnamed.ModulationData;
import unnamed.Modulator;
import unnamed.NameMapping;
import unnamed.ParameterGroup;
import unnamed.ParentContainer;
import unnamed.PluginState;
import unnamed.PresetAssignable;
import unnamed.PresetBuilder;
import unnamed.PresetDocument;
import unnamed.PresetExportException;
import unnamed.PresetExportTarget;
import unnamed.PresetInfo;
import unnamed.ProcessingModule;
import unnamed.Project;
import unnamed.PropertyKey;
import unnamed.ReferenceFlags;
import unnamed.RoutingDirection;
import unnamed.SerializedDocument;
import unnamed.SlotItem;
import unnamed.SnapTarget;
import unnamed.SnapTargetRef;
import unnamed.StateBufferHandler;
import unnamed.SubscriptionSource;
import unnamed.TargetRef;
import unnamed.TargetSlot;
import unnamed.TemplateDevice;
import unnamed.TransportState;
import unnamed.ProjectListener;
import unnamed.ModulatorItem;

/**
 * Subclasses supply the device-specific parts: loadDeviceData, buildPreset, createContents,
 * initializeDefaults, the child container, inputs, virtual parameters and availability. Near the
 * end of the class, most interface methods (findLayer, getChainRef, createSlotItem and so on)
 * simply forward to the device's own methods.
 */
public abstract class ChainDevice extends ChainDeviceBase implements DeviceTemplate, PresetAssignable, DeviceItem, ModulationOwner, StateBufferHandler, DeviceConvertible, unnamed.TrackContainer {
	/**
	 * Name given to a device that has no other name.
	 */
	public static String	defaultName()	{ return "init"; }



	protected ChainDevice()	{ }



	/**
	 * Final, so every device is set up in the same order: a fresh random UUID, then the initial
	 * routing direction, then the host chain it belongs to.
	 */
	protected final void initialize(RoutingDirection direction, DeviceHost deviceChain) {
		super.setId(UUID.randomUUID());
		setInitialDirection(direction);
		setContainer((DeviceHostRef) deviceChain);
	}



	@Override
	protected DeviceState createState() {
		return DeviceState.create();
	}



	/**
	 * Reached through createSnapshot, further down, whenever the base class asks for a snapshot
	 * object.
	 */
	protected DeviceStateSnapshot createStateSnapshot() {
		return DeviceStateSnapshot.create();
	}



	/**
	 * Both hooks act on the target slot of the live state, not on the stored model values.
	 */
	@Override protected void	resetPending()	{ getLiveState().getTargetSlot().setPending(false); }
	@Override protected void	markPending()	{ getLiveState().getTargetSlot().setMarked(true); }



	@Override public ChainDevice asDevice()	{ return this; }



	/**
	 * The project's device list is invalidated before the name and enabled state are recomputed,
	 * because both depend on where the device now sits in the tree.
	 */
	@Override
	protected void attachToProject(Project project) {
		super.attachToProject(project);
		project.invalidateDevices();
		refreshName();
		updateEnabledState();
	}



	/**
	 * Nearest enclosing DeviceChain, or null while the device is detached.
	 */
	public DeviceChain getDeviceChain() { return (DeviceChain) findAncestor(DeviceChain.class); }

	/** The outermost chain the device lies in: the track's chain, above every chain it is nested in; null when detached. */
	public DeviceChain getRoot() {
		DeviceChain chain = getDeviceChain();
		// Each step moves from a chain to the chain of its owner device. It stops when a chain has
		// no owner device, or when that owner is in no chain. Example: a device in chain C2, which
		// is owned by device D1 in track chain C1, goes C2 → C1, and C1 is returned.
		while (chain != null && chain.getOwnerDevice() != null) {
			final DeviceChain outer = chain.getOwnerDevice().getDeviceChain();
			if (outer == null) {
				break;
			}
			chain = outer;
		}
		return chain;
	}



	/**
	 * Children are renamed too: after the base rename, the cached name of this device and of each
	 * direct child device (reached through the contents) is recomputed.
	 */
	@Override protected void renameDevice(String inName) { super.renameDevice(inName); refreshName(); forEachChildDevice((Consumer<ChainDevice>) (device) -> device.refreshName()); }



	@Override
	public String getDisplayName() { return getName(); }



	/**
	 * checkInvariants requires the cached name to equal computeName while the device is in a
	 * project, so any change the computed name depends on must be followed by this call.
	 */
	public void refreshName() { applyComputedName(); }
	private void applyComputedName () { setCachedName(computeName()); }



	private String computeName() { return DeviceNames.compute(this); }



	@Override
	public DeviceLocator getLocator(DeviceChainRef aChainRef) {
		DeviceChain deviceChain = (DeviceChain) aChainRef;

		assert Debug.check(deviceChain != null);
		assert Debug.check(isDescendantOf(deviceChain));

		DeviceChain owner = getDeviceChain();
		{
			int deviceIndex = 0;
			DeviceType myType = getDeviceType();
			// The index counts only the earlier devices of the same type in the device's own
			// chain. Example: in chain [EQ, Comp, EQ(this)] the index is 1, giving
			// TypeIndexLocator(EQ, 1).
			for (ChainDevice device : (List<ChainDevice>) owner.getDevices()) {
				if (device == this) break;
				if (device.getDeviceType().matches(myType)) deviceIndex += 1;
			}

			DeviceLocator r = new TypeIndexLocator(myType, deviceIndex);
			// When the device is nested deeper, the owner device is located relative to the target
			// chain recursively. That result is then wrapped with the part name under which the
			// owner device holds this chain, giving one NestedLocator per level of nesting.
			if (owner != deviceChain) {
				ChainDevice di = owner.getOwnerDevice();
				DeviceLocator dd = di.getLocator((DeviceChainRef) deviceChain);
				String ep = di.getPartName((DocumentPart) owner);
				r = new NestedLocator(dd, ep, r);
			}
			assert Debug.check(r != null);
			// Round-trip check: resolving the locator from the chain must give back this exact
			// instance.
			assert Debug.check(r.resolve(deviceChain) == this);

			return r;
		}
	}



	@Override
	public DeviceResolver getTemplateResolver(TemplateDevice aDeviceTemplateRef) {
		assert Debug.verify(aDeviceTemplateRef != null);
		assert Debug.verify(aDeviceTemplateRef == this || isDescendantOf(aDeviceTemplateRef) || aDeviceTemplateRef.isDescendantOf(this));
		if (aDeviceTemplateRef == this) {
			return (template) -> template;
		} else if (isDescendantOf(aDeviceTemplateRef)) {
			ChainDevice di = findParentDevice();
			DeviceResolver sr = di.getTemplateResolver(aDeviceTemplateRef);
			DeviceChain owner = getDeviceChain();
			String ep = di.getPartName((DocumentPart) owner);
			DeviceLocator dd = getLocator((DeviceChainRef) owner);
			return (template) -> {
				TemplateDevice device = sr.lookupDevice(template);
				if (device == null) return null;
				try {
					DeviceChainRef anObject = (DeviceChainRef) device.getAs(ep, DeviceChainRef.class);
					if (anObject == null) return null;
					return dd.resolve(anObject);
				} catch (InvalidPresetIdentifierException e) {
					return null;
				}
			};
		} else {
			// The template is below this device. Count the same-typed devices met while climbing
			// from the template's parent up to, but not including, this device. Example: template
			// parents P1(type X), P2(Y), then this(X) give nth = 1.
			assert Debug.verify(aDeviceTemplateRef.isDescendantOf(this));
			DeviceType myType = getDeviceType();
			int deviceIndex = 0;
			ChainDevice di = (ChainDevice) aDeviceTemplateRef.getParentDevice();
			while (di != this) {
				if (di.getDeviceType().matches(myType)) deviceIndex += 1;
				di = di.findParentDevice();
			}
			final int nth = deviceIndex;
			// Climbs from the given device's parent and returns the same-typed ancestor at
			// position nth. With nth = 1, it skips the first X ancestor found and returns the
			// second; if it runs out of ancestors it returns null.
			return (template) -> {
				ChainDevice cd = (ChainDevice) template.getParentDevice();
				int idx = 0;
				while (cd != null) {
					if (cd.getDeviceType().matches(myType)) {
						if (idx == nth) return cd;
						idx += 1;
					}
					cd = cd.findParentDevice();
				}
				return null;
			};
		}
	}



	@Override public boolean	supportsPresets()	{ return true; }



	@Override
	public Element2 getInsertionPoint(InsertionMode mods) {
		DeviceChain chain = getDeviceChain();
		return chain != null ? new DeviceChainInsertionPoint(chain, chain.indexOf((TemplateDevice) this) + 1, mods) : null;
	}



	@Override
	public void onAttached(ModelNode node)
	{
		// Enabled state and direction both depend on ancestors, so they are recomputed once the
		// node is attached.
		super.onAttached(node);
		updateEnabledState();
		updateDirection();
	}



	@Override
	public void read(ReadContext context) throws CannotConvertTypeException, InvalidClassIdentifierException,
									InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException,
									InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException,
									DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException,
									InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException,
									MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException,
									UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException,
									UnexpectedIdentifierException, UnexpectedTokenException,
									com.drarovan.base.serial.json.UnknownTypeIdentifierException,
									ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
									ExpectedStringToObjectMapForPerDisplayRelationshipException,
									InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException,
									NullValueNotAllowedException, StringTooLongException, StringTooShortException,
									UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException,
									UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
		// The stored flags are recomputed after reading so that they match the tree the document
		// was read into.
		super.read(context);
		updateEnabledState();
		updateDirection();
	}



	@Override
	public DeviceHost getHost() { return super.getHost(); }



	@Override
	public DeviceSlot createSlot(Object anOwnerName, Object aName) {
		assert Debug.check(anOwnerName != null);
		DeviceChain cc = getDeviceChain();
		if (cc != null) {
			DeviceSlot graphBodyDeviceSlot = DeviceSlot.create(this, anOwnerName, aName);
			cc.addSlot((ChainSlot) graphBodyDeviceSlot);
			return graphBodyDeviceSlot;
		} else return null;
	}



	@Override public Icon	getIcon()		{ return DeviceIcons.iconFor(getTypeId()); }
	@Override public Icon	getSmallIcon()	{ return DeviceIcons.smallIconFor(getTypeId()); }



	@Override
	public boolean isSelected() {
		// Selected only when the chain's selection holds this very instance; it is false when the
		// device is detached or the chain has no selection.
		DeviceChain chain = getDeviceChain();
		if (chain == null) return false;

		DeviceSelection selection = chain.getSelection();
		if (selection == null) return false;

		return selection.getSelectedDevice() == this;
	}



	public ParentContainer getParentContainer() { return (ParentContainer) findAncestor(ParentContainer.class); }



	/**
	 * A device is its own owner device; getTemplateDevice relies on this.
	 */
	@Override public ChainDevice	getOwnerDevice()	{ return this; }

	/**
	 * A locked device counts as disabled in computeEnabled, and it is skipped by assignPresetNow
	 * and doLayer.
	 */
	@Override public boolean isLocked() { return hasLock(); }

	/**
	 * The asserts catch locking twice and unlocking a device that is not locked.
	 */
	public void	lock()	{ assert Debug.verify(!hasLock()); setLock(true); }
	public void	unlock()	{ assert Debug.verify(hasLock()); setLock(false); }



	/**
	 * Enabled state is derived from the active flag, so it is recomputed right after the flag
	 * changes.
	 */
	@Override protected void		setActive(boolean aValue)	{  super.setActive(aValue); updateEnabledState(); }



	@Override
	public void updatePresetInfo(String aCID, String hash, String fileSpec, String presetName, String periodURL) {
		beginUndoGroup("Update preset information");
		setPresetId(aCID);
		setPresetHash(hash);
		setPresetFileSpec(fileSpec);
		setPresetName(presetName);
		setPresetUrl(periodURL);
		endUndoGroup();
	}



	@Override
	public void exportPreset(PresetExportTarget commandGroup) {
		assert Debug.check(commandGroup != null);
		Project p = getProject();
		assert Debug.verify(p != null);
		if (p == null) return;
		if (!p.canExport(commandGroup)) return;
		DeviceActions.runDeferred(this, false, () -> exportPresetNow(commandGroup), commandGroup);
	}



	/**
	 * The checks are repeated because the project or its permission may differ by the time the
	 * deferred action runs.
	 */
	private void exportPresetNow(PresetExportTarget commandGroup) {
		Project p = getProject();
		assert Debug.verify(p != null);
		if (p == null) return;
		if (!p.canExport(commandGroup)) return;

		try {
			// A PresetExportException goes to the target's fail method instead of propagating.
			commandGroup.accept(createPresetInfo());
		} catch (PresetExportException e) { commandGroup.fail(e); }
	}



	@Override
	public void requestPresetInfo() {
		fillPresetInfo(new PresetInfoRequest(this));
	}
	protected void fillPresetInfo(PresetInfo info) {
		info.setSource(DeviceRegistry.getDeviceInfo(getDeviceType()), false, false);
	}



	/**
	 * Precondition: the removed layer's nearest enclosing ChainDevice is this device. Every
	 * modulator is told first, then the parent container if there is one.
	 */
	public void	onLayerRemoved(DeviceLayer cm) {
		assert Debug.check(cm != null);
		assert Debug.check(cm.findAncestor(ChainDevice.class) == this);
		for (Modulator o : (Collection<Modulator>) modulators.values()) ((DeviceModulator) o).onLayerRemoved(cm);
		ParentContainer c = getParentContainer();
		if (c != null) c.onLayerRemoved(cm);
	}



	public DeviceModulator getModulatorByName(String aModulatorName) {
		return (DeviceModulator) super.getModulator(aModulatorName);
	}



	@Override
	public boolean acceptsContext(ModelNode crossContainerContext) {
		// Any ContainerContext is accepted; other contexts are left to the base class.
		return crossContainerContext instanceof ContainerContext ? true : super.acceptsContext(crossContainerContext);
	}



	/**
	 * The parameter's name "On" must match its part id: getPart looks it up by that id and
	 * checkInvariants asserts it.
	 */
	@Override
	protected BooleanParameter createOnParameter() {
		BooleanParameter on = BooleanParameter.create();
		on.setDefault(true);
		on.setName("On");
		return on;
	}



	/**
	 * A new modulator takes the device's voice flags. Its target is the one matching getTargetId,
	 * else the system default; with neither, the target stays unset.
	 */
	protected DeviceModulator createModulator() {
		DeviceModulator m = DeviceModulator.create();
		m.setPolyphonic(isPolyphonic());
		m.setVoiceStacking(isVoiceStacking());
		m.setParallel(isParallel());
		ModulationTarget d = getModulationSystem().findTarget(getTargetId());
		if (d == null) d = getModulationSystem().getDefaultTarget();
		if (d != null) m.getTargetSlot().setTarget((TargetRef) d);
		return m;
	}



	@Override public Object	getShortId()	{ return DeviceRegistry.shortIdOf(this); }



	@Override
	public String getPartId() {
		DeviceChain cc = (DeviceChain) findAncestor(DeviceChain.class);
		assert Debug.check(cc != null);
		if (cc != null) return String.valueOf(cc.indexOf((TemplateDevice) this));
		else {
			assert Debug.check(false);
			return "ERROR";
		}
	}



	@Override
	protected void updateDeviceFilePath() {
		File file = DeviceRegistry.getDeviceFile(getDeviceType());
		if (file != null) setDevicePath(file.getPath());
	}



	/**
	 * Created on the first rename request if a scheduler exists; it stays null otherwise.
	 */
	private DelayedQueue pendingRename;

	/* Requests are coalesced through a 200 ms delayed queue when a scheduler is available. */
	@Override public void requestRename(String newName) {
		assert Debug.check(canRename());
		if (pendingRename == null) {
			Scheduler tracker = getScheduler();
			if (tracker != null) pendingRename = tracker.createDelayedQueue(200L);
		}
		// Without a scheduler, the rename runs at once instead of being queued.
		if (pendingRename == null) {
			performRename(newName);
		} else {
			pendingRename.post(new RenameTask(this, newName));
		}
	}



	/**
	 * Renames by loading the named file through the project with a RenameLoader. It expects the
	 * device to be in a project.
	 */
	private void performRename(String newName) {
		Project p = getProject();
		p.loadFile(newName, new RenameLoader(this, p, false));
	}


	
	/*----- Preset loading ----------------------------------------------------------------------------------------------------*/



	public final void assignPreset(DevicePreset preset, RelativePath relativePath, PresetReference aReference, boolean withModified) {
		// Only checks its arguments and hands the work to DeviceActions.run; assignPresetNow does
		// the loading.
		assert Debug.check(relativePath != null);
		assert Debug.check(withModified ? aReference != null : true);
		DeviceActions.run(this, () -> assignPresetNow(preset, relativePath, aReference, withModified));
	}



	/**
	 * Presets for another device type and locked devices are ignored. Otherwise the change is
	 * opened on the affected devices and the project is batched. The preset is then loaded and its
	 * id and file recorded, and any serialization or IO error is logged.
	 */
	public void assignPresetNow(DevicePreset preset, RelativePath relativePath, PresetReference aReference, boolean withModified) {
		assert Debug.check(preset != null);
		assert Debug.check(withModified ? aReference != null : true);

		Project project = getProject();

		DeviceType presetCat = preset.getDeviceType();
		if (!getDeviceType().matches(presetCat)) {
			Debug.LOG.warn("Preset is for another device");
			return;
		}

		if (isLocked()) return;
		
		Set selectedDevices = getAffectedDevices(preset);
		boolean ok = beginChange("Assign Preset", selectedDevices);

		if (ok) {
			if (project != null) project.beginBatch();
			// With withModified the reference to the preset file is kept. Otherwise the whole
			// preset state is cleared, so nothing from the previous preset remains.
			if (withModified) {
				if (aReference != null) getPresetState().setReference(relativePath, aReference);
			} else { getPresetState().clear(); }
			try {
				// A preset loaded from a file is identified by the hash of its path string, for
				// example the hash of "Presets/Bass.preset". An untitled preset (null path) uses
				// its own preset id instead.
				String hash = relativePath != null ? Hashing.hashOf(relativePath.toString()) : preset.getPresetId();
				loadPreset(preset, hash);

				String fileSpec = relativePath != null ? relativePath.toString() : "";
				setPresetId(hash);
				setPresetFile(fileSpec);
			} catch (SerializationException | IOException e) {
				Debug.LOG.error(e);
			} finally {
				// The finally block closes the batch and the group that beginChange opened, so
				// they stay paired even when loading fails.
				if (project != null) project.endBatch();
				endUndoGroup();
			}
		}
	}



	/**
	 * One LoadContext, carrying the hash, is shared by both passes. Values are read before
	 * contents, and automation curves are relinked only after both passes have finished.
	 */
	protected void loadPreset(DevicePreset sourceDevice, String hash) throws InvalidDocumentException {
		LoadContext state = new LoadContext(this, hash, false);
		readPreset((PresetDocument) sourceDevice, state);
		readPresetContents((PresetDocument) sourceDevice, state);
		relinkReferences(getAutomationCurves());
	}



	/**
	 * Replaces the parameter values with the preset's values.
	 */
	protected void loadParameters(DevicePreset sourceDevice) {
		parameters.load(sourceDevice.getParameters());
	}



	protected void loadVoiceSettings(DevicePreset sourceDevice) {
		setPolyphonic(sourceDevice.isPolyphonic());
		setVoiceMode(sourceDevice.getVoiceMode());
		setParallel(sourceDevice.isParallel());
	}



	@Override
	public final void	readPreset(PresetDocument aSource, LoadContext aState) throws InvalidDocumentException	{
		DevicePreset sourceDevice = (DevicePreset) aSource.as(DevicePreset.class);
		assert Debug.check(sourceDevice.getDeviceType().matches(getDeviceType()));
		
		// enter and leave enclose the whole load in try/finally, so the context's nesting stays
		// balanced even when a step throws.
		aState.enter(this);
		try {
			loadNameMap(sourceDevice);

			// Parameters are loaded only on the first entry or on a full load.
			if (aState.isFirst() || aState.isFullLoad()) loadParameters(sourceDevice);

			setPresetId(sourceDevice.getPresetId());
			setPresetHash(sourceDevice.getPresetHash());
			setPresetFileSpec(sourceDevice.getFileSpec());
			setPresetName(sourceDevice.getPresetName());
			setPresetTags(sourceDevice.getTags());
			setPresetCreator(sourceDevice.getCreator());
			setPresetUrl(sourceDevice.getPresetUrl());

			loadDeviceData(sourceDevice, aState);
			loadModulationState(sourceDevice, aState);
			loadVoiceSettings(sourceDevice);
		} finally {
			aState.leave(this);
		}
	} 



	/**
	 * Builds an old-to-new name map from the preset. If the preset lists a name twice, the later
	 * mapping wins. A preset without mappings sets the map to null, and ids are then looked up
	 * unchanged.
	 */
	protected void loadNameMap(DevicePreset devicePreset) {
		if (devicePreset.getNameMappingCount() > 0) {
			presetNameMap = new HashMap();
			for (NameMapping f: (List<NameMapping>) devicePreset.getNameMappings()) {
				presetNameMap.put(f.getOldName(), f.getNewName());
			}
		} else presetNameMap = null;
	}

	private HashMap presetNameMap;



	@Override
	public final void	readPresetContents(PresetDocument aSource, LoadContext aState) throws InvalidDocumentException {
		DevicePreset devicePreset = (DevicePreset) aSource.as(DevicePreset.class);
		aState.enter(this);
		try				{ loadContents(devicePreset, aState); }
		finally			{ aState.leave(this); }
		afterLoad();
	}



	/**
	 * Structure pass: preset state, then the modulator structure and the mappings when the preset
	 * has them, and finally the reference flags.
	 */
	protected void	loadContents(DevicePreset devicePreset, LoadContext aState) throws InvalidDocumentException {
		getPresetState().load(devicePreset.getPresetState(), aState);
		ModulationData ms = devicePreset.getModulationData();
		if (ms != null) getModulatorChain().readStructure(ms, aState);
		if (devicePreset.getMappings() != null) getModulationSystem().getMappings().load(devicePreset.getMappings(), this);
		applyReferenceFlags((ReferenceFlags) devicePreset.getReferenceFlags());
	}



	/**
	 * Without modulation data the modulator chain is cleared, so modulators from the previous
	 * preset are dropped. updateModulations runs in both cases.
	 */
	protected final void loadModulationState(DevicePreset devicePreset, LoadContext state) throws InvalidDocumentException {
		ModulationData grr = devicePreset.getModulationData();
		if (grr != null) getModulatorChain().readValues(grr, state);
		else getModulatorChain().clear();
		updateModulations();
	}



	/**
	 * Precondition: the modulator belongs to this device's modulator chain. The parent container
	 * is invalidated after the modulator is added.
	 */
	protected void addModulator(ModulatorInstance aModulator) {
		assert Debug.verify(aModulator != null);
		assert Debug.verify(aModulator.getOwner() == getModulatorChain());
		getModulationSystem().addModulator(aModulator);
		ParentContainer c = getParentContainer();
		if (c != null) c.invalidate();
	}



	protected void clearModulators() {
		getModulationSystem().removeAllModulators();
	}



	protected void removeModulator(ModulatorInstance aModulator) {
		assert Debug.verify(aModulator != null);
		assert Debug.verify(aModulator.getOwner() == getModulatorChain());
		getModulationSystem().removeModulator(aModulator);
	}



	/**
	 * Precondition: the slot's device is this device or lies below it.
	 */
	protected void addModulationSlot(ModulationSlot aSlot) {
		assert Debug.verify(aSlot != null);
		assert Debug.verify(aSlot.getDevice().isDescendantOf(this));
		getModulationSystem().addModulationSlot(aSlot);
		ParentContainer c = getParentContainer();
		if (c != null) c.invalidate();
	}



	protected void clearModulationSlots() {
		getModulationSystem().removeAllModulationSlots();
	}



	protected void removeModulationSlot(ModulationSlot aSlot) {
		assert Debug.verify(aSlot != null);
		assert Debug.verify(aSlot.getDevice().isDescendantOf(this));
		getModulationSystem().removeModulationSlot(aSlot);
	}



	protected void arrangeModulators() {
		for (Modulator o : (Collection<Modulator>) modulators.values()) ((DeviceModulator) o).arrange();
	}



	@Override protected DisplayState createDisplayState() { return DisplayState.create(); }



	@Override
	protected PluginState createPluginState() {
		return PluginState.create();
	}



	/**
	 * Subclass hook that readPreset calls after the metadata is set and before modulation values
	 * are read.
	 */
	protected abstract void loadDeviceData(DevicePreset devicePreset, LoadContext state) throws InvalidDocumentException;



	private Set getAffectedDevices(DevicePreset preset) {
		return Collections.EMPTY_SET;
	}
	

	/**
	 * Every ProjectListener found by traversing from this device is told that the project loaded.
	 */
	protected void notifyAfterLoad() {
		Project doc = getProject();
		ModelTraversal.find(this, ProjectListener.class, null).forEach((item) -> {
			item.projectLoaded(doc);
		});
	}



	@Override public ParameterGroup	getParameterGroup()	{ return getDeviceParameters(); }



	/**
	 * The On parameter always comes first. A modulator whose graph has exactly one connection adds
	 * its own entries. With two or more connections the modulator itself is added as a single
	 * entry, and with none, or without a graph, it adds nothing.
	 */
	@Override
	public void collectAutomatable(List aList) {
		aList.add(AutomationEntries.of(getOnParameter()));
		for (ModulatorInstance modulator : (List<ModulatorInstance>) getModulatorChain().getModulators()) {
			ModulationGraph graphBase = modulator.getGraph();
			if (graphBase != null) {
				final int l = graphBase.getConnectionCount();
				if (l == 1) modulator.collectAutomatable(aList);
				else if (l > 1) aList.add(modulator);
			}
		}
	}



	@Override public void remapReferences(boolean seriously, Map otherGRRs) {}



	/**
	 * Only these fixed, case-sensitive part names are recognised; any other name gives null.
	 * lookupPart does the general lookup.
	 */
	@Override
	public DocumentPart getPart(String part) {
		if (part.equals("On")) return getOnParameter();
		else if (part.equals("AUDIO_OUTPUT")) return getAudioOutput();
		else if (part.equals("NOTE_OUTPUT")) return getNoteOutput();
		else if (part.equals("CONTENTS")) return (DocumentPart) contents;
		else if (part.equals("MODULATORS")) return modulatorContainer;
		else return null;
	}



	@Override
	public DocumentPart lookupPart(String iD) throws InvalidPresetIdentifierException {
		if (iD.isEmpty()) return this;
		String name = iD;
		if (presetNameMap != null) name = (String) presetNameMap.getOrDefault(iD, iD);
		return super.lookupPart(name);
	}



	/**
	 * After the base change, the device's own enabled state and processing update first, then
	 * every modulator's state. Each child device recomputes its enabled state last, because it
	 * depends on this device being active.
	 */
	@Override protected void onEnabledChanged(boolean newState) {
		super.onEnabledChanged(newState);
		updateEnabledState();
		updateProcessing();
		modulatorStream().forEach(ModulatorItem::refreshState);
		forEachChildDevice((Consumer<ChainDevice>) ChainDevice::updateEnabledState);
	}



	public void updateEnabledState() {setEffectivelyEnabled(computeEnabled());}



	/* Enabled only if active, not locked, and no enclosing device or group is inactive. */
	public boolean computeEnabled() {
		// Example: an active, unlocked device inside an inactive DeviceGroup is disabled. Only
		// ChainDevice and DeviceGroup ancestors are checked, only for being active; other node
		// types are passed over.
		if (!isActive()) return false;
		if (hasLock()) return false;
		ModelNode grr = getParent();
		while (grr != null) {
			if (grr instanceof ChainDevice) {
				ChainDevice parent = (ChainDevice) grr;
				if (!parent.isActive()) return false;
			} else if (grr instanceof DeviceGroup) {
				DeviceGroup rackParent = (DeviceGroup) grr;
				if (!rackParent.isActive()) return false;
			}
			grr = grr.getParent();
		}
		return true;
	}



	/**
	 * Every ProcessingModule reached by traversal from this device is invalidated after the
	 * oversampling changes.
	 */
	@Override
	protected void setOversampled(boolean isOversampled)	{
		super.setOversampled(isOversampled);
		ModelTraversal.forEach(this, ProcessingModule.class, null, (Consumer<ProcessingModule>) (module) -> module.invalidate());
	}



	@Override
	public void write(DocumentWriter encoder) throws WriteException {
		assert Debug.check(contents != null ? savedPreset == null : true);
		if (contents != null) {
			if (!encoder.contains(getDocument())) {
				assert Debug.check(encoder.contains(getRootObject()));
				assert Debug.checkWithMessage(findAncestor(ChainDevice.class) == null, "when saving a document only the top level device should be saved");
				
				savedPreset = createPreset(new PresetBuilder(this, true));
				presetCache = null;
			}
		} else {
			// A device without contents must already hold a savedPreset to write from.
			assert Debug.check(savedPreset != null);
		}
		super.write(encoder);
	}



	@Override
	public void afterWrite(DocumentWriter aDecoder) {
		// Only devices with contents drop the snapshot, so a device without contents keeps the
		// preset it was written from.
		if (contents != null) savedPreset = null;
		super.afterWrite(aDecoder);
	}



	protected abstract void initializeDefaults();



	@Override
	protected void propagateChange() {
		// The change is passed to the nearest enclosing device, which passes it on; it stops at
		// the top device.
		ChainDevice parent = (ChainDevice) findAncestor(ChainDevice.class);
		if (parent != null) parent.propagateChange();
	}



	@Override
	protected ProcessingState createProcessingState() {
		return ProcessingState.create();
	}



	/**
	 * Runs after the preset contents are read, so that the direction matches the new host.
	 */
	public void afterLoad() {
		updateDirection();
	}



	protected void updateDirection() {
		applyDirection(computeDirection());
	}



	/**
	 * The host's direction is used when there is a host, otherwise the chain owner's.
	 * AUDIO_TO_AUDIO is a fallback that the asserts treat as unreachable.
	 */
	private RoutingDirection computeDirection() {
		DeviceContents c = (DeviceContents) getHost();
		if (c != null) return c.getDirection();
		assert Debug.check(getChainOwner() != null);
		if (getChainOwner() != null) return getChainOwner().getDirection();
		assert Debug.check(false);
		return RoutingDirection.AUDIO_TO_AUDIO;
	}



	@Override
	protected void setRoutingDirection(RoutingDirection aDirection) {
		// The enclosing chain recomputes its routing after the direction changes, when there is
		// such a chain.
		super.setRoutingDirection(aDirection);
		DeviceChain cc = (DeviceChain) findAncestor(DeviceChain.class);
		if (cc != null) {
			cc.updateRouting();
		}
	}



	@Override
	protected void setDeviceId(String aCID) {
		// Device info is refreshed before the chain recomputes its routing, so the routing sees
		// the new device id.
		super.setDeviceId(aCID);
		refreshInfo();
		DeviceChain cc = (DeviceChain) findAncestor(DeviceChain.class);
		if (cc != null) {
			cc.updateRouting();
		}
	}



	/**
	 * The nearest ParentContainer is told about insertion here and about removal in onRemoved; a
	 * device outside any container tells no one.
	 */
	@Override protected void onInserted() {
		ParentContainer c = (ParentContainer) findAncestor(ParentContainer.class);
		if (c != null) c.deviceInserted(this);
	}

	@Override
	protected void onRemoved() {
		ParentContainer c = (ParentContainer) findAncestor(ParentContainer.class);
		if (c != null) c.deviceRemoved(this);
	}



	/**
	 * Delegates to the nearest ParentContainer, passing this device; nothing is saved when there
	 * is none.
	 */
	public void saveLinks(LinkState hs) {
		ParentContainer c = (ParentContainer) findAncestor(ParentContainer.class);
		if (c != null) c.saveLinks(hs, this);
	}



	/**
	 * Removed through the project as a one-element list, so it goes the same way as any
	 * multi-device removal; a project is expected.
	 */
	@Override
	protected void removeSelf() {
		getProject().removeDevices(Collections.singletonList(this));
	}



	/**
	 * A detached device captures nothing and clears hs. Otherwise hs gets the snapshot, the
	 * chain's input settings and every container link whose source refers to this device. A chain
	 * and a parent container are expected.
	 */
	public void captureState(LinkState hs) {
		Project doc = getProject();
		if (doc == null) {
			hs.clear();
			return;
		}

		hs.add(getSnapshot());
		hs.add(((DeviceChain) findAncestor(DeviceChain.class)).getInputSettings());

		ParentContainer c = (ParentContainer) findAncestor(ParentContainer.class);
		for (DeviceLink link : (List<DeviceLink>) c.getLinks()) {
			if (link.getSource().refersTo((ModelObject) this)) c.saveLink(hs, link);
		}
	}

	@Override
	protected void	collectClones(List alsoNeedingClones, boolean newClones, boolean deviceSlot) { }
	
	/**
	 * The file is loaded through the project with a ReplaceLoader that carries the device type,
	 * the chain and the listener.
	 */
	@Override
	protected void	replaceWithFile(String name, CompletionListener listener)	{
		Project doc = (Project) findAncestor(Project.class);
		DeviceChain cc = (DeviceChain) findAncestor(DeviceChain.class);
		doc.loadFile(name, new ReplaceLoader(this, doc, getDeviceType(), false, cc, listener));
	}



	@Override
	protected void	replaceWith(ChainDevice newDevice, boolean deferred, CompletionListener listener)	{
		replaceDevices(Collections.singletonList(newDevice), deferred, listener);
	}



	/**
	 * doReplace runs deferred through DeviceActions with the listener attached.
	 */
	@Override
	protected void	replaceWithDevices(List newDevices, boolean deferred, CompletionListener listener)	{
		DeviceActions.runDeferred(this, true, () -> doReplace(newDevices, deferred, listener)
										, listener);
	}


	private void doReplace(List newDevices, boolean deferred, CompletionListener listener) {
		// Replacing a device with a list that contains the device itself does nothing, and neither
		// does a detached device.
		if (newDevices.contains(this)) return;
		
		Project doc = getProject();
		if (doc == null) return;
		
		UndoableChange acts = new ReplaceChange(this, newDevices, deferred);

		DeviceChain parentChain = (DeviceChain) findAncestor(DeviceChain.class);

		// The index is read before removal, so the new devices take the device's place: at index 3
		// they are inserted at 3 and the later devices shift right. The restructuring happens only
		// if the device is still in the chain captured before begin; commit and notification
		// follow either way.
		if (acts.begin(this, getReplaceText(newDevices, deferred))) {
			if ((DeviceChain) findAncestor(DeviceChain.class) == parentChain) {
				int index = parentChain.indexOf((TemplateDevice) this);
				removeFromChain();
				parentChain.insertDevices(newDevices, index, deferred, null);
			}
			acts.commit();

			notifyDone(listener);
		}
	}



	public void prepareReplacement() { }
	
	
	
	/**
	 * Label of the undo step for a replace.
	 */
	String getReplaceText(List newDevices, boolean deferred) {
		return "Replace Device";
	}



	/**
	 * A detached device clears hs. Otherwise the device captures its own state first and then the
	 * chain adds its replace state.
	 */
	void captureReplaceState(LinkState hs, List newDevices, boolean deferred) {
		Project doc = getProject();
		if (doc == null) {
			hs.clear();
			return;
		}
		captureState(hs);

		DeviceChain owner = (DeviceChain) findAncestor(DeviceChain.class);
		owner.captureReplaceState(hs, newDevices, deferred);
	}



	@Override
	public void	replacePresetFrom(TemplateDevice otherDevice, CompletionListener listener)	{
		ChainDevice otherChainDevice = (ChainDevice) otherDevice;
		assert Debug.verify(otherChainDevice.isSameType(this));
		if (!otherChainDevice.isSameType(this)) {
			reportError((ErrorSink) listener, "Not the same device");
			return;
		}
		List<ChainDevice> devices = new ArrayList(2);
		devices.add(this);
		devices.add(otherChainDevice);
		DeviceActions.runForDevices(devices, () -> copyPresetFrom(otherChainDevice, listener), listener);
	}



	private void copyPresetFrom(ChainDevice otherChainDevice, CompletionListener listener) {
		// An empty preset file path means the other device is untitled, so no RelativePath is
		// passed. withModified is false, so this device's preset state is cleared.
		String filePath = otherChainDevice.getPresetFilePath();
		RelativePath fileName = !filePath.isEmpty()
									 ? new RelativePath(filePath) 		// loaded from a file
									 : null; 						// untitled
		assignPreset(otherChainDevice.toPreset(), fileName, null, false);
	}



	@Override
	protected void	layerWithFile(String name, CompletionListener listener)	{
		Project doc = (Project) findAncestor(Project.class);
		DeviceChain cc = (DeviceChain) findAncestor(DeviceChain.class);
		// The file is loaded through the project with a LayerLoader that carries the chain and the
		// listener.
		doc.loadFile(name, new LayerLoader(this, doc, false, cc, listener));
	}



	@Override
	protected void	layerWith(ChainDevice newDevice, boolean deferred, CompletionListener listener)	{
		layerDevices(Collections.singletonList(newDevice), deferred, listener);
	}



	@Override protected void	prepareLayer(List newDevices, boolean deferred)	{ }



	@Override
	protected void	layerWithDevices(List newDevices, boolean deferred, CompletionListener listener)	{
		// doLayer runs through DeviceActions with the new devices listed.
		DeviceActions.runWithDevices(this, deferred, newDevices
										, () -> doLayer(newDevices, deferred, listener)
										, listener);
	}

	protected void	doLayer(List newDevices, boolean deferred, CompletionListener listener) {
		List actorDevices = newDevices;
		
		UndoableChange acts = new LayerChange(this, actorDevices, deferred);
		DeviceChain parentChain = (DeviceChain) findAncestor(DeviceChain.class);

		// The layering is skipped when the device is locked or has moved to another chain since
		// the change began; commit and notification still follow.
		if (acts.begin(this, getLayerText(actorDevices, deferred))) {
			if (!isLocked() && (DeviceChain) findAncestor(DeviceChain.class) == parentChain) {
				if (LayerDevices.isLayerDevice(this)) {
					LayerOwner layerOwner = LayerDevices.getLayerOwner(this);
					// A device that is already a layer device gets the new devices appended after
					// its existing layers.
					layerOwner.addLayers(newDevices, layerOwner.getLayerCount(), deferred, null);
				} else {
					// wrap this device into a new layer device and add the new devices as further layers
					int index = parentChain.indexOf((TemplateDevice) this);
					// Example: chain [A, this, B] becomes [A, L, B], where L is a new layer device
					// of this type id holding layers [this, new1, new2].
					parentChain.remove(this, false);
					LayerDevice lDev = LayerDevices.createLayerDevice(getTypeId());
					parentChain.insert(lDev, index);
					LayerOwner layerOwner = LayerDevices.getLayerOwner(lDev);
					layerOwner.addLayer(this, 0, false, null);
					layerOwner.addLayers(newDevices, 1, deferred, null);
				}
			}

			acts.commit();

			notifyDone(listener);
		}
	}



	/**
	 * Label of the undo step for layering.
	 */
	String getLayerText(List newDevices, boolean deferred) {
		return "Layer Device";
	}



	void captureLayerState(LinkState hs, List newDevices, boolean deferred) { }


	@Override
	protected void	replaceWithDragged(List newDevices, boolean deferred, CompletionListener listener)	{
		List actorDevices = newDevices;
		UndoableChange acts = new DragReplaceChange(this, actorDevices, deferred);
		DeviceChain parentChain = (DeviceChain) findAncestor(DeviceChain.class);
		// The dragged devices are first moved to this device's index, pushing it right, and the
		// device is then removed from the chain.
		if (acts.begin(this, getDragReplaceText(actorDevices, deferred))) {
			if ((DeviceChain) findAncestor(DeviceChain.class) == parentChain) {
				int index = parentChain.indexOf((TemplateDevice) this);
				parentChain.moveDevices(newDevices, index, deferred, null);
				removeFromChain();
			}
			acts.commit();
			notifyDone(listener);
		}
	}



	private String getDragReplaceText(List newDevices, boolean deferred) {
		return "Replace Device";
	}



	private void captureDragReplaceState(LinkState hs, List newDevices, boolean deferred) { }



	@Override
	protected void	layerWithDragged(List newDevices, boolean deferred, CompletionListener listener)	{
		List actorDevices = newDevices;
		UndoableChange acts = new DragLayerChange(this, actorDevices, deferred);
		DeviceChain parentChain = (DeviceChain) findAncestor(DeviceChain.class);
		// Works as doLayer does, but the dragged devices are moved into the layer owner instead of
		// being added.
		if (acts.begin(this, getDragLayerText(actorDevices, deferred))) {
			if ((DeviceChain) findAncestor(DeviceChain.class) == parentChain) {
				if (LayerDevices.isLayerDevice(this)) {
					LayerOwner layerOwner = LayerDevices.getLayerOwner(this);
					layerOwner.moveLayers(newDevices, layerOwner.getLayerCount(), deferred, null);
				} else {
					int index = parentChain.indexOf((TemplateDevice) this);
					parentChain.remove(this, false);
					LayerDevice lDev = LayerDevices.createLayerDevice(getTypeId());
					parentChain.insert(lDev, index);
					LayerOwner layerOwner = LayerDevices.getLayerOwner(lDev);
					layerOwner.addLayer(this, 0, false, null);
					layerOwner.moveLayers(newDevices, 1, deferred, null);
				}
			}
			acts.commit();
			notifyDone(listener);
		}
	}



	private String getDragLayerText(List newDevices, boolean deferred) {
		return "Layer Device";
	}



	private void captureDragLayerState(LinkState hs, List newDevices, boolean deferred) { }


	/**
	 * Wraps a fresh preset of this device together with the device itself.
	 */
	public final PresetInfo createPresetInfo() throws PresetExportException {
		return PresetInfo.of(toPreset(), this);
	}



	public final DevicePreset toPreset() {
		// The built preset is stamped with the device's stored metadata, hash and short id; its
		// name must not be empty.
		DevicePreset preset = createPreset(new PresetBuilder(this));
		assert Debug.check(!preset.getName().isEmpty());
		preset.setMetadata(presetMetadata);
		preset.setHash(presetHash);
		preset.setShortId(shortIdValue);
		return preset;
	}



	/**
	 * Goes through the base createDocument, which reaches buildPreset through buildDocument
	 * further down.
	 */
	public DevicePreset createPreset(PresetBuilder aVisitor) {
		return (DevicePreset) super.createDocument(aVisitor);
	}



	protected abstract DevicePreset buildPreset(PresetBuilder aVisitor);



	public boolean isSameType(ChainDevice c) {
		// Matching is by device type; names and ids are not compared.
		return getDeviceType().matches(c.getDeviceType());
	}



	public boolean canCombineWith(ChainDevice other) {
		return true;
	}



	@Override public String toString() { return getDebugName(); }



	/**
	 * Combining is off by default. combine asserts support, so a subclass that allows combining
	 * must override both methods.
	 */
	public boolean supportsCombining() {
		return false;
	}



	public void combine(Collection devices) {
		assert Debug.check(supportsCombining());
	}



	public void resetFirstDevice() {
		ParentContainer c = getParentContainer();
		// The container is reset only when this device is its first device and sits in the
		// container's own chain.
		if (c != null && getDeviceChain() == c.getChain() && c.getFirstDevice() == this) {
			c.reset();
		}
	}



	@Override
	public boolean	canBeDeleted()	{ return true; }



	public ChildContainer getSecondaryContainer() { return null; }



	@Override public OverlayData getOverlayData() {
		// Overlay data comes from the nearest enclosing DeviceGroup, or is null when there is
		// none.
		final DeviceGroup device = (DeviceGroup) findAncestor(DeviceGroup.class);
		return device == null ? null : device.getOverlayData();
	}



	public List getAutomationCurves() { return AutomationCurves.collect(this); }

	/**
	 * Passed to the contents; a device without contents ignores it, as it does renames and
	 * relinking below.
	 */
	public void applyOverlayData(OverlayData overlaysData, DeviceGroup aRenamer) {
		DeviceContents c = getContents();
		if (c != null) c.applyOverlayData(overlaysData, aRenamer);
	}



	@Override public void	applyRenames(List renamedGRRs)								{
		DeviceContents c = getContents();
		if (c != null) c.applyRenames(renamedGRRs);
	}



	@Override public void	relinkReferences(List otherGRRs)								{
		DeviceContents c = getContents();
		if (c != null) c.relinkReferences(otherGRRs);
	}



	public DeviceContents getContents() { return (DeviceContents) contents; }

	@Override public void layout(GraphBuilder actorObjects, int fromPosition, int distance) {
		getOnParameter().layout(actorObjects, fromPosition, distance);
		// The output offset is the audio output's position in the builder minus fromPosition,
		// clamped at zero. Example: output at 12 with fromPosition 9 gives 3.
		int forward = actorObjects.indexOf(getAudioOutput()) - fromPosition;
		assert Debug.check(forward >= 0);
		setOutputOffset(Math.max(0, forward));
	}



	@Override
	public GraphNode buildGraph(GraphBuilder gb, GraphNode other, GraphPass mode) {
		if (mode.equals(GraphPass.OBJECTS)) {
			gb.addObject(this);
			gb.addObject(getAudioOutput());
			gb.addObject(getGraphOutput());
			if (hasNoteOutput()) gb.addObject(getNoteOutput());
		}
		if (mode.equals(GraphPass.CONNECTIONS)) {
			if (other != null) gb.connect(other, this);
			gb.connect(getAudioOutput(), getGraphOutput());
			if (hasNoteOutput()) gb.connect(getNoteOutput(), getGraphOutput());
		}
		return getAudioOutput();
	}



	@Override protected TransportState	createTransportState()	{ return TransportState.create(); }
	/**
	 * The state buffer holds one 4-byte int, and its format is tagged as version 100.
	 */
	@Override public int				getStateSize()	{ return 4; }
	@Override public int				getStateVersion()	{ return 100; }



	/**
	 * Reads one int; the device is active only when it equals 1, so 0 or 2 both read as inactive.
	 */
	@Override public void readState(ByteBuffer aByteBuffer) { setStateActive(aByteBuffer.getInt() == 1); }

	/**
	 * Puts a single int 0 into the four-byte state.
	 */
	@Override public void writeState(ByteBuffer aByteBuffer) { aByteBuffer.putInt(0); }

	@Override public void resetState() { setStateActive(false); }



	public abstract boolean supportsAsyncChanges();



	public boolean	isLayerContainer()	{
		return LayerDevices.isLayerDevice(this);
	}



	public boolean	hasMidiMapping()	{ return MidiMappings.supports(this); }
	public MidiMappedContainer			getMidiMappedContainer()	{ return MidiMappings.supports(this) ? MidiMappings.get(this) : null; }



	/**
	 * Contents are created on demand. The second check covers createContents leaving them null; in
	 * that case only the modulator chain is marked as used.
	 */
	public final void prepareForPlayback() {
		if (contents == null) createContents();

		if (contents != null) {
			((DeviceContents) contents).markUsed();
		}

		getModulatorChain().markUsed();
	}



	protected abstract void createContents();



	public void forEachElement(Consumer aProcedure) {
		DeviceContents c = getContents();
		if (c != null) c.forEachElement(aProcedure);
	}



	public Stream modulatorStream() {
		return getModulatorChain().getModulators().stream();
	}



	public abstract VirtualParameterSet getVirtualParameters();



	/**
	 * An empty stream stands in for a device without virtual parameters, so callers need no null
	 * check.
	 */
	public Stream virtualParameterStream() {
		VirtualParameterSet parameterSet = getVirtualParameters();
		if (parameterSet == null) return Stream.empty();
		else return parameterSet.getParameters().stream();
	}



	/**
	 * Visits only the children the contents report; a device without contents visits none.
	 */
	public void forEachChildDevice(Consumer aProcedure) {
		DeviceContents c = getContents();
		if (c != null) c.forEachChildDevice(aProcedure);
	}



	public abstract void collectAutomationCurves(Set curves);



	@Override
	protected void setDeactivated(boolean newMute) {
		// The undo label follows the new value; the change sits in its own undo group.
		beginUndoGroup(newMute ? "Deactivate Device" : "Activate Device");
		super.setDeactivated(newMute);
		endUndoGroup();
	}



	@Override
	public void setProperty(PropertyKey ep, String bold) {
		super.setProperty(ep, bold);
	}



	@Override
	public void setProperty(PropertyKey ep, double bold) {
		super.setProperty(ep, bold);
	}



	public ChainView getChainView() {
		DeviceHost chain = getHost();
		return chain != null ? ChainView.of((DocumentPart) chain) : null;
	}



	public HardwareLayer getHardwareLayer() {return null;}



	/**
	 * A debug-only check that the device is in a project.
	 */
	protected void checkAttached() {
		assert Debug.check(getProject() != null);
	}



	public SnapTarget getSnapTarget() {
		return null;
	}



	/**
	 * Along with the base checks: On's part id, enabled state, direction, cached name, voice count
	 * and path must match their computed values. A selected device has an editor state, any editor
	 * state is the registry default, and a device in a container has an active parent container.
	 */
	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();

		assert Debug.check(getOnParameter().getPartId().equals("On"));
		assert Debug.verify(effectivelyEnabled == computeEnabled());
		assert Debug.check(direction == computeDirection());
		assert Debug.check(isSelected() ? getEditorState() != null : true);
		assert Debug.check(getName().equals(getStoredName()));

		assert Debug.verify(getProject() != null ? getCachedName().equals(computeName()) : true);
		assert Debug.check(getVoiceCount() == computeVoiceCount());
		assert Debug.check(getPath().equals(computePath()));
		assert Debug.verify(getEditorState() != null ? getEditorState() == DeviceRegistry.getDefaultEditorState() : true);
		assert Debug.verify(inContainer ? getParentContainer() != null && getParentContainer().isActive() : true);
	}



	@Override
	protected void setPolyphonic(boolean value) {
		// Each voice flag set on the device is copied to every existing modulator, as here for
		// polyphony, so the two never differ; createModulator copies the flags to new ones.
		super.setPolyphonic(value);
		for (Modulator o : (Collection<Modulator>) modulators.values()) ((DeviceModulator) o).setPolyphonic(value);
	}



	@Override
	protected void	setVoiceStacking(boolean value)	{
		super.setVoiceStacking(value);
		for (Modulator o : (Collection<Modulator>) modulators.values()) ((DeviceModulator) o).setVoiceStacking(value);
	}



	@Override
	protected void	setParallel(boolean isParallel)	{
		super.setParallel(isParallel);
		for (Modulator o : (Collection<Modulator>) modulators.values()) ((DeviceModulator) o).setParallel(isParallel);
	}



	/**
	 * With a scheduler, the id is built from the live target: its kind, its index in its owner and
	 * its shared flag, or null without a target. Without a scheduler, the stored id is returned.
	 */
	public TargetId getEffectiveTargetId() {
		if (Scheduler.forObject((ModelElement) this) != null) {
			ModulationTarget d = getLiveState().getTargetSlot().getTarget();
			if (d == null) return null;
			boolean shared = d.isShared();
			int index = d.getOwner().indexOf((TargetRef) d);
			return TargetId.of(d.getKind(), index, shared);
		} else return getTargetId();
	}



	@Override
	protected void onReferenceFlagsChanged(ReferenceFlags aRefFlags) {
		super.onReferenceFlagsChanged(aRefFlags);
		// Targets are reassigned, overwriting all of them, only when target data exists.
		if (targetData != null) assignDefaultTargets(true);
	}



	/**
	 * With inUse false, only modulators without a target receive the resolved target. Example:
	 * modulators with targets {T1, none} become {T1, D}, while inUse true gives {D, D}. Nothing
	 * changes when no target can be resolved.
	 */
	void assignDefaultTargets(boolean inUse) {
		ModulationTarget d = null;
		TargetId h = getTargetId();
		if (h != null) d = getModulationSystem().findTarget(h);
		if (d == null) d = getModulationSystem().getDefaultTarget();
		if (d != null) {
			for (Modulator o : (Collection<Modulator>) modulators.values()) {
			 	TargetSlot ref = ((DeviceModulator) o).getTargetSlot();
				if (ref.getTarget() != null && !inUse) continue;
				ref.setTarget((TargetRef) d);
			}
		}
	}



	public boolean isEffectivelyPolyphonic() {
		// While a scheduler exists the live state's flag is returned, otherwise the stored one;
		// the two methods below work the same way.
		if (Scheduler.forObject((ModelElement) this) != null) {
			return getLiveState().isPolyphonic();
		} else return isPolyphonic();
	}



	public boolean isEffectivelyVoiceStacking() {
		if (Scheduler.forObject((ModelElement) this) != null) {
			return getLiveState().isVoiceStacking();
		} else return isVoiceStacking();
	}



	public boolean isEffectivelyParallel() {
		if (Scheduler.forObject((ModelElement) this) != null) {
			return getLiveState().isParallel();
		} else return isParallel();
	}

	/**
	 * Only a host whose child container is a LayerOwner has layers. The index must be within the
	 * layer count: with 3 layers, index 3 gives null.
	 */
	public DeviceLayer getLayer(int index) {
		assert Debug.verify(index >= 0);
		if (getHost() == null) return null;
		ChildContainer container = getChildContainer();
		if (container == null) return null;
		if (container instanceof LayerOwner) {
			LayerOwner layerOwner = ((LayerOwner) container);
			if (index >= 0 && index < layerOwner.getLayerCount()) return layerOwner.getLayer(index);
		}
		return null;
	}



	/**
	 * Returns the first layer whose name equals the given one exactly, in layer order.
	 */
	public DeviceLayer getLayerByName(String name) {
		if (getHost() == null) return null;
		ChildContainer container = getChildContainer();
		if (container == null) return null;
		if (container instanceof LayerOwner) {
			List items = ((LayerOwner) container).getLayers();
			for (Object o: items) {
				DeviceLayer cm = (DeviceLayer) o;
				if (cm.getName().equals(name)) return cm;
			}
		}
		return null;
	}



	/**
	 * Only controller numbers 0 to 127 are looked up; 128 or -1 give null, as does a container
	 * without MIDI mappings.
	 */
	public MidiMapping getMidiMapping(int ccNumber) {
		assert Debug.verify(ccNumber >= 0 && ccNumber <= 127);
		if (ccNumber >= 0 && ccNumber <= 127) {
			ChildContainer container = getChildContainer();
			if (container instanceof MidiMappedContainer) return ((MidiMappedContainer) container).getMapping(ccNumber);
		}
		return null;
	}



	public abstract ChildContainer getChildContainer();

	/** The device's body: the container that holds its child devices (its layers or its MIDI mappings). */
	public ChildContainer getBody() { return getChildContainer(); }



	public abstract DeviceInput getInput(String inputName);



	/**
	 * Nearest enclosing ChainDevice, or null for a device at the top of a track.
	 */
	public ChainDevice findParentDevice() {
		return (ChainDevice) findAncestor(ChainDevice.class);
	}



	/**
	 * The main input is always subscribed to the source's channel. Each other input port is
	 * subscribed too, except ports that lie below the source.
	 */
	@Override
	public void subscribe(SubscriptionSource subscriptionSource) {
		assert Debug.verify(subscriptionSource != null);
		assert Debug.verify(subscriptionSource.isDescendantOf(this));

		mainInput.subscribe(subscriptionSource.getChannel());
		for (InputPort o : (List<InputPort>) getInputPorts()) {
			if (!o.isDescendantOf(subscriptionSource)) {
				o.subscribe(subscriptionSource.getChannel());
			}
		}
	}



	@Override
	public boolean isSubscribed(SubscriptionSource subscriptionSource) {
		// Checks the same set of inputs that subscribe covers, and stops at the first one
		// subscribed to the channel.
		if (mainInput.isSubscribed(subscriptionSource.getChannel())) {
			return true;
		}
		for (InputPort o : (List<InputPort>) getInputPorts()) {
			if (!o.isDescendantOf(subscriptionSource)) {
				if (o.isSubscribed(subscriptionSource.getChannel())) {
					return true;
				}
			}
		}
		return false;
	}



	public abstract boolean isAvailable();

	public boolean	canBrowse()	{	return isAvailable();	}



	public abstract void setAvailableInBrowser(boolean isEnabled);
	/**
	 * Expects the device to be in a chain; the chain redoes its layout after the load.
	 */
	@Override protected void onLoaded(boolean withDocument) {
		getDeviceChain().refreshLayout();  }



	@Override
	public boolean isModified() {
		// Changes to the modulator container count as modifications of the device.
		if (modulatorContainer.isModified()) return true;
		return super.isModified();
	}



	@Override
	public void addConversionActions(ConversionMenu pc) {
		// One menu action is added per conversion known for this device type. The instanceof test
		// also excludes a null target. A target file the registry cannot find is logged, and its
		// action is left out.
		DeviceConversions.forEach(getDeviceType(), (Consumer<Conversion>) (instrument) -> {
			String sourceFileName = null;
			DeviceTarget target = instrument.getTarget();
			if (target instanceof DeviceTarget) {
				try {
					File f = DeviceRegistry.findDeviceFile(((DeviceTarget) target).getDeviceId());
					if (f != null) sourceFileName = f.getPath();
				} catch (DeviceNotFoundException ex) {
					Debug.LOG.warnWithException("Could not find target device file for conversion", ex);
				}
			}

			assert Debug.verify(sourceFileName != null);
			assert Debug.verify(!sourceFileName.isEmpty());

			if (sourceFileName == null) {
				Debug.LOG.warn("Could not find target device location for converter");
			}
			if (sourceFileName != null) {
				final String sourceFileNameFinal = sourceFileName;
				// The action opens the target device file with no completion listener.
				pc.addAction(instrument.getName(), () -> openDeviceFile(sourceFileNameFinal, (CompletionListener) null));
			}
		});
	}

	@Override public MidiMappingRef findMidiMapping(int i) {	return getMidiMapping(i); }
	@Override public LayerRef findLayer(String name) {	return getLayerByName(name); }
	@Override public LayerRef findLayerAt(int index) {	return getLayer(index); }

	@Override public TemplateDevice getParentDevice() {	return findParentDevice(); }

	@Override public InputRef findInput(String inputName) {	return getInput(inputName); }
	@Override public SnapTargetRef findSnapTarget() {	return getSnapTarget(); }
	@Override public HardwareLayerRef findHardwareLayer() {	return getHardwareLayer(); }
	@Override public DeviceChainRef getChainRef() {	return getDeviceChain(); }
	@Override public SlotItem createSlotItem(Object anOwnerName, Object aName) {	return createSlot(anOwnerName, aName); }
	@Override public DeviceHostRef getHostRef() {	return getHost(); }
	@Override public TemplateDevice getTemplateDevice() {	return getOwnerDevice(); }

	@Override protected SerializedDocument buildDocument(PresetBuilder aVisitor) { return buildPreset(aVisitor); }
	@Override public SerializedDocument createDocument(PresetBuilder aVisitor) { return createPreset(aVisitor); }
	@Override public PresetDocument createPresetDocument(PresetBuilder aVisitor) { return createPreset(aVisitor); }
	@Override public Modulator getModulator(String aModulatorName) { return getModulatorByName(aModulatorName); }
	@Override protected Modulator createDefaultModulator() { return createModulator(); }
	@Override protected StateSnapshot createSnapshot() { return createStateSnapshot(); }

	/** Renames the device to the name exactly as given, without normalizing it (as when a rename is undone). */
	void renameInternal(String inName) { renameDevice(inName); }

	/**
	 * The attribute of the device a preset identifier names: the part lookupPart finds for it, or
	 * null when that part is not a named value.
	 */
	public com.drarovan.flt.document.core.iface.NamedValue findAttributeForPreset(String presetName) throws InvalidPresetIdentifierException {
		// An invalid identifier throws out of lookupPart. A part that is found but is not a
		// NamedValue gives null.
		DocumentPart part = lookupPart(presetName);
		return part instanceof com.drarovan.flt.document.core.iface.NamedValue ? (com.drarovan.flt.document.core.iface.NamedValue) part : null;
	}

	/** The automatable parameters of the device (as collectAutomatable lists them) that carry a state id. */
	public Stream<ParamItem> streamParams() {
		// Collects the automatable entries and keeps only those that are ParamItems; connected
		// modulators added as whole entries drop out.
		List items = new ArrayList();
		collectAutomatable(items);
		return ((List<Object>) items).stream().filter(ParamItem.class::isInstance).map(ParamItem.class::cast);
	}

	/** The devices nested in this one that carry an id of their own. */
	public Stream<ChildItem> streamSubItems() {
		// Gathers the direct children reported by the contents and keeps the ChildItems among
		// them.
		List<Object> children = new ArrayList<>();
		forEachChildDevice((Consumer<Object>) children::add);
		return children.stream().filter(ChildItem.class::isInstance).map(ChildItem.class::cast);
	}

	/** The modulation source of this device: the nearest ModulatableDevice below it, or null. */
	public ModulatableDevice getModulatable() {
		return (ModulatableDevice) findByClass(ModulatableDevice.class);
	}

	/** Whether the device sits within the node: the node is the device or one of its ancestors. */
	public boolean isWithin(com.drarovan.ramona.core.Context2 node) {
		// Compared by identity. Example: a device inside group G inside track T is within G, T and
		// itself, but not within a sibling.
		if ((Object) this == node) return true;
		for (ModelNode p = getParent(); p != null; p = p.getParent()) {
			if ((Object) p == node) return true;
		}
		return false;
	}

	/** The device's own modulation source node: its facet of that kind, or null when it has none. */
	public unnamed.ModulationSource getSourceNode() {
		return (unnamed.ModulationSource) findByClass(unnamed.ModulationSource.class);
	}

	/** The device as a modulation target: its facet of that kind, or null when it has none. */
	public unnamed.ModulationTarget getModulationTarget() {
		return (unnamed.ModulationTarget) findByClass(unnamed.ModulationTarget.class);
	}

	/**
	 * The part at the path below this device when it is of the type, else null. The path names
	 * one part per segment, separated by '/' or ':' (an empty path is the device itself); a
	 * segment that names no part throws, as lookupPart does.
	 */
	public Object getAs(final String path, final Class type) throws InvalidPresetIdentifierException {
		// Each segment is looked up on the part found so far. Example: "CONTENTS/0" looks up
		// "CONTENTS" on this device and "0" on that part. A part that is not a ChainDeviceBase
		// ends the walk with null.
		if (path == null) return null;
		Object node = this;
		for (final String name : path.split("[/:]")) {
			if (!(node instanceof ChainDeviceBase)) return null;
			node = ((ChainDeviceBase) node).lookupPart(name);
		}
		return type.isInstance(node) ? node : null;
	}

	/** The devices placed in this device's grid: the ChildDevices attached below it. */
	public ChildDevices getChildren() {
		// Holds the attached groups that are ChildDevices, in the order getAllAttached gives them.
		final ChildDevices children = new ChildDevices();
		for (final com.drarovan.ramona.core.Group g : getAllAttached()) {
			if (g instanceof ChildDevice) {
				children.add((ChildDevice) g);
			}
		}
		return children;
	}

	/**
	 * The path getAs finds the object by below this device: "" for the device itself, else the
	 * name of the part it is; null when it is neither.
	 */
	public String pathOf(final Object target) {
		// Only the device itself and its document parts have a path.
		if (target == this) return "";
		return target instanceof DocumentPart ? getPartName((DocumentPart) target) : null;
	}

	/**
	 * Finds, for a device that stands where other stands, the device that stands where this one
	 * does: up from other's place to the nearest device holding both, then down to this one's
	 * place. A step that finds nothing gives null.
	 */
	public DeviceResolver relativeTo(final ChainDevice other) {
		// Climbs from this device until it reaches a device that is other or an ancestor of other.
		// Example: siblings X and Y under P give common = P, then up resolves P's place from Y's,
		// and down resolves X's place from P's.
		ChainDevice common = this;
		while (common != null && other != common && !other.isDescendantOf(common)) {
			common = common.findParentDevice();
		}
		// Devices in separate trees share no ancestor, so every lookup gives null.
		if (common == null) return (template) -> null;
		final DeviceResolver up = common.getTemplateResolver(other);
		final DeviceResolver down = getTemplateResolver(common);
		return (template) -> {
			final TemplateDevice place = up.lookupDevice(template);
			return place == null ? null : down.lookupDevice(place);
		};
	}

	/** The path of the modulatable device below this container, as {@link #pathOf(Object)} gives it. */
	public String pathOf(final ModulatableDevice device) {
		return pathOf((Object) device);
	}

	/** The path of the modulation target below this container, as {@link #pathOf(Object)} gives it. */
	public String pathOf(final unnamed.ModulationTarget target) {
		return pathOf((Object) target);
	}

	/** The resolver to the other container's devices; a container that is no device resolves nothing. */
	public DeviceResolver relativeTo(final unnamed.TrackContainer other) {
		// Only another device can be resolved against; any other container gives null for every
		// lookup.
		if (other instanceof ChainDevice) return relativeTo((ChainDevice) other);
		return (template) -> null;
	}

	/** The container's text: the device's name. */
	public String getText() {
		return getName();
	}

	/** The container's title: the device's name. */
	public String getTitle() {
		return getName();
	}

	/**
	 * Dispatches the loaded device to its target: the device goes into the target's document as a
	 * child; a failure to take it in is logged.
	 */
	public void dispatchTo(final unnamed.DocumentTarget target) {
		// A target without a document is ignored. Success needs no action, and a failure is logged
		// as a warning.
		final unnamed.TrackContainer document = target.getDocument();
		if (document == null) return;
		document.addChild(this, new unnamed.Completion() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onFailure(final Exception error) {
				java.util.logging.Logger.getLogger(ChainDevice.class.getName()).warning("Could not add the loaded device: " + error);
			}
		});
	}

	/** The devices the container holds: those placed in its grid. */
	public List getDevices() {
		return getChildren();
	}

	/** The first device of the container, or null when it holds none. */
	public Object getFirstDevice() {
		// Builds the child list again and returns its first entry.
		final ChildDevices children = getChildren();
		return children.isEmpty() ? null : children.get(0);
	}

	/**
	 * The kind of track the container sits on: the slot owner above it (a launcher track, whose
	 * colour theme tints its devices) when there is one, else the container it sits in.
	 */
	public Object getTrackKind() {
		// A SlotOwner above the device is preferred; the parent container is used only when there
		// is none.
		final unnamed.SlotOwner owner = findAncestor(unnamed.SlotOwner.class);
		return owner != null ? owner : getParentContainer();
	}

	/**
	 * The colour of what encloses the container: its track's colour, or the built-in palette while
	 * it sits on no track or the track has none.
	 */
	public unnamed.ColorSource getEnclosing() {
		final unnamed.TrackBase track = findAncestor(unnamed.TrackBase.class);
		// A new ColorSource is built on each call, from the track's colour when there is one.
		if (track != null && track.getColor() != null) return new unnamed.ColorSource((Object) track.getColor());
		return new unnamed.ColorSource();
	}

	/** The parameter of the container with the id, or null when no part of it is one by that id. */
	public unnamed.Parameter getParameter(final String id) {
		// An invalid identifier and a part that is not a Parameter both give null instead of an
		// exception.
		try {
			final DocumentPart part = lookupPart(id);
			return part instanceof unnamed.Parameter ? (unnamed.Parameter) part : null;
		} catch (InvalidPresetIdentifierException e) {
			return null;
		}
	}

	/** Whether the container is frozen: the track it sits on is (its devices then do not load). */
	public boolean isFrozen() {
		// A device on no track is never frozen.
		final unnamed.TrackBase track = findAncestor(unnamed.TrackBase.class);
		return track != null && track.isFrozen();
	}

	/** The position of the device in its device chain, or -1 while it is in none. */
	public int getIndex() {
		// Example: the third device in its chain gives 2.
		final DeviceChain chain = getDeviceChain();
		return chain == null ? -1 : chain.indexOf(this);
	}

	/**
	 * The slot the device sits in: the slot its parent device (none at the top of a track) offers
	 * for the chain that holds it, named by the chain's owner and the chain; devices of one chain
	 * sit in the same slot.
	 */
	public DeviceSlot getSlot() {
		// Each call builds a new slot and registers nothing with the chain, unlike createSlot.
		return DeviceSlot.create(findParentDevice(), getChainOwner(), getDeviceChain());
	}

	/** Renames the device, then tells the completion. */
	public void setName(final String name, final unnamed.Completion completion) {
		// No failure path: the completion is told of success once the rename returns.
		renameDevice(name);
		if (completion != null) completion.onSuccess();
	}

	/** The container's text is its name: sets it as setName does. */
	public void setText(final String text, final unnamed.Completion completion) {
		setName(text, completion);
	}

	/** The signal the device takes in: audio for an audio effect, else notes. */
	public unnamed.SignalType getInputType() {
		// AUDIO_TO_AUDIO takes audio; every other direction takes notes.
		return getDirection() == unnamed.RoutingDirection.AUDIO_TO_AUDIO ? unnamed.SignalType.AUDIO : unnamed.SignalType.NOTE;
	}

	/** The signal the device gives out: notes for a note effect, else audio. */
	public unnamed.SignalType getOutputType() {
		// NOTE_TO_NOTE gives notes; every other direction gives audio, so a note-to-audio device
		// takes notes in and gives audio out.
		return getDirection() == unnamed.RoutingDirection.NOTE_TO_NOTE ? unnamed.SignalType.NOTE : unnamed.SignalType.AUDIO;
	}

	/** Reads the container's derived state again: its info, name, routing direction and enabled state. */
	public void refresh() {
		// Info is refreshed first, since the name, direction and enabled state are derived after
		// it.
		refreshInfo();
		refreshName();
		updateDirection();
		updateEnabledState();
	}
}
