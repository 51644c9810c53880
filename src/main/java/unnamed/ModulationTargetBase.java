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

/**
 * Base of modulation targets.
 */
public abstract class ModulationTargetBase extends BaseComponent implements ParentContext, ModulationEndpoint, ModulationHost, ContentProperty, HitTarget, ModulationDestination, unnamed.ModulationMapping {
    /** Whether the mappings of the target are active, as last worked out. */
    protected boolean mappingsActive;
    /** Whether the track holds a state for this target, as last worked out. */
    protected boolean mappingsOnTarget;
    /** Whether the target is active (registered with its track). */
    protected boolean activated;
    /** The name of the source the target was last modulated from; cleared when it ends in nameSuffix. */
    protected String sourceName = "";
    /** The suffix of source names that are not kept when the target is read. */
    protected String nameSuffix = " (copy)";
    /** The items linked to this target from elsewhere. */
    protected final List linkedItems = new ArrayList();

    private final List<ModulationMapping> mappings = new ArrayList<>();
    private String name = "";
    private String identifier = "";
    private int index = -1;
    private DeviceType deviceType;
    private boolean inUse;
    private boolean selected;
    private double baseValue;
    private LevelParameter range = LevelParameter.create(0.0, 1.0, 0.5);
    private int batchDepth;
    private boolean changedInBatch;
    private final List<com.drarovan.ramona.core.Transaction> undoGroups = new ArrayList<>();

    protected ModulationTargetBase() {
    }

    /** Sets the defaults of a new target. */
    protected void initializeDefaults() {
        this.sourceName = "";
        this.inUse = false;
        this.mappingsActive = false;
        this.mappingsOnTarget = false;
    }

