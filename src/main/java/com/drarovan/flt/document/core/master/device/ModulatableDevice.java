/*
 * Keeps a device's modulation mappings, each pointing at a target, and keeps their active flags in
 * line with where the device and its targets sit. The lifecycle hooks for restore, attach,
 * deserialize, finish reading and refresh all end in refreshAllMappings, which recomputes each
 * mapping's active flag. setModulationAmount is the main write path: it checks locks and
 * acceptance, clamps the amount, and updates or adds a mapping; addModulation and addMapping by
 * target both feed into it. Edits that change mappings open an undo step with registerUndo or
 * beginUndo and close it with commitChange. The clipboard part builds paste commands and applies
 * copied macro mappings.
 */
package com.drarovan.flt.document.core.master.device;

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
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.SerialReader;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import unnamed.Asserts;
import unnamed.BaseTask;
import unnamed.ClipItem;
import unnamed.ClipboardEntry;
import unnamed.ClipboardTarget;
import unnamed.DeduplicatedDeviceList;
import unnamed.DeviceMacroMapping;
import unnamed.DeviceReference;
import unnamed.DeviceView;
import unnamed.DocumentScope;
import unnamed.LabelValue;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.Element2;
import unnamed.Locator;
import unnamed.MathUtils;
import unnamed.MappingDirection;
import unnamed.ModulationDragData;
import unnamed.ModulationEndpoint;
import unnamed.ModulationMappingClipboard;
import unnamed.ModulationTarget;
import unnamed.ModulationTypeInfo;
import unnamed.ParamEntry;
import unnamed.ParameterFactory;
import unnamed.ParameterType;
import unnamed.PresetRef;
import unnamed.Project;
import unnamed.ResourceSource;
import unnamed.SameDeviceMoveCommand;
import unnamed.SearchOwner;
import unnamed.UndoRegistry;
import unnamed.UndoType;

/**
 * A device whose modulation mappings point at targets in its chain.
 */
public class ModulatableDevice extends ModulationBase implements ClipboardTarget, unnamed.OwnerItem, DeviceDocument, unnamed.ModulationSource {

    /**
     * State must be set up before the mappings; the consistency check runs only when assertions
     * are enabled.
     */
    public static ModulatableDevice create() {
        final ModulatableDevice modulatable = new ModulatableDevice();
        modulatable.initializeState();
        modulatable.initializeMappings();
        assert Asserts.checkState(modulatable.isConsistent());
        return modulatable;
    }

    protected ModulatableDevice() {
    }

    @Override
    protected void initializeScalar() {
        // The device gets exactly one scalar parameter here.
        addParameter(ParameterFactory.create(ParameterType.SCALAR));
    }

    protected final void initializeState() {
        // Base state comes first, so the defaults are applied on top of it.
        super.initializeBase();
        initializeDefaults();
    }

    @Override
    protected void afterRestore() {
        super.afterRestore();
        // Restored mappings may point at targets whose chain or track has changed, so every active
        // flag is recomputed.
        refreshAllMappings();
    }

    @Override
    protected boolean supportsModulation() {
        return true;
    }

    @Override
    public void onAttached(final Group group) {
        super.onAttached(group);
        // Joining a group can change the device's chain, and the chain decides whether each
        // mapping is active.
        refreshAllMappings();
    }

