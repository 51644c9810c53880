/*
 * Base for a modulation target in a device tree, receiving mappings from modulation sources. After
 * each read, it recomputes two cached flags from the target state that the nearest Track2 ancestor
 * keeps for it. Begin and end calls nest through depth counters, so only the outermost pair opens
 * or closes a batch or an undo group. Clipboard copy and paste keep only mappings whose source's
 * owning device encloses this target, and each change is wrapped in one undo group. Activation and
 * selection retain the Project and later release it in matching pairs.
 */
package unnamed;

import com.drarovan.base.geom.Region;
import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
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
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.ChainDeviceSlot;
import com.drarovan.flt.document.core.master.device.DeviceChainOwner;
import com.drarovan.flt.document.core.master.device.DeviceContainer;
import com.drarovan.flt.document.core.master.device.DeviceSlotOwner;
import com.drarovan.flt.document.core.master.device.ModulatableDevice;
import com.drarovan.flt.document.core.master.device.ModulationMapping;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class ModulationTarget extends ModulationTargetBase
	implements MappableTarget, ModulationClipboardSupport, ReportContributor, Labeled2, DeviceNodeFacet
{

	/**
	 * Shared level parameter built from 0.0, 1.0 and 0.5, with linear curves, percent units and
	 * origin mode MIN.
	 */
	public static final LevelParameter defaultRange = LevelParameter.create(0.0, 1.0, 0.5, CurveType.LINEAR, CurveType.LINEAR, NumericUnit.PERCENT, OriginMode.MIN);
	/**
	 * Set by attachSource and cleared by detachSource; isDisconnected treats null as disconnected.
	 */
	protected com.drarovan.ramona.core.ProcessorLookup sourceContext;
	/**
	 * Nesting depths for beginUpdate/endUpdate, their undo part, and beginChange/endChange; being
	 * shorts, they wrap to negative past 32767 nested begins.
	 */
	private short updateDepth;
	private short undoDepth;
	private short changeDepth;

	protected ModulationTarget()
	{

	}

	/**
	 * Applies the base defaults first, then the device type.
	 */
	protected final void initialize(final DeviceType type)
	{
		super.initializeDefaults();
		setDeviceType(type);
	}

	/**
	 * A SelfTargetReference resolves to this target's own resolved self; any other reference is
	 * returned unchanged.
	 */
	@Override
	protected ResolvedTarget resolveTarget(final TargetReference source)
	{
		return source instanceof SelfTargetReference ? getResolvedSelf() : source;
	}

	@Override
	public String getDisplayName()
	{
		return getLabelText();
	}

	@Override
	public boolean isEnabled()
	{
		return true;
	}

	public abstract SourceMap getSourceMap();

	/**
	 * Returns getSourceMap unchanged; getSourceItem goes through this method.
	 */
	public SourceMap getSourceMapOrDefault()
	{
		return getSourceMap();
	}

	public abstract ModulationSlot createSlot();

	/**
	 * After the base read, recomputes both cached mapping flags from the enclosing Track2, and
	 * clears a source name that ends with nameSuffix.
	 */
	@Override
	public void readObject(final com.drarovan.ramona.serial.DocumentReader input) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException
	{
		super.readObject(input);
		mappingsActive = hasActiveMappings();
		mappingsOnTarget = hasMappingsOnTarget();
		if (sourceName.endsWith(nameSuffix))
		{
			setSourceName("");
		}
	}

	/**
	 * Recomputes the same cached flags as readObject, but leaves the source name alone.
	 */
	@Override
	public void readState(final com.drarovan.ramona.serial.DocumentReader input)
	{
		super.readState(input);
		mappingsActive = hasActiveMappings();
		mappingsOnTarget = hasMappingsOnTarget();
	}

	/**
	 * Looks only at the direct parent: the chain device comes only from a ChainDeviceSlot parent,
	 * and any other parent gives null.
	 */
	protected ChainDevice findChainDevice()
	{
		final com.drarovan.ramona.core.Group parent = getParent();
		if (parent instanceof ChainDeviceSlot)
		{
			return ((ChainDeviceSlot) parent).getChainDevice();
		}
		return null;
	}

	/**
	 * Null unless the direct parent is itself a DeviceContainer.
	 */
	public DeviceContainer getDeviceContainer()
	{
		final com.drarovan.ramona.core.Group parent = getParent();
		if (parent instanceof DeviceContainer)
		{
			return (DeviceContainer) parent;
		}
		return null;
	}

	/**
	 * Inside a container, this contributes linkedItems under the container's text resolver and
	 * never calls super. It adds nothing when the resolver is null or the list is empty. Outside a
	 * container, the base handles collection.
	 */
	@Override
	public void collectMappings(final MappingCollector map)
	{
		final DeviceContainer container = getDeviceContainer();
		if (container != null)
		{
			final TextResolver parent = container.getTextResolver();
			if (parent == null)
			{
				return;
			}
			if (linkedItems.isEmpty())
			{
				return;
			}
			map.add(parent, linkedItems);
		}
		else
		{
			super.collectMappings(map);
		}
	}

	/**
	 * Equals getDefaultAmount, which is 0 in this class.
	 */
	public double getValue()
	{
		return getDefaultAmount();
	}

	@Override
	protected Region createEmptyRegion()
	{
		return Region.empty();
	}

	/**
	 * Checks, only when assertions are on, that the cached active flag matches a fresh
	 * computation, the in-use mark matches isInUse, and every mapping is linked both ways.
	 */
	@Override
	public void validateInvariants() throws InvariantFailedException
	{
		super.validateInvariants();
		assert Invariants.check(areMappingsActive() == hasActiveMappings());
		assert Invariants.verify(isMarkedInUse() == isInUse());
		assert Invariants.verify(checkModulationConsistency());
	}

	/**
	 * For each mapping: the source must be non-null, must list the mapping among its own, and its
	 * owner device must enclose this target. Failures come from the inner asserts; the constant
	 * true lets the call sit inside an assert.
	 */
	private boolean checkModulationConsistency()
	{
		for (final ModulationMapping m : (List<ModulationMapping>) getModulationMappings())
		{
			final ModulatableDevice t = m.getSource();
			assert Invariants.verify(t != null);
			assert Invariants.verify(t.getMappings().contains(m));
			assert Invariants.verify(canBeModulatedBy(t.getOwnerDevice()));
		}
		return true;
	}

	/**
	 * True only when the nearest Track2 ancestor holds a state keyed by this target. The
	 * ModulationTargetKey cast runs only once a Track2 is found.
	 */
	private boolean hasMappingsOnTarget()
	{
		final Track2 t = (Track2) findAncestor(Track2.class);
		if (t != null && t.getTargetStates().get((ModulationTargetKey) this) != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Active means a state exists and has at least one active source, so an empty state counts as
	 * inactive.
	 */
	private boolean hasActiveMappings()
	{
		final Track2 t = (Track2) findAncestor(Track2.class);
		if (t != null)
		{
			final TargetState targetState = t.getTargetStates().get((ModulationTargetKey) this);
			return targetState != null && targetState.getActiveSources().getSize() > 0;
		}

		return false;
	}

	/**
	 * Derives an identifier only when none is set. For example, the name " Cutoff Freq" becomes "
	 * CUTOFF FREQ", then "CUTOFF FREQ" after trim, then "CUTOFF_FREQ". Because trim runs before
	 * replace, edge spaces never become underscores.
	 */
	@Override
	protected void setName(final String name_)
	{
		super.setName(name_);
		if (getIdentifier().isEmpty())
		{
			setIdentifier(getName().toUpperCase().trim().replace(' ', '_'));
		}
	}

	/**
	 * Each mapping's offset is this target's new index minus its source's index, clamped at 0. For
	 * example, new index 5 with the source at 2 gives 3, and with the source at 7 gives 0.
	 */
	@Override
	public void onMoved(final DeviceIndexCache cache, final int newItemIdx, final int oldItemIdx)
	{
		setIndex(newItemIdx);
		for (final ModulationMapping m : (List<ModulationMapping>) getModulationMappings())
		{
			final ModulatableDevice t = m.getSource();
			m.setOffset(Math.max(0, newItemIdx - cache.getIndexOf(t)));
		}
	}

	/**
	 * Null here; many accessors near the end of the class forward to this method.
	 */
	@Override
	public ModulationTarget getParentNode()
	{
		return null;
	}

	@Override
	public double getDefaultAmount()
	{
		return 0;
	}

	/**
	 * This hook, like the amount, base, offset and reset hooks below, does nothing in this base.
	 */
	@Override
	protected void onInit()
	{

	}

	@Override
	protected void setAmount(final double amount)
	{

	}

	@Override
	protected void onAmountChanged(final double amount)
	{

	}

	@Override
	protected void onBaseChanged(final double base)
	{

	}

	@Override
	protected void onOffsetChanged(final double offset)
	{

	}

	@Override
	protected void onReset()
	{

	}

	@Override
	public boolean isModulated()
	{
		return false;
	}

	/**
	 * Registers with the Track2 and retains the Project on activation; unregisters and releases on
	 * deactivation. The activated field is read after the base call has run. A missing Track2 only
	 * trips the assert and is otherwise skipped.
	 */
	@Override
	protected void onActiveChanged(final boolean active)
	{
		super.onActiveChanged(active);
		final Track2 set = getModulationSet();
		assert Invariants.check(set != null);
		if (set != null)
		{
			if (activated)
			{
				set.addTarget(this);
			} else
			{
				set.removeTarget(this);
			}
		}

		final Project doc = getProject();
		if (doc != null)
		{
			if (activated)
			{
				doc.retain();
			} else
			{
				doc.release();
			}
		}
	}

	/**
	 * Only the first nested call opens the batch, and the undo group when beginUndo is true. For
	 * example, two beginUpdate(true) calls followed by two endUpdate(true) calls open one batch
	 * and one group, and close them on the second end. Flags must match between each begin and its
	 * end.
	 */
	@Override
	protected void beginUpdate(final boolean beginUndo)
	{
		updateDepth++;
		if (updateDepth == 1)
		{
			beginBatch();
		}

		assert Invariants.verify(updateDepth > 0);

		if (beginUndo)
		{
			undoDepth++;
			if (undoDepth == 1)
			{
				beginUndoGroup(getUndoLabel());
			}

			assert Invariants.verify(undoDepth > 0);
		}
	}

	/**
	 * An end call with no open update is ignored, so the depth never goes below zero; the undo
	 * depth is only decremented inside that guard.
	 */
	@Override
	protected void endUpdate(final boolean endUndo)
	{
		assert Invariants.verify(updateDepth > 0);

		if (updateDepth > 0)
		{
			updateDepth--;
			if (updateDepth == 0)
			{
				endBatch();
			}

			if (endUndo)
			{
				assert Invariants.verify(undoDepth > 0);

				undoDepth--;
				if (undoDepth == 0)
				{
					endUndoGroup();
				}
			}
		}

	}

	/**
	 * Uses its own depth but the same undo group mechanism, labelled with the source's name.
	 */
	@Override
	protected void beginChange(final ModulatableDevice source)
	{
		changeDepth++;
		if (changeDepth == 1)
		{
			beginUndoGroup(getUndoLabelFor(source));
		}

		assert Invariants.verify(changeDepth > 0);
	}

	@Override
	protected void endChange(final ModulatableDevice source)
	{
		assert Invariants.verify(changeDepth > 0);

		changeDepth--;
		if (changeDepth == 0)
		{
			endUndoGroup();
		}
	}

	public boolean isUpdating()
	{
		return updateDepth > 0;
	}

	@Override
	protected void onAfterChange()
	{
		fireChanged();
	}

	@Override
	public boolean isSelectable()
	{
		return true;
	}

	@Override
	public String toString()
	{
		return getName();
	}

	/**
	 * Nearest Track2 ancestor, which may be null when the target is detached.
	 */
	public Track2 getModulationSet()
	{
		return (Track2) findAncestor(Track2.class);
	}

	/**
	 * Requires an enclosing Track2.
	 */
	@Override
	protected void notifyChange()
	{
		getModulationSet().notifyChanged(Locator.of(this), PresetCollection.ABSOLUTE);
	}

	protected String getUndoLabel()
	{
		return "Change " + getName();
	}

	/**
	 * For a source named "LFO 1" and a target named "Cutoff", this gives "Change LFO 1 to Cutoff
	 * modulation amount.".
	 */
	protected String getUndoLabelFor(final ModulatableDevice source)
	{
		return "Change " + source.getName() + " to " + getName() + " modulation amount.";
	}

	/**
	 * Gives null when there are no mappings, so there is nothing to copy.
	 */
	@Override
	public ModulationSourceVisitor createClipboardItem()
	{
		if (getMappingCount() == 0)
		{
			return null;
		}
		return new ModulationClipboardItem(this);
	}

	/**
	 * Retains only when selected, after the base call; onSelectionRemoved releases under the same
	 * condition before its base call, keeping the counts paired.
	 */
	@Override
	protected void onSelectionAdded(final Project context)
	{
		super.onSelectionAdded(context);
		if (isSelected())
		{
			context.retain();
		}
	}

	@Override
	protected void onSelectionRemoved(final Project context, final boolean active)
	{
		if (isSelected())
		{
			context.release();
		}
		super.onSelectionRemoved(context, active);
	}

	@Override
	protected void attachSource(final com.drarovan.ramona.core.ProcessorLookup context)
	{
		super.attachSource(context);
		sourceContext = context;
	}

	/**
	 * Requires the same context that attachSource stored.
	 */
	@Override
	protected void detachSource(final com.drarovan.ramona.core.ProcessorLookup context)
	{
		assert Invariants.require(context != null);
		assert Invariants.require(sourceContext == context);

		sourceContext = null;
		super.detachSource(context);
	}

	@Override
	protected void onChanged()
	{
		invalidate();
	}

	/**
	 * After the base records the mapping, recomputes mappings and the in-use mark; removals and
	 * structure changes do the same.
	 */
	@Override
	public void onMappingAdded(final ModulationMapping mapping, final int slotIdx)
	{
		assert Invariants.check(mapping != null);
		assert Invariants.check(mapping.hasAncestor(ProjectDocument.class));

		super.onMappingAdded(mapping, slotIdx);
		refreshMappings();
		refreshUseState();
	}

	@Override
	protected void onMappingRemoved(final ModulationMapping mapping, final int slotIdx)
	{
		super.onMappingRemoved(mapping, slotIdx);
		refreshMappings();
		refreshUseState();
	}

	@Override
	protected void onStructureChanged()
	{
		super.onStructureChanged();
		refreshMappings();
		refreshUseState();
	}

	@Override
	public void onUpdate()
	{
		super.onUpdate();
		notifyMappingsUpdated();
	}

	/**
	 * Tells each mapping's source to update that mapping's state.
	 */
	private void notifyMappingsUpdated()
	{
		for (final ModulationMapping mapping : (List<ModulationMapping>) getModulationMappings())
		{
			mapping.getSource().updateMappingState(mapping);
		}
	}

	/**
	 * Stores the current in-use result in the mark, then lets a DeviceContainer parent update its
	 * modulation state.
	 */
	private void refreshUseState()
	{
		setInUse(isInUse());
		if (getParent() instanceof DeviceContainer)
		{
			final DeviceContainer device = (DeviceContainer) getParent();
			device.updateModulationState();
		}
	}

	/**
	 * In use when it has any mapping or any incoming link.
	 */
	private boolean isInUse()
	{
		return getMappingCount() > 0 || hasIncomingLinks();
	}

	@Override
	protected void onEnabledChanged(final boolean enabled)
	{
		super.onEnabledChanged(enabled);
		refreshUseState();
	}

	/**
	 * Disconnected if it is not marked in use, has no attached source context, or the owning
	 * Project is inactive, checked in that order. The owner is cast to Project.
	 */
	public boolean isDisconnected()
	{
		if (!isMarkedInUse())
		{
			return true;
		}
		if (sourceContext == null)
		{
			return true;
		}

		if (!((Project) sourceContext.getOwner()).isActive())
		{
			return true;
		}
		return false;
	}

	public abstract void linkTo(ModulationTarget target);

	public ModulatableDevice getTargetMapping()
	{
		return null;
	}

	public boolean canPasteHere()
	{
		return true;
	}

	/**
	 * An empty clipboard gives null. Otherwise it acts only on a single mapping or on
	 * TARGET_TO_SOURCE; for example, two SOURCE_TO_TARGET mappings give null. A first mapping that
	 * already targets this gives a same-target action. Otherwise the mappings whose source device
	 * encloses this target are copied. If none qualify, the whole set is offered as a paste when
	 * canAcceptPaste allows it.
	 */
	public InsertAction createDropAction(final ModulationClipboardItem item, final ValueAtomInsertionPoint insertionPoint, final HeaderContext context)
	{
		final List mappings = item.getMappings();
		final MappingDirection dir = item.getDirection();
		if (mappings.isEmpty())
		{
			return null;
		}
		if (mappings.size() == 1 || dir == MappingDirection.TARGET_TO_SOURCE)
		{
			final ModulationMapping first = (ModulationMapping) mappings.get(0);
			if (first.getTarget().getModulationTarget() == this)
			{
				return new SameTargetInsertAction(item, insertionPoint);
			}

			final List<ModulationMapping> matching = new ArrayList<>(mappings.size());
			for (final ModulationMapping m : (List<ModulationMapping>) mappings)
			{
				if (canBeModulatedBy(m.getSource().getOwnerDevice()))
				{
					matching.add(m);
				}
			}

			if (!matching.isEmpty())
			{
				return new CopyMappingsAction(this, item, insertionPoint, InsertModifier.COPY.getBitMask(), matching);
			} else
			{
				final ModulationMappingClipboard clip = new ModulationMappingClipboard(mappings, dir);
				if (canAcceptPaste(clip))
				{
					return new PasteMappingsAction(this, item, insertionPoint, InsertModifier.COPY.getBitMask(), clip);
				}
			}
		}
		return null;

	}

	/**
	 * The paste of the clipboard's routings onto this target: the routings that are mappings whose
	 * source can modulate this target are copied to it (amounts rescaled to this target's range);
	 * null when none can.
	 */
	public ClipboardResult accept(final ModulationRoutingClipboard clipboard, final ValueAtomInsertionPoint point, final HeaderContext context)
	{
		final List<ModulationMapping> matching = new ArrayList<>();
		for (final Object item : clipboard.getItems())
		{
			if (item instanceof ModulationMapping && canBeModulatedBy(((ModulationMapping) item).getSource().getOwnerDevice()))
			{
				matching.add((ModulationMapping) item);
			}
		}
		if (matching.isEmpty())
		{
			return null;
		}
		return new RoutingPaste(clipboard, point, matching);
	}

	/** Copies the pasted routings to this target when it runs. */
	private final class RoutingPaste extends BaseTask
	{
		/**
		 * Only the mappings that accept found applicable.
		 */
		private final List<ModulationMapping> mappings;

		RoutingPaste(final ModulationRoutingClipboard clipboard, final ValueAtomInsertionPoint point, final List<ModulationMapping> mappings)
		{
			super(clipboard, point, InsertModifier.COPY.getBitMask());
			this.mappings = mappings;
		}

		@Override
		protected void runStep()
		{
			copyMappings(mappings);
		}
	}

	/**
	 * One undo group around all copies lets a single undo revert the batch.
	 */
	private void copyMappings(final List mappings)
	{
		beginUndoGroup("Copy Modulation Mappings");
		for (final ModulationMapping m : (List<ModulationMapping>) mappings)
		{
			copyMapping(m);
		}
		endUndoGroup();
	}

	/**
	 * For example, amount 0.5 on an original range of size 2.0 gives 0.25, which becomes 1.0 on a
	 * range of size 4.0.
	 */
	private void copyMapping(final ModulationMapping mapping)
	{
		// Rescale the amount from the original target's range to this target's range
		mapping.getSource().addMapping(this, (mapping.getAmount() / mapping.getTarget().getRange().getSize()) * getRange().getSize());
	}

	/**
	 * Reads the clipboard stored under its class in UndoRegistry; none means no paste.
	 */
	@Override
	public boolean canPaste()
	{
		final ModulationMappingClipboard clip = (ModulationMappingClipboard) UndoRegistry.get(ModulationMappingClipboard.class);
		return clip != null && canAcceptPaste(clip);
	}

	/**
	 * Rejects SOURCE_TO_TARGET with more than one mapping. Otherwise it accepts if at least one
	 * mapping finds a device for this target.
	 */
	public boolean canAcceptPaste(final ModulationMappingClipboard clip)
	{
		if (clip.getDirection() == MappingDirection.SOURCE_TO_TARGET && clip.getCount() > 1)
		{
			return false;
		}
		for (final DeviceMacroMapping mapping : (List<DeviceMacroMapping>) clip.getMappings())
		{
			if (mapping.findDeviceFor(this) != null)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void paste()
	{
		final ModulationMappingClipboard clip = (ModulationMappingClipboard) UndoRegistry.get(ModulationMappingClipboard.class);
		if (clip != null)
		{
			pasteMappings(clip);
		}
	}

	public void pasteMappings(final ModulationMappingClipboard clip)
	{
		if (canAcceptPaste(clip))
		{
			applyPaste("Paste Modulation Mappings", clip);
		}
	}

	/**
	 * Applies every clipboard mapping inside one labelled undo group.
	 */
	private void applyPaste(final String label, final ModulationMappingClipboard clip)
	{

		assert Invariants.check(canAcceptPaste(clip));
		beginUndoGroup(label);
		for (final DeviceMacroMapping mapping : (List<DeviceMacroMapping>) clip.getMappings())
		{
			mapping.applyToDevice(this);
		}
		endUndoGroup();
	}

	/**
	 * Stores in UndoRegistry a clipboard built from this target when it has mappings, and
	 * otherwise leaves the registry unchanged.
	 */
	@Override
	public void openNewMapping()
	{
		if (getMappingCount() > 0)
		{
			final ModulationMappingClipboard clip = new ModulationMappingClipboard(this);
			UndoRegistry.put(clip);
		}
	}

	@Override
	public void deleteAllMappings()
	{
		beginUndoGroup("Delete All Modulation Mappings");
		// Iterates over a copy, because removing each mapping changes the live list.
		for (final ModulationMapping mapping : new ArrayList<ModulationMapping>(getModulationMappings()))
		{
			mapping.getSource().removeMapping(mapping, true);
		}
		endUndoGroup();
	}

	@Override
	public boolean supportsClipboard()
	{
		return true;
	}

	/**
	 * Prefers the DeviceChainOwner ancestor's context label, then the DeviceSlotOwner's, and
	 * otherwise returns the plain view. renameAllowed wraps that view in a SearchOwner.
	 */
	@Override
	public LabelValue createView(final boolean renameAllowed)
	{
		final DeviceChainOwner container = (DeviceChainOwner) findAncestor(DeviceChainOwner.class);
		final LabelValue baseView = renameAllowed ? new SearchOwner(getSearchContext(), getLabelValue()) : getLabelValue();
		if (container != null)
		{
			return new ContextualLabelValue(getLabelContext(), baseView, container.getContextLabel());
		}
		final DeviceSlotOwner ownerContext = (DeviceSlotOwner) findAncestor(DeviceSlotOwner.class);
		if (ownerContext != null)
		{
			return new ContextualLabelValue(getLabelContext(), baseView, ownerContext.getContextLabel());
		}

		return baseView;

	}

	public void refreshIfSelected()
	{
		if (isSelected())
		{
			refreshView();
		}
	}

	public void onRemoved()
	{

	}

	/**
	 * Adds a parameter report owned by this target after the base entries; this must be a
	 * ParameterOwner.
	 */
	@Override
	public void fillReport(final Consumer report)
	{
		super.fillReport(report);

		final ParameterReport input = ParameterReport.create();
		input.setOwner((ParameterOwner) this);
		report.accept(input);
	}

	public int getIndex()
	{
		return -1;
	}

	@Override
	public OwnerItem getOwnerItem()
	{
		return getTargetMapping();
	}

	/**
	 * Creates a new slot on every call.
	 */
	@Override
	public MappingTarget getEditor()
	{
		return createSlot();
	}

	@Override
	public NoteLaneHandle getSourceItem()
	{
		return getSourceMapOrDefault();
	}

	/**
	 * This and the following accessors, including clone, return getParentNode(), which is null
	 * unless a subclass overrides it.
	 */
	@Override
	public com.drarovan.ramona.core.Context2 getContext()
	{
		return getParentNode();
	}

	@Override
	public ParentContext getParentContext()
	{
		return getParentNode();
	}

	@Override
	public Object getSourceContainer()
	{
		return getParentNode();
	}

	@Override
	public Object getLocation()
	{
		return getParentNode();
	}

	@Override
	public Object getDocumentNode()
	{
		return getParentNode();
	}

	@Override
	public Object getMasterNode()
	{
		return getParentNode();
	}

	@Override
	public com.drarovan.ramona.core.Group getDevice()
	{
		return getParentNode();
	}

	@Override
	public Object clone()
	{
		return getParentNode();
	}

	/**
	 * Whether a modulation source owned by the given device may modulate this target: the device
	 * holds this target, directly or through the chains nested in it. A null device never does.
	 */
	boolean canBeModulatedBy(final ChainDevice device)
	{
		if (device == null)
		{
			return false;
		}
		ChainDevice owner = (ChainDevice) findAncestor(ChainDevice.class);
		while (owner != null)
		{
			if (owner == device)
			{
				return true;
			}
			final ChainDevice outer = (ChainDevice) owner.findAncestor(ChainDevice.class);
			// Stops if findAncestor hands back the same device, which would otherwise loop
			// forever.
			if (outer == owner)
			{
				break;
			}
			owner = outer;
		}
		return false;
	}
}