    public String getName() {
        return this.name;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    protected void setIdentifier(final String identifier) {
        this.identifier = identifier == null ? "" : identifier;
    }

    protected void setIndex(final int index) {
        this.index = index;
    }

    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    protected void setDeviceType(final DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    protected void setSourceName(final String sourceName) {
        this.sourceName = sourceName == null ? "" : sourceName;
    }

    /** The range the modulation amounts of the target are measured in. */
    public ValueSpan getRange() {
        return this.range;
    }

    /** The continuous range the target was given (setRange); getRange answers it unless a subclass keeps its own. */
    protected LevelParameter getLevelRange() {
        return this.range;
    }

    protected void setRange(final LevelParameter range) {
        this.range = range;
    }

    public boolean areMappingsActive() {
        return this.mappingsActive;
    }

    public boolean isMarkedInUse() {
        return this.inUse;
    }

    protected void setInUse(final boolean inUse) {
        if (this.inUse != inUse) {
            this.inUse = inUse;
            fireChanged();
        }
    }

    /** Whether a note expression lane holds events for the target. */
    private boolean hasData;

    /** Marks whether a note expression lane holds events for the target; a change is told. */
    public void setHasData(final boolean hasData) {
        if (this.hasData != hasData) {
            this.hasData = hasData;
            fireChanged();
        }
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public List getModulationMappings() {
        return new ArrayList<>(this.mappings);
    }

    /** The mappings that modulate this target. */
    public List getIncomingMappings() {
        return getModulationMappings();
    }

    /** The value of the target before modulation. */
    public double getBaseValue() {
        return this.baseValue;
    }

    protected void setBaseValue(final double baseValue) {
        if (this.baseValue != baseValue) {
            this.baseValue = baseValue;
            onBaseChanged(baseValue);
        }
    }

    public int getMappingCount() {
        return this.mappings.size();
    }

    /** Whether items elsewhere link to the target. */
    public boolean hasIncomingLinks() {
        return !this.linkedItems.isEmpty();
    }

    /** The target as the resolution of a reference to itself. */
    protected ResolvedTarget getResolvedSelf() {
        return ResolvedTarget.of((ModulationTarget) this);
    }

    public String getLabelText() {
        return this.name;
    }

    /** The label of the target: its name. */
    public LabelValue getLabelValue() {
        return new ContextualLabelValue(getLabelContext(), getLabelText(), null);
    }

    /** The context the label is shown in: the object the target sits in. */
    public Object getLabelContext() {
        return getParent();
    }

    /** The context a search for the target's name runs in: its index when it has one. */
    public Object getSearchContext() {
        return this.index >= 0 ? Integer.valueOf(this.index) : null;
    }

    /** Changes made until endBatch are reported once, at its end. */
    protected void beginBatch() {
        this.batchDepth++;
    }

    protected void endBatch() {
        if (this.batchDepth > 0 && --this.batchDepth == 0 && this.changedInBatch) {
            this.changedInBatch = false;
            onChanged();
        }
    }

    /** Reports a change of the target, at the end of the running batch if there is one. */
    protected void fireChanged() {
        if (this.batchDepth > 0) {
            this.changedInBatch = true;
        } else {
            onChanged();
        }
    }

    /** Opens an undo group under the label; groups nest. */
    protected void beginUndoGroup(final String label) {
        final com.drarovan.ramona.core.Transaction t = new com.drarovan.ramona.core.Transaction();
        t.begin(this, label);
        this.undoGroups.add(t);
    }

    protected void endUndoGroup() {
        if (!this.undoGroups.isEmpty()) {
            this.undoGroups.remove(this.undoGroups.size() - 1).commit();
        }
    }

    /** Marks what the target shows as out of date. */
    protected void invalidate() {
        notifyChange();
    }

    /** Works out the mappings of the target again and reports the change. */
    protected void refreshMappings() {
        fireChanged();
    }

    /** Shows the target again. */
    protected void refreshView() {
        fireChanged();
    }

    protected abstract ResolvedTarget resolveTarget(TargetReference source);
    /** The chain device the target belongs to (the nearest one above it), or null. */
    public com.drarovan.flt.document.core.master.device.ChainDevice getChain() {
        return findAncestor(com.drarovan.flt.document.core.master.device.ChainDevice.class);
    }

    /** The chain device the target sits in, or null. */
    public com.drarovan.flt.document.core.master.device.ChainDevice getContainer() {
        return getChain();
    }

    /** The facet of the type: the target itself, or the nearest holder of the type (as ModulationBase's). */
    public Object findFacet(final Class type) {
        return type.isInstance(this) ? this : findAncestor(type);
    }

    /** True when the target is on a track (some holder above it is a track). */
    public boolean isOnTrack() {
        return findAncestor(com.drarovan.flt.document.core.iface.TrackNode.class) != null;
    }

    /** The target's name, as the comma-separated list that a device's index text is matched against. */
    public String getNameList() {
        return getName();
    }

    /** The limit of a modulation amount on the target: the size of its range (1 without a range). */
    public Amount getAmountSpec() {
        final ValueSpan r = getRange();
        final double size = r == null ? 1.0 : r.getSize();
        return () -> size;
    }

    /** True when the target sits inside the chain device, directly or in a chain nested in it. */
    public boolean isInChain(final com.drarovan.flt.document.core.master.device.ChainDevice chain) {
        final com.drarovan.flt.document.core.master.device.ChainDevice own = getChain();
        return chain != null && own != null && own.isInChain(chain);
    }

    public abstract String getDisplayName();
    public abstract boolean isEnabled();
    public void readObject(com.drarovan.ramona.serial.DocumentReader input) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    }

    public void readState(com.drarovan.ramona.serial.DocumentReader input) {
    }

    public void collectMappings(MappingCollector map) {
        if (!this.mappings.isEmpty()) {
            map.add(null, getModulationMappings());
        }
    }

    protected abstract Region createEmptyRegion();
    public void validateInvariants() throws InvariantFailedException {
    }

    protected void setName(String name_) {
        this.name = name_ == null ? "" : name_;
    }

    public abstract void onMoved(DeviceIndexCache cache, int newItemIdx, int oldItemIdx);
    public abstract ModulationTarget getParentNode();

    /** The node that owns the target: its parent node. */
    public Object getOwnerNode() {
        return getParentNode();
    }

    /** The id the target's content is stored under in a preset: the name of the member it is held under. */
    public Object getId() {
        return getNameRaw();
    }

    /** The content state of the target as a preset copy carries it: a state under the target's id. */
    public ContentState accept(final PresetRef visitor) {
        final ContentState state = new ContentState();
        state.setId(getId());
        return state;
    }
    public abstract double getDefaultAmount();
    protected abstract void onInit();
    protected abstract void setAmount(double amount);
    protected abstract void onAmountChanged(double amount);
    protected abstract void onBaseChanged(double base);
    protected abstract void onOffsetChanged(double offset);
    protected abstract void onReset();
    public abstract boolean isModulated();
    protected void onActiveChanged(boolean active) {
        this.activated = active;
    }

    protected abstract void beginUpdate(boolean beginUndo);
    protected abstract void endUpdate(boolean endUndo);
    protected abstract void beginChange(ModulatableDevice source);
    protected abstract void endChange(ModulatableDevice source);
    protected abstract void onAfterChange();
    public abstract boolean isSelectable();
    protected abstract void notifyChange();
    public abstract ModulationSourceVisitor createClipboardItem();
    protected void onSelectionAdded(Project context) {
    }

    protected void onSelectionRemoved(Project context, boolean active) {
    }

    protected void attachSource(com.drarovan.ramona.core.ProcessorLookup context) {
    }

    protected void detachSource(com.drarovan.ramona.core.ProcessorLookup context) {
    }

    protected abstract void onChanged();
    public void onMappingAdded(ModulationMapping mapping, int slotIdx) {
        if (!this.mappings.contains(mapping)) {
            this.mappings.add(Math.max(0, Math.min(slotIdx, this.mappings.size())), mapping);
        }
    }

    protected void onMappingRemoved(ModulationMapping mapping, int slotIdx) {
        this.mappings.remove(mapping);
    }

    protected void onStructureChanged() {
    }

    public void onUpdate() {
    }

    protected void onEnabledChanged(boolean enabled) {
    }

    public abstract boolean canPaste();
    public abstract void paste();
    public abstract void openNewMapping();
    public abstract void deleteAllMappings();
    public abstract boolean supportsClipboard();
    public abstract LabelValue createView(boolean renameAllowed);
    public void fillReport(Consumer report) {
    }

    public abstract OwnerItem getOwnerItem();
    public abstract MappingTarget getEditor();
    public abstract NoteLaneHandle getSourceItem();
    public abstract com.drarovan.ramona.core.Context2 getContext();
    public abstract ParentContext getParentContext();
    public abstract Object getSourceContainer();
    public abstract Object getLocation();
    public abstract Object getDocumentNode();
    public abstract Object getMasterNode();
    public abstract com.drarovan.ramona.core.Group getDevice();

    /** Whether the target is active: it was activated and takes modulation. */
    public boolean isActiveTarget() {
        return activated;
    }

    /** The routings into this target: the mappings that modulate it. */
    public java.util.Collection getRoutings() {
        return getIncomingMappings();
    }

    // The target as a holder of modulations (ClipUtils: the amounts of its mappings)

    /** The mappings of this target that are modulations with an amount. */
    @Override
    public List<ModulationClipboardSource> getModulations() {
        final List<ModulationClipboardSource> modulations = new ArrayList<>();
        for (final ModulationMapping mapping : mappings) {
            if (mapping instanceof ModulationClipboardSource) {
                modulations.add((ModulationClipboardSource) mapping);
            }
        }
        return modulations;
    }

    /** Whether one of the modulations of this target has its slot on the given target. */
    @Override
    public boolean hasItemFor(final ModulationDestination target) {
        return ClipUtils.hasKey(this, target);
    }

    // The target as a modulation source that a mapping control and a mapping drag show and edit.

    private final List<EventListener> sourceListeners = new ArrayList<>();

    @Override
    public Object getAdapter(final Class type) {
        return findFacet(type);
    }

    /** The routes of this target, one entry a mapping. */
    @Override
    public ArrangerListener getArranger() {
        return new ArrangerListener() {
            @Override
            public void addListener(final EventListener listener) {
                ModulationTargetBase.this.addSourceListener(listener);
            }

            @Override
            public void removeListener(final EventListener listener) {
                ModulationTargetBase.this.removeSourceListener(listener);
            }

            @Override
            public int size() {
                return mappings.size();
            }

            @Override
            public RoutingEntry get(final int index) {
                final ModulationMapping route = mappings.get(index);
                return new RoutingEntry() {
                    @Override
                    public int getIndex() {
                        return route.getOffset();
                    }

                    @Override
                    public ParameterOwner getOwner() {
                        final Object target = route.getTarget();
                        if (target instanceof ParameterOwner) {
                            return (ParameterOwner) target;
                        }
                        return route.getTarget() == null ? null : route.getTarget().findAncestor(ParameterOwner.class);
                    }
                };
            }
        };
    }

    private void addSourceListener(final EventListener listener) {
        if (!sourceListeners.contains(listener)) {
            sourceListeners.add(listener);
        }
    }

    private void removeSourceListener(final EventListener listener) {
        sourceListeners.remove(listener);
    }

    @Override
    public void addListener(final EventListener listener) {
        addSourceListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        removeSourceListener(listener);
    }

    /** The value of the target as text. */
    @Override
    public ValueProviderBase getValueHolder() {
        return new ValueProviderBase(String.valueOf(getBaseValue()));
    }

    /** The name of the target. */
    @Override
    public ValueProviderBase getLabelHolder() {
        return new ValueProviderBase(getName());
    }

    @Override
    public int getBindingCount() {
        return getMappingCount();
    }

    /** A target modulates each voice on its own when its device chain is polyphonic. */
    @Override
    public boolean isPolyphonic() {
        final com.drarovan.flt.document.core.master.device.ChainDevice chain = getChain();
        return chain != null && chain.isPolyphonic();
    }

    @Override
    public String describe() {
        return getDisplayName();
    }

    /** A target can be disconnected when it has routes. */
    @Override
    public boolean isUnlinkable() {
        return !mappings.isEmpty();
    }

    @Override
    public void clearRoutes() {
        deleteAllMappings();
    }

    /** Removes the target from the group that holds it. */
    @Override
    public void removeMapping() {
        if (getParent() != null) {
            setParent((Object) null, (com.drarovan.ramona.core.Group) null);
        }
    }

    @Override
    public void disconnectAll() {
        deleteAllMappings();
    }

    /** Sets the amount of the routes of this target that go to the device of the core. */
    @Override
    public void apply(final DeviceCore target, final double amount) {
        final ModulatableDevice device = target == null ? null : target.findAncestor(ModulatableDevice.class);
        for (final ModulationMapping route : mappings) {
            if (route.getTarget() == device) {
                route.setAmount(amount);
            }
        }
        fireChanged();
    }

    /** The routes as a list value. */
    @Override
    public Object getDisplayValue() {
        return getModulationMappings();
    }

    @Override
    public ModulationSourceVisitor createModulationSource() {
        return createClipboardItem();
    }

    /** Removes the mappings of this target whose modulation has its slot on the given target. */
    public void clearFrom(final ModulationDestination target) {
        for (final ModulationMapping mapping : new ArrayList<>(mappings)) {
            if (mapping instanceof ModulationClipboardSource
                    && ((ModulationClipboardSource) mapping).getSlot() != null
                    && ((ModulationClipboardSource) mapping).getSlot().getTarget() == target) {
                onMappingRemoved(mapping, mappings.indexOf(mapping));
            }
        }
        fireChanged();
    }

    /** A hit on the target, wherever it is painted, is keyed by the target itself. */
    @Override
    public com.drarovan.ramona.core.Context2 getKey(final PaintTarget target, final int index, final boolean alternate) {
        return this;
    }

    /** A hit on one of the target's items is keyed by the target as well: its items have no keys of their own. */
    @Override
    public com.drarovan.ramona.core.Context2 getItemKey(final ItemContext context, final ItemFilter item, final PaintTarget target,
            final int index, final boolean alternate) {
        return this;
    }
}