    @Override
    public void deserialize(final SerialReader context) throws CannotConvertTypeException,
            InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
            InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
            UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException,
            InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException,
            InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException,
            UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException,
            ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
            com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
            CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
            ExpectedStringToObjectMapForPerDisplayRelationshipException,
            InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException,
            NullValueNotAllowedException, StringTooLongException, StringTooShortException,
            UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException,
            UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
        super.deserialize(context);
        // Mappings read from the stream get their active flags only after the whole base object
        // has been read.
        refreshAllMappings();
    }

    /**
     * Reads the device against the chain device at the root of a walk (DeviceWalker), which holds
     * the part of the document the chain was read from. A part that can't be read fails the walk.
     */
    public void deserialize(final ChainDevice root) {
        // Casting the root to SerialReader throws ClassCastException if it is not one. That and
        // other runtime exceptions pass through unchanged, while checked read exceptions are
        // wrapped in an IllegalStateException that names the root.
        try {
            deserialize((SerialReader) root);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final Exception e) {
            throw new IllegalStateException("Could not read the device against " + root, e);
        }
    }

    @Override
    public void finishReading(final SerialReader context) throws InvalidDocumentException {
        super.finishReading(context);
        // Flags are recomputed once more after the reader's final pass.
        refreshAllMappings();
    }


    @Override
    protected ModulationTypeInfo createTypeInfo() {
        return ModulationTypeInfo.create();
    }

    @Override
    public boolean isModulatable() {
        return true;
    }

    @Override
    protected void onAddedToProject(final Project project) {
        super.onAddedToProject(project);
        final ChainDevice device = getChain();
        // The device joins its chain only when there is one and the device carries no LockMarker
        // facet; detachFromProject checks the same two conditions.
        if (device != null && isAttachable())
            device.insertChild(this);
    }

    @Override
    protected void detachFromProject(final Project project, final boolean deep) {
        final ChainDevice device = getChain();
        if (device != null && isAttachable()) {
            // The assert reports a device missing from its chain in debug runs; the if stops
            // builds without assertions from removing a child that is not there.
            assert Asserts.check(device.indexOf(this) >= 0);
            if (device.indexOf(this) >= 0)
                device.removeChild(this);
        }
        // Only a deep detach releases the mappings and sends the detach notice, and both happen
        // before the base class detaches.
        if (deep) {
            for (final ModulationMapping map : getMappings()) {
                map.release();
            }
            notifyDetached();
        }
        super.detachFromProject(project, deep);
    }

    @Override
    public boolean canAcceptSource(final ModulationEndpoint src) {
        assert Asserts.check(src != null);
        // Every endpoint passed here must be a ModulationTarget, or the cast throws.
        final ModulationTarget tgt = (ModulationTarget) src;
        // Rejections, in order: an inactive target, a target not within this chain, a target in
        // the same chain whose name matches (see isCompatibleTarget), a removed target chain, and
        // the chain's own source node.
        if (!tgt.isActiveTarget())
            return false;
        final ChainDevice chain = getChain();
        if (!tgt.isInChain(chain))
            return false;
        final ChainDevice otherChain = tgt.getChain();
        final boolean sameChain = otherChain == chain;
        // For a target in another chain the name check is skipped.
        if (sameChain && isCompatibleTarget(src))
            return false;
        // otherChain is dereferenced here, so the target must report a non-null chain by this
        // point.
        if (otherChain.isRemoved())
            return false;

        if (tgt == chain.getSourceNode())
            return false;

        return true;
    }

    private boolean isCompatibleTarget(final ModulationEndpoint src) {
        // Both facets are looked up by class; when both exist they must be the very same object,
        // or there is no match.
        final ChainContainer ownerInfo = (ChainContainer) findFacet(ChainContainer.class);
        final ResourceSource resSource = (ResourceSource) src.findFacet(ResourceSource.class);
        if (ownerInfo != null && resSource != null) {
            if (resSource != ownerInfo) {
                return false;
            }

        }
        // Splits on commas without trimming and compares each piece to getIndexText() ignoring
        // case. With the name list "Lfo,env" and the index text "ENV" the result is true, but "
        // env" with a leading space would not match.
        final String trgName = src.getNameList();
        final String[] names = trgName.split(",");
        for (final String name : names) {
            if (getIndexText().equalsIgnoreCase(name))
                return true;
        }
        return false;
    }

    @Override
    public void setModulationAmount(final ModulationTarget src, final double amount) {
        assert Asserts.check(src != null);
        // A locked device or a rejected target leaves everything untouched, and no undo step is
        // opened.
        if (isLocked())
            return;
        if (!canAcceptSource(src))
            return;

        registerUndo("Modulation Mapping", this, UndoType.MAPPING);
        final double absLim = src.getAmountSpec().getRange();
        // Keeps the amount within plus or minus the target's range: with a range of 1.0, 1.7
        // becomes 1.0 and -3 becomes -1.0.
        final double amountClamped = MathUtils.clamp(amount, -absLim, absLim);
        // Mappings are matched by target identity; the first match takes the new amount and the
        // method returns.
        for (final ModulationMapping map : getMappings()) {
            if (map.getReference().getTarget() == src) {
                map.setAmount(amountClamped);
                commitChange();
                return;
            }
        }
        addModulation(DeviceReference.forTarget(src), amountClamped);
        // The hook fires only when the new mapping is the device's first one.
        if (getMappingCount() == 1)
            onModulationAdded(src);
        commitChange();
    }

    /**
     * Empty hook; subclasses can react to the first mapping being added.
     */
    protected void onModulationAdded(final ModulationTarget src) {
    }

    /**
     * Whether this device lies in the device given (the source device of a conversion, whose
     * nested devices are converted). A null device never holds it.
     */
    public boolean isSameTrackSource(final DeviceModel device) {
        return device != null && device.contains(this);
    }

    private boolean isSameTrackSource(final ModulationTarget src) {
        // Both this device and the target must sit in a chain, which only assertions enforce. A
        // null target yields false.
        assert Asserts.checkRequired(findFacet(ChainDevice.class) != null);
        if (src != null) {
            assert Asserts.checkRequired(src.findFacet(ChainDevice.class) != null);
            final boolean sameChain = src.findFacet(ChainDevice.class) == findFacet(ChainDevice.class);
            // True only when both are on a track and share the very same chain facet;
            // addModulation passes this flag into each new mapping.
            return isOnTrack() && src.isOnTrack() && sameChain;
        }
        return false;
    }

    @Override
    protected void adjustModulation(final ModulationTarget src, final double degree, final boolean normalize) {
        registerUndo("Modulation Mapping", this, UndoType.MAPPING);
        // With no existing mapping for the target, the adjustment starts from zero.
        double original = 0;
        for (final ModulationMapping map : getMappings()) {
            if (map.getReference().getTarget() == src) {
                original = map.getAmount();
                break;
            }

        }
        double adjustment = degree;
        if (normalize) {
            // When normalized, the degree is a fraction of the full span from minus range to plus
            // range. A range of 0.5 gives a span of 1.0, so a degree of 0.25 adds 0.25; from an
            // original 0.4 that asks for 0.65, which setModulationAmount clamps to 0.5.
            final double bidirRange = 2.0 * src.getAmountSpec().getRange();
            adjustment = degree * bidirRange;
        }
        // setModulationAmount also registers and commits its own undo step, and it may still
        // reject the target.
        setModulationAmount(src, original + adjustment);
        commitChange();
    }

    @Override
    protected void unregisterFromProject() {
        final Project project = (Project) findFacet(Project.class);
        // Unregistering happens only when the device belongs to a project and a processor is found
        // for it.
        if (project != null && ProcessorLookup.find(this) != null)
            project.getModulationRegistry().unregister(this);
    }

    @Override
    protected void clearModulationFor(final ModulationTarget target) {
        // Only the first mapping for the target is deleted, and an undo step is opened only when
        // one is found.
        for (final ModulationMapping map : getMappings()) {
            if (map.getReference().getTarget() == target) {
                beginUndo("Clear modulation");
                deleteMapping(map, true);
                commitChange();
                return;
            }
        }
    }

    @Override
    protected void clearModulationBy(final Locator loc) {
        // Unlike clearModulationFor, this request is ignored on a locked device.
        if (isLocked())
            return;
        for (final ModulationMapping map : getMappings()) {
            if (map.getReference().matchesLocator(loc)) {
                beginUndo("Clear modulation");
                deleteMapping(map, true);
                commitChange();
                return;
            }
        }

    }

    @Override
    protected void clearAllModulations() {
        if (isLocked())
            return;

        beginUndo("Clear modulations");
        resetMappings();
        commitChange();
    }

    public void removeModulationsFor(final ChainDevice context) {
        assert Asserts.check(context != null);
        // The list is copied because deleteMapping changes the live mapping list during the loop.
        final List<ModulationMapping> mappings = new ArrayList<>(getMappings());
        for (final ModulationMapping mapping : mappings) {
            // Mappings that do not match the context are deleted, so only those tied to that chain
            // device remain.
            final boolean remove = !mapping.getReference().matchesContext(context);
            if (remove)
                deleteMapping(mapping, true);
        }
    }

    public void removeModulationsOwnedBy(final Group owner) {
        assert Asserts.check(owner != null);
        final List<ModulationMapping> mappings = new ArrayList<>(getMappings());
        for (final ModulationMapping mapping : mappings) {
            // This is the opposite of removeModulationsFor: here the mappings that match the owner
            // are deleted.
            final boolean remove = mapping.getReference().matchesContext(owner);
            if (remove)
                deleteMapping(mapping, true);
        }

    }

    public boolean hasModulationsFor(final Group owner) {
        assert Asserts.check(owner != null);
        final List<ModulationMapping> mappings = new ArrayList<>(getMappings());
        for (final ModulationMapping mapping : mappings) {
            // Stops at the first matching mapping; an empty mapping list gives false.
            if (mapping.getReference().matchesContext(owner))
                return true;
        }
        return false;
    }


    public DeduplicatedDeviceList createModulationView(final PresetRef presetRef) {
        return DeduplicatedDeviceList.create(this, presetRef);
    }

    @Override
    public void onModulationChanged(final DeviceView devicelist, final DocumentScope phase) {
        // Any change reported through a device view drops all mappings instead of editing them one
        // by one.
        resetMappings();
    }

    @Override
    public void readModulations(final DeviceView deviceList, final DocumentScope phase) {
        // The view must be a DeduplicatedDeviceList, or the cast throws.
        final List<ParamEntry> entries = ((DeduplicatedDeviceList) deviceList).getEntries();
        for (final ParamEntry entry : entries) {
            // Each entry becomes a reference built from the phase's document id and the entry's
            // device and preset names.
            final DeviceReference ref = DeviceReference.of(phase.getDocumentId(), entry.getDeviceName(),
                    entry.getPresetName());
            // Entries are appended directly, without the lock check, acceptance check, clamping or
            // undo step of setModulationAmount.
            addModulation(ref, entry.getAmount());

        }
    }

    public void addModulation(final DeviceReference ref, final double amount) {
        // The same-track flag is worked out once, when the mapping is created.
        final ModulationMapping mapping = ModulationMapping.create(this, ref, amount,
                isSameTrackSource(ref.getTarget()));
        appendMapping(mapping);
    }

    /** Modulates the target by the amount: its mapping is added, or updated when it exists. */
    public void addModulation(final ModulationTarget target, final double amount) {
        setModulationAmount(target, amount);
    }


    @Override
    public void clearModulations() {
        resetMappings();
    }

    @Override
    public boolean isAutomatable() {
        return true;
    }

    @Override
    public void addMapping(final ModulationMapping mapping, final int index) {
        // Preconditions, checked only with assertions: the mapping is owned here, no existing
        // mapping matches its reference, and its reference matches this device's chain.
        assert Asserts.checkArgument(mapping.getOwner() == this);
        assert Asserts.checkArgument(findMapping(mapping.getReference()) == null);
        assert Asserts.checkArgument(mapping.getReference().matchesContext(getChain()));
        super.addMapping(mapping, index);
        // Once inserted, the mapping refreshes its own state, and then the enclosing chain
        // container is told of the change.
        mapping.refreshState();
        notifyOwnerChanged();
    }

    @Override
    protected void removeMapping(final ModulationMapping mapping, final int index, final boolean ownedByChain) {
        // The mapping is released before it leaves the list.
        mapping.release();
        super.removeMapping(mapping, index, ownedByChain);
        notifyOwnerChanged();
    }

    @Override
    protected void clearMappings() {

        // An empty list leaves everything as it is; otherwise each mapping is released, the list
        // is cleared, and the owner is told once.
        if (getMappingCount() > 0) {
            for (final ModulationMapping mapping : getMappings()) {
                mapping.release();
            }
            super.clearMappings();
            notifyOwnerChanged();
        }
    }

    private void notifyOwnerChanged() {
        final Group group = getGroup();
        // Only a ChainContainer group is refreshed; any other group, or no group, gets no notice.
        if (group instanceof ChainContainer) {
            final ChainContainer cc = (ChainContainer) group;
            cc.refreshState();
        }
    }


    @Override
    public LabelValue createDragData() {
        final RangeOverride facet = (RangeOverride) findFacet(RangeOverride.class);
        // With a RangeOverride facet, the drag data carries that facet's default range alongside
        // the label; without one it is the bare label.
        if (facet != null)
            return new SearchOwner(getBaseLabel(), facet.getDefaultRange());
        else
            return getBaseLabel();
    }

    private ModulationMapping findMapping(final DeviceReference targetRef) {
        for (final ModulationMapping mapping : getMappings()) {
            // Returns the first mapping whose reference matches, or null when none does.
            if (mapping.getReference().matches(targetRef))
                return mapping;
        }
        return null;
    }


    @Override
    public void refresh() {
        super.refresh();
        refreshAllMappings();
    }

    private void refreshAllMappings() {
        for (final ModulationMapping mapping : getMappings()) {
            updateMappingState(mapping);
        }
    }

    public void updateMappingState(final ModulationMapping mapping) {
        // Reads the target through the mapping's source field directly.
        final ModulationTarget target = mapping.source.getTarget();
        // Valid only when this device and the target are both on a track and the target's chain is
        // non-null and identical to this device's chain.
        final boolean validTarget = isOnTrack() && target != null && target.isOnTrack()
                                    && target.getChain() != null && target.getChain() == getChain();
        // The flag is written only when it changes, so mappings already in the right state are
        // left untouched.
        if ((mapping.isActive()) && !validTarget)
            mapping.setActive(false);
        if ((!mapping.isActive()) && validTarget)
            mapping.setActive(true);
    }

    /**
     * The device's modulation connections in the device graph: its mappings whose target is
     * resolved to a modulatable device.
     */
    public List<ModulationMapping> getConnectionList() {
        final List<ModulationMapping> connections = new ArrayList<>();
        for (final ModulationMapping mapping : getMappings()) {
            // Mappings whose target does not resolve are left out.
            if (mapping.getTarget() != null)
                connections.add(mapping);
        }
        return connections;
    }

    /** The group the device sits in, where the device graph walks up from it. */
    public com.drarovan.ramona.core.Group getCoreParent() {
        return getParent();
    }

    @Override
    public void addClipboardEntries(final Consumer<ClipboardEntry> effect) {
        final ClipboardEntry entry = ClipboardEntry.create();
        entry.setOwner(this);
        effect.accept(entry);
    }

    public boolean isAttachable() {
        // Any LockMarker facet makes the device non-attachable.
        final LockMarker lockInfo = (LockMarker) findFacet(LockMarker.class);
        if (lockInfo != null)
            return false;
        return true;
    }

    @Override
    public void notifyClipboardCopy() {
        // A device with no mappings leaves the shared clipboard as it was.
        if (getMappingCount() > 0)
            UndoRegistry.setClipboard(new ModulationMappingClipboard(this));
    }



    // -----------------------------------------------------------------------------------------------------------------
    // Clipboard
    // -----------------------------------------------------------------------------------------------------------------



    @Override
    public Element2 createInsertionPoint(final ClipItem node) {
        return new ModulationSourceInsertionPoint(this);
    }

    @Override
    public ModulationSourceVisitor createClipboardSource() {
        // Null when there is nothing to drag.
        return getMappingCount() > 0 ? new ModulationDragData(this) : null;
    }

    public BaseTask createPasteCommand(
            final ModulationDragData source,
            final ModulationSourceInsertionPoint target,
            final HeaderContext request) {
        assert Asserts.check(source != null);
        assert Asserts.check(target != null);
        assert Asserts.check(target.getSource() == this);
        assert Asserts.check(request != null);
        final List<ModulationMapping> mappings = source.getMappings();
        final MappingDirection dir = source.getDirection();
        // Decision path: empty input gives null, and several mappings flowing target to source
        // give null. All mappings must share one owner, and mappings from this very device become
        // a move command.
        if (mappings.isEmpty())
            return null;
        if (mappings.size() == 1 || dir == MappingDirection.SOURCE_TO_TARGET) {
            final ModulatableDevice fromDevice = findCommonDevice(mappings);
            if (fromDevice == null) {
                return null;
            }
            if (fromDevice == this) {
                return new SameDeviceMoveCommand(source, target);
            }

            final ChainDevice fromChain = fromDevice.getChain();
            if (fromChain == null)
                return null;
            final ChainDevice tarChain = getChain();
            if (tarChain == null)
                return null;
            // When the two chains are the same or one lies in the other, mappings whose target is
            // gone or not acceptable here are dropped. Of three mappings with one null target, two
            // are kept; if none remain the result is null.
            if (fromChain == tarChain || fromChain.isInChain(tarChain) || tarChain.isInChain(fromChain)) {
                final List<ModulationMapping> mut = new ArrayList<>(mappings);
                final Iterator<ModulationMapping> it = mut.iterator();
                while (it.hasNext()) {
                    final ModulationMapping mp = it.next();
                    final ModulationTarget tgt = mp.getReference().getTarget();
                    if (tgt == null || !canAcceptSource(tgt))
                        it.remove();
                }
                if (mut.isEmpty())
                    return null;
                // The request's copy flag chooses between copy and move and is passed on to the
                // command.
                final boolean copy = request.isCopy();
                return new ModulationMappingsCommand(this, source, target, InsertModifier.COPY.getMaskIf(copy), mut,
                        copy);
            }
            // Unrelated chains fall back to a clipboard-style paste of all the mappings, which is
            // allowed only when canPaste accepts them.
            final ModulationMappingClipboard cb = new ModulationMappingClipboard(mappings, dir);
            if (canPaste(cb))
                return new PasteModulationCommand(this, source, target, InsertModifier.COPY.getBitMask(), cb);
            return null;
        }
        else
            return null;
    }

    private void copyOrMoveMappings(final List<ModulationMapping> mutList, final boolean copy) {
        beginUndo(copy ? "Copy Modulation Mappings" : "Move Modulation Mappings");
        // Each mapping with a target is re-created on this device with the same amount, and for a
        // move its old owner then deletes it. Mappings with no target are skipped, and all of this
        // runs inside one undo step.
        for (final ModulationMapping mapping : mutList) {
            assert Asserts.check(mapping.getReference().matchesContext(getChain()));
            final ModulationTarget target = mapping.getReference().getTarget();
            if (target != null) {
                addModulationTo(target, mapping.getAmount());
                if (!copy) {
                    final ModulatableDevice mgr = mapping.getOwner();
                    mgr.deleteMapping(mapping, true);
                }
            }
        }
        commitChange();
    }

    @Override
    public boolean canPasteModulation() {
        final ModulationMappingClipboard mappings = UndoRegistry.getClipboard(ModulationMappingClipboard.class);
        // False when the shared clipboard holds no modulation mappings.
        return mappings != null && canPaste(mappings);
    }

    public boolean canPaste(final ModulationMappingClipboard mappings) {
        // More than one mapping flowing target to source cannot be pasted.
        if (mappings.getDirection() == MappingDirection.TARGET_TO_SOURCE
            && mappings.getCount() > 1)
            return false;
        // Pasting is allowed when at least one macro mapping finds a preset for this device; an
        // empty clipboard gives false.
        for (final DeviceMacroMapping macroMap : mappings.getMappings()) {
            if (macroMap.findPresetFor(this) != null)
                return true;
        }
        return false;
    }

    @Override
    public void paste() {
        final ModulationMappingClipboard mappings = UndoRegistry.getClipboard(ModulationMappingClipboard.class);
        if (mappings != null)
            pasteModulation(mappings);
    }

    public void pasteModulation(final ModulationMappingClipboard mappings) {
        if (canPaste(mappings))
            pasteMappings("Paste Modulation Mappings", mappings);
    }

    private void pasteMappings(final String actionName, final ModulationMappingClipboard mappings) {
        assert Asserts.check(canPaste(mappings));
        // All macro mappings are applied to this device within a single undo step.
        beginUndo(actionName);
        for (final DeviceMacroMapping macroMap : mappings.getMappings()) {
            macroMap.applyToPreset(this);
        }
        commitChange();
    }

    public static ModulatableDevice findCommonDevice(final Collection<ModulationMapping> mappings) {
        // Finds the owner shared by all mappings. Empty input gives null, and as soon as one owner
        // differs from the first the result is null: owners A, A, A give A, while A, B give null.
        ModulatableDevice result = null;
        for (final ModulationMapping mapping : mappings) {
            final ModulatableDevice owner = mapping.getOwner();
            if (result == null)
                result = owner;
            else {
                if (result != owner)
                    return null;

            }
        }
        return result;
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        assert Asserts.check(invariantsHold());
    }

    private boolean invariantsHold() {
        for (final ModulationMapping mapping : getMappings()) {
            final ModulationTarget tgt = mapping.getReference().getTarget();
            // Each mapping's target must be missing, in a removed chain, or still acceptable to
            // this device. The check runs only with assertions, and the method itself always
            // returns true.
            assert Asserts.check(tgt == null || tgt.getChain().isRemoved()
                || canAcceptSource(tgt));
        }
        return true;
    }

    @Override
    public DeviceView createView(final PresetRef ref) {
        return createModulationView(ref);
    }

    /** The device as a modulation target: its facet of that kind, or null when it has none. */
    public unnamed.ModulationTarget getModulationTarget() {
        return (unnamed.ModulationTarget) findFacet(unnamed.ModulationTarget.class);
    }

    /** The range that modulation amounts on the device are measured in: that of its target facet. */
    public unnamed.ValueSpan getRange() {
        final unnamed.ModulationTarget target = getModulationTarget();
        // The range is null when the device has no modulation target facet.
        return target != null ? target.getRange() : null;
    }

    /** Maps the device onto the target with the amount (an existing mapping for the target takes the new amount). */
    public void addMapping(final unnamed.ModulationTarget target, final double amount) {
        setModulationAmount(target, amount);
    }

    /** The node that owns the device's mapping lists: the device itself. */
    @Override
    public Object getOwnerNode() {
        return this;
    }

    /** The device chain that holds this modulation source, or null when it is in none. */
    public ChainDevice getOwnerDevice() {
        return (ChainDevice) findFacet(ChainDevice.class);
    }

    /** Whether this modulation source no longer lies within the device (is removed from it). */
    public boolean isRemoved(final com.drarovan.ramona.core.Context2 device) {
        return !isOwnedBy(device);
    }
}
