package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.iface.DocumentPart;
import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.OverlayData;
import com.drarovan.flt.document.file.RelativePath;
import com.drarovan.flt.library.metadata.master.PresetReference;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.Scheduler;
import com.drarovan.ramona.serial.DocumentWriter;
import com.drarovan.ramona.serial.ReadContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.BooleanParameter;
import unnamed.CompletionListener;
import unnamed.DeviceChainRef;
import unnamed.DeviceHost;
import unnamed.DeviceHostRef;
import unnamed.DeviceLocator;
import unnamed.DevicePreset;
import unnamed.DisplayState;
import unnamed.DeviceResolver;
import unnamed.Element2;
import unnamed.ErrorSink;
import unnamed.GraphBuilder;
import unnamed.GraphNode;
import unnamed.GraphPass;
import unnamed.Icon;
import unnamed.InputSpec;
import unnamed.InsertionMode;
import unnamed.LoadContext;
import unnamed.ModulationData;
import unnamed.Modulator;
import unnamed.ParameterType;
import unnamed.ParentContainer;
import unnamed.ParameterGroup;
import unnamed.PluginState;
import unnamed.PresetBuilder;
import unnamed.PresetDocument;
import unnamed.PresetExportTarget;
import unnamed.Project;
import unnamed.PropertyKey;
import unnamed.ReferenceFlags;
import unnamed.RoutingDirection;
import unnamed.SerializedDocument;
import unnamed.SubscriptionSource;
import unnamed.TemplateDevice;
import unnamed.TransportState;

/**
 * The document level of a device in a chain, between the device descriptor (DeviceBase) and
 * ChainDevice: the device's stored settings (name, lock, active, voice settings, routing direction,
 * preset fields), its ports, modulators and contents, and the hooks a device type fills in.
 */
public abstract class ChainDeviceBase extends DeviceBase implements DocumentPart, com.drarovan.flt.device.DeviceDescription, com.drarovan.ramona.serial.SerialReader {

    /** The device's nested contents (a DeviceContents, or null until created). */
    protected Object contents;
    /** The device's modulators by name. */
    protected final Map modulators = new HashMap();
    /** The preset snapshot written in place of the contents while the document is saved. */
    protected DevicePreset savedPreset;
    protected Object presetCache;
    protected Object presetMetadata;
    protected String presetHash = "";
    protected Object shortIdValue;
    protected ParameterGroup parameters;
    /** The "MODULATORS" part: the modulators of this device. */
    protected final ModulatorChain modulatorContainer = new ModulatorChain();
    protected final InputPort mainInput = new InputPort("MAIN_INPUT");
    /** The chain's input as a handle of its graph; it starts stereo, as every device's channel format does. */
    private final InputSpec inputSpec = new InputSpec(ParameterType.STEREO);
    /** The stored modulation target data; null when no target was assigned. */
    protected Object targetData;
    protected boolean effectivelyEnabled = true;
    protected RoutingDirection direction;
    /** True while the device sits in a parent container. */
    protected boolean inContainer;

    private UUID id;
    private DeviceHostRef container;
    private DeviceSlotContainer slotContainer;
    private String storedName = "";
    private String cachedName = "";
    private String deviceId = "";
    private String devicePath = "";
    private boolean locked;
    private boolean active = true;
    private boolean oversampled;
    private boolean polyphonic;
    private boolean voiceStacking;
    private boolean parallel;
    private boolean stateActive;
    private boolean modified;
    private Object voiceMode;
    private ReferenceFlags referenceFlags;
    private TargetId targetId;
    private int outputOffset;
    private int undoDepth;
    private String undoName;
    private String presetId = "";
    private String presetFileSpec = "";
    private String presetName = "";
    private String presetUrl = "";
    private String presetFile = "";
    private String presetCreator = "";
    private List presetTags = new ArrayList();
    private DeviceState liveState;
    private BooleanParameter onParameter;
    private final PresetState presetState = new PresetState();
    private final ModulationSystem modulationSystem = new ModulationSystem();
    private final OutputPort audioOutput = new OutputPort("AUDIO_OUTPUT");
    private final OutputPort noteOutput = new OutputPort("NOTE_OUTPUT");
    private final OutputPort graphOutput = new OutputPort("GRAPH_OUTPUT");
    private final List inputPorts = new ArrayList();
    private final Map properties = new java.util.LinkedHashMap();

    protected ChainDeviceBase() {
    }

    /*----- Hooks each device level fills in ------------------------------------------------------*/

    protected abstract DeviceState createState();

    protected abstract StateSnapshot createSnapshot();

    protected abstract DisplayState createDisplayState();

    protected abstract PluginState createPluginState();

    protected abstract ProcessingState createProcessingState();

    protected abstract TransportState createTransportState();

    protected abstract BooleanParameter createOnParameter();

    protected abstract Modulator createDefaultModulator();

    protected abstract SerializedDocument buildDocument(PresetBuilder builder);

    protected abstract void resetPending();

    protected abstract void markPending();

    public abstract ChainDevice asDevice();

    public abstract ChainDevice getOwnerDevice();

    public abstract String getDisplayName();

    public abstract DeviceLocator getLocator(DeviceChainRef chain);

    public abstract DeviceResolver getTemplateResolver(TemplateDevice template);

    public abstract boolean supportsPresets();

    public abstract Element2 getInsertionPoint(InsertionMode mode);

    public abstract DeviceSlot createSlot(Object ownerName, Object name);

    public abstract Icon getIcon();

    public abstract Icon getSmallIcon();

    public abstract boolean isSelected();

    public abstract boolean isLocked();

    public abstract void updatePresetInfo(String id, String hash, String fileSpec, String name, String url);

    public abstract void exportPreset(PresetExportTarget target);

    public abstract void requestPresetInfo();

    public abstract Object getShortId();

    public abstract String getPartId();

    public abstract DocumentPart getPart(String name);

    protected abstract void updateDeviceFilePath();

    public abstract void requestRename(String newName);

    public abstract void readPreset(PresetDocument source, LoadContext state) throws InvalidDocumentException;

    public abstract void readPresetContents(PresetDocument source, LoadContext state) throws InvalidDocumentException;

    public abstract ParameterGroup getParameterGroup();

    public abstract void collectAutomatable(List list);

    public abstract void remapReferences(boolean seriously, Map others);

    protected abstract void propagateChange();

    protected abstract void onInserted();

    protected abstract void onRemoved();

    protected abstract void removeSelf();

    protected abstract void onLoaded(boolean withDocument);

    protected abstract void collectClones(List needingClones, boolean newClones, boolean deviceSlot);

    protected abstract void replaceWithFile(String name, CompletionListener listener);

    protected abstract void replaceWith(ChainDevice device, boolean deferred, CompletionListener listener);

    protected abstract void replaceWithDevices(List devices, boolean deferred, CompletionListener listener);

    protected abstract void replaceWithDragged(List devices, boolean deferred, CompletionListener listener);

    public abstract void replacePresetFrom(TemplateDevice other, CompletionListener listener);

    protected abstract void layerWithFile(String name, CompletionListener listener);

    protected abstract void layerWith(ChainDevice device, boolean deferred, CompletionListener listener);

    protected abstract void prepareLayer(List devices, boolean deferred);

    protected abstract void layerWithDevices(List devices, boolean deferred, CompletionListener listener);

    protected abstract void layerWithDragged(List devices, boolean deferred, CompletionListener listener);

    public abstract boolean canBeDeleted();

    public abstract OverlayData getOverlayData();

    public abstract void applyRenames(List renamed);

    public abstract void relinkReferences(List others);

    public abstract void layout(GraphBuilder builder, int fromPosition, int distance);

    public abstract GraphNode buildGraph(GraphBuilder builder, GraphNode previous, GraphPass pass);

    public abstract void subscribe(SubscriptionSource source);

    public abstract boolean isSubscribed(SubscriptionSource source);

    /*----- Identity, place and name ---------------------------------------------------------------*/

    protected void setId(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }

    protected void setInitialDirection(RoutingDirection direction) {
        this.direction = direction;
    }

    /** The chain contents or host the device was created in. */
    protected void setContainer(DeviceHostRef container) {
        this.container = container;
    }

    public DeviceHost getHost() {
        return (DeviceHost) container;
    }

    /** The input of this chain: devices placed at its start take on its channel format. */
    public InputSpec getInputSpec() {
        return inputSpec;
    }

    /**
     * The holder the device sits in while it fills a chain's optional slot, or null. Nothing in
     * the tree fills a slot yet; OptionalSlotDevice reads it when it clears its slot.
     */
    public DeviceSlotContainer getContainer() {
        return slotContainer;
    }

    /** The holder was detached: the device no longer sits in a slot. */
    void leaveContainer() {
        slotContainer = null;
    }

    /** Sets what holds the device (its host), or none with null. */
    public void setOwner(Object owner) {
        setContainer((DeviceHostRef) owner);
    }

    /** The contents of the enclosing device whose chain holds this one. */
    public DeviceContents getChainOwner() {
        return (DeviceContents) findAncestor(DeviceContents.class);
    }

    /** The device's type as its presets and registries know it. */
    public Object getTypeId() {
        return ((com.drarovan.flt.document.core.iface.DeviceItem) this).getDeviceType();
    }

    protected void renameDevice(String name) {
        storedName = name;
        modified = true;
    }

    public String getStoredName() {
        return storedName;
    }

    protected void setCachedName(String name) {
        cachedName = name;
    }

    public String getCachedName() {
        return cachedName;
    }

    public String getDebugName() {
        return getClass().getSimpleName() + "[" + storedName + "]";
    }

    public boolean canRename() {
        return !locked;
    }

    protected void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The definition the device was made from, known by its id: the device id read as a UUID, or
     * for a named id the name-based UUID (as BuiltinDeviceIds derives the built-in ones); null
     * without an id.
     */
    public com.drarovan.flt.device.DeviceDefinition getDefinition() {
        final String id = deviceId;
        if (id == null || id.isEmpty()) {
            return null;
        }
        java.util.UUID uuid;
        try {
            uuid = java.util.UUID.fromString(id);
        } catch (IllegalArgumentException e) {
            uuid = java.util.UUID.nameUUIDFromBytes(id.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        final java.util.UUID definitionId = uuid;
        return () -> definitionId;
    }

    /**
     * The device as its host runs it: the native device of the definition the device was made
     * from, under its preset name; null without a definition.
     */
    public com.drarovan.flt.device.DeviceInterface getDeviceCore() {
        final com.drarovan.flt.device.DeviceDefinition definition = getDefinition();
        return definition != null ? new com.drarovan.flt.device.NativeDevice(definition.getId(), getPresetName()) : null;
    }

    /** The device's modulator grid: the modulator list attached to it, made and attached when first asked for. */
    public ModulatorList getParamGrid() {
        for (final com.drarovan.ramona.core.Group member : getAllAttached()) {
            if (member instanceof ModulatorList) {
                return (ModulatorList) member;
            }
        }
        final ModulatorList grid = ModulatorList.create();
        grid.attach("modulators", this);
        return grid;
    }

    /** Reloads what depends on the device id: the path of the device's file. */
    protected void refreshInfo() {
        presetCache = null;
        updateDeviceFilePath();
    }

    protected void setDevicePath(String path) {
        devicePath = path;
    }

    public String getDevicePath() {
        return devicePath;
    }

    /** The name of the part that getPart returns for the given object, or null. */
    public String getPartName(DocumentPart part) {
        for (String name : new String[] {"On", "AUDIO_OUTPUT", "NOTE_OUTPUT", "CONTENTS", "MODULATORS"}) {
            if (part != null && getPart(name) == part) return name;
        }
        return null;
    }

    public DocumentPart lookupPart(String name) throws InvalidPresetIdentifierException {
        DocumentPart part = getPart(name);
        if (part == null) throw new InvalidPresetIdentifierException(name);
        return part;
    }

    /** True when the object is one of this device's ancestors in the model tree. */
    public boolean isDescendantOf(Object ancestor) {
        for (Group g = getParent(); g != null; g = g.getParent()) {
            if (g == ancestor) return true;
        }
        return false;
    }

    /** True when this device is the chain device or sits (nested) inside it. */
    public boolean isInChain(ChainDevice chain) {
        return this == chain || isDescendantOf(chain);
    }

    /** True once the device is disposed or no longer held by a parent. */
    public boolean isRemoved() {
        return isDisposed() || getParent() == null;
    }

    /** The model path the device should have: its parent's path and its name. */
    public String computePath() {
        return String.valueOf(getPath());
    }

    /*----- Attachment, reading and writing --------------------------------------------------------*/

    public void onAttached(ModelNode node) {
        Project project = getProject();
        if (project != null) attachToProject(project);
    }

    protected void attachToProject(Project project) {
        inContainer = findAncestor(ParentContainer.class) != null;
    }

    /** Re-reads the project the device is in once it was added to a list, as onAttached does. */
    public void checkProject() {
        Project project = getProject();
        if (project != null) attachToProject(project);
    }

    public boolean acceptsContext(ModelNode context) {
        for (ModelNode n = context; n != null; n = n.getParent()) {
            if (n == this) return true;
        }
        return false;
    }

    /** The part of the document the device was last read from; null until it is read. */
    private unnamed.DocumentRewriter readObject;

    /**
     * The part of the document that holds the device, as the objects read inside it (its
     * modulators, DeviceWalker) see it.
     */
    @Override
    public unnamed.DocumentRewriter getObject() {
        return this.readObject;
    }

    public void read(ReadContext context) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        if (context instanceof com.drarovan.ramona.serial.SerialReader) {
            this.readObject = ((com.drarovan.ramona.serial.SerialReader) context).getObject();
        }
        modified = false;
    }

    @Override
    public void afterWrite(DocumentWriter writer) {
        super.afterWrite(writer);
        modified = false;
    }

    public boolean isModified() {
        return modified;
    }

    public Project getDocument() {
        return getProject();
    }

    /** The topmost object of the model tree the device is in. */
    public Object getRootObject() {
        Group g = this;
        while (g.getParent() != null) g = g.getParent();
        return g;
    }

    public Scheduler getScheduler() {
        return Scheduler.forObject((ModelElement) this);
    }

    /** Removes the device from the chain that holds it. */
    protected void removeFromChain() {
        DeviceChain chain = (DeviceChain) findAncestor(DeviceChain.class);
        if (chain != null) chain.remove((ChainDevice) this, false);
    }

    protected void notifyDone(CompletionListener listener) {
        if (listener != null) listener.onComplete();
    }

    protected void reportError(ErrorSink sink, String message) {
        if (sink != null) sink.reportError(message);
    }

    protected void replaceDevices(List devices, boolean deferred, CompletionListener listener) {
        replaceWithDevices(devices, deferred, listener);
    }

    protected void layerDevices(List devices, boolean deferred, CompletionListener listener) {
        layerWithDevices(devices, deferred, listener);
    }

    /** Opens the device file in place of this device. */
    protected void openDeviceFile(String path, CompletionListener listener) {
        replaceWithFile(path, listener);
    }

    public SerializedDocument createDocument(PresetBuilder builder) {
        return buildDocument(builder);
    }

    /*----- Undo groups ---------------------------------------------------------------------------*/

    protected void beginUndoGroup(String name) {
        if (undoDepth++ == 0) undoName = name;
    }

    protected void endUndoGroup() {
        if (undoDepth > 0 && --undoDepth == 0) undoName = null;
    }

    /** Opens the undo group of a change to the given devices; false when the device is locked. */
    protected boolean beginChange(String name, java.util.Set devices) {
        if (locked) return false;
        beginUndoGroup(name);
        return true;
    }

    /*----- State ---------------------------------------------------------------------------------*/

    public boolean hasLock() {
        return locked;
    }

    protected void setLock(boolean locked) {
        this.locked = locked;
        modified = true;
    }

    /** True when the device is switched on (and the model object is usable). */
    @Override
    public boolean isActive() {
        return active && super.isActive();
    }

    protected void setActive(boolean active) {
        if (this.active == active) return;
        this.active = active;
        modified = true;
        onEnabledChanged(active);
    }

    protected void setDeactivated(boolean deactivated) {
        setActive(!deactivated);
    }

    /** Called when the device is switched on or off. */
    protected void onEnabledChanged(boolean enabled) {
        getLiveState().setActive(enabled);
    }

    protected void setEffectivelyEnabled(boolean enabled) {
        effectivelyEnabled = enabled;
    }

    public boolean isEffectivelyEnabled() {
        return effectivelyEnabled;
    }

    protected void setStateActive(boolean active) {
        stateActive = active;
    }

    public boolean isStateActive() {
        return stateActive;
    }

    public DeviceState getLiveState() {
        if (liveState == null) liveState = createState();
        return liveState;
    }

    /** The device's state now: active, locked, enabled and preset, to be put back later. */
    public StateSnapshot getSnapshot() {
        StateSnapshot s = createSnapshot();
        s.put("active", active);
        s.put("locked", locked);
        s.put("stateActive", stateActive);
        s.put("presetId", presetId);
        return s;
    }

    public Object getEditorState() {
        return isSelected() ? unnamed.DeviceRegistry.getDefaultEditorState() : null;
    }

    protected void setOversampled(boolean oversampled) {
        this.oversampled = oversampled;
    }

    public boolean isOversampled() {
        return oversampled;
    }

    protected void setPolyphonic(boolean value) {
        polyphonic = value;
    }

    public boolean isPolyphonic() {
        return polyphonic;
    }

    protected void setVoiceStacking(boolean value) {
        voiceStacking = value;
    }

    public boolean isVoiceStacking() {
        return voiceStacking;
    }

    protected void setParallel(boolean value) {
        parallel = value;
    }

    public boolean isParallel() {
        return parallel;
    }

    protected void setVoiceMode(Object mode) {
        voiceMode = mode;
    }

    public Object getVoiceMode() {
        return voiceMode;
    }

    /** The number of voices the device plays: one unless polyphonic voices are stacked. */
    public int getVoiceCount() {
        return computeVoiceCount();
    }

    public int computeVoiceCount() {
        return polyphonic && voiceStacking ? 2 : 1;
    }

    protected void setRoutingDirection(RoutingDirection direction) {
        this.direction = direction;
    }

    protected void applyDirection(RoutingDirection direction) {
        if (direction != this.direction) setRoutingDirection(direction);
    }

    public RoutingDirection getDirection() {
        return direction;
    }

    protected void applyReferenceFlags(ReferenceFlags flags) {
        if (flags == referenceFlags) return;
        referenceFlags = flags;
        onReferenceFlagsChanged(flags);
    }

    protected void onReferenceFlagsChanged(ReferenceFlags flags) {
        modified = true;
    }

    /** Sets a text the device keeps; in a project the change is one step of its undo history. */
    public void setProperty(PropertyKey key, String value) {
        changeProperty(key, value);
    }

    /** Sets a number the device keeps (a parameter's value); in a project the change is one step of its undo history. */
    public void setProperty(PropertyKey key, double value) {
        changeProperty(key, value);
    }

    private void changeProperty(final PropertyKey key, final Object value) {
        final Project project = getProject();
        if (project == null) {
            storeProperty(key, value);
            return;
        }
        final Object old = properties.get(key);
        project.execute("Change " + key, new unnamed.CommandHolder(project) {
            @Override
            public void perform() {
                storeProperty(key, value);
            }

            @Override
            public void revert() {
                storeProperty(key, old);
            }
        });
    }

    private void storeProperty(final PropertyKey key, final Object value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
        modified = true;
        onPropertiesChanged();
        propagateChange();
    }

    public Object getProperty(PropertyKey key) {
        return properties.get(key);
    }

    /** The properties the device keeps, by key, in the order they were first set. */
    public Map getProperties() {
        return java.util.Collections.unmodifiableMap(properties);
    }

    /** Takes on the properties, as a device read or copied does. */
    protected void putProperties(Map values) {
        properties.putAll(values);
        modified = true;
        onPropertiesChanged();
    }

    protected void clearProperties() {
        properties.clear();
        modified = true;
        onPropertiesChanged();
    }

    /** Tells the device that the properties it keeps changed. */
    protected void onPropertiesChanged() {
    }

    public void checkInvariants() throws InvariantFailedException {
        if (contents != null && savedPreset != null) throw new InvariantFailedException("contents and saved preset both set");
        if (undoDepth < 0) throw new InvariantFailedException("undo groups out of balance");
    }

    /*----- Preset fields -------------------------------------------------------------------------*/

    protected void setPresetId(String id) {
        presetId = id;
    }

    public String getPresetId() {
        return presetId;
    }

    protected void setPresetHash(String hash) {
        presetHash = hash;
    }

    protected void setPresetFileSpec(String spec) {
        presetFileSpec = spec;
    }

    protected void setPresetName(String name) {
        presetName = name;
    }

    public String getPresetName() {
        return presetName;
    }

    protected void setPresetUrl(String url) {
        presetUrl = url;
    }

    protected void setPresetFile(String file) {
        presetFile = file;
    }

    /** The file the preset was loaded from; empty for an untitled preset. */
    public String getPresetFilePath() {
        return presetFile != null ? presetFile : "";
    }

    protected void setPresetTags(List tags) {
        presetTags = tags;
    }

    protected void setPresetCreator(String creator) {
        presetCreator = creator;
    }

    public PresetState getPresetState() {
        return presetState;
    }

    /*----- Parameters, ports and modulation ------------------------------------------------------*/

    public ParameterGroup getDeviceParameters() {
        return parameters;
    }

    public BooleanParameter getOnParameter() {
        if (onParameter == null) onParameter = createOnParameter();
        return onParameter;
    }

    public OutputPort getAudioOutput() {
        return audioOutput;
    }

    public OutputPort getNoteOutput() {
        return noteOutput;
    }

    public OutputPort getGraphOutput() {
        return graphOutput;
    }

    /** True when the device gives out notes (NOTE_TO_NOTE). */
    public boolean hasNoteOutput() {
        return direction == RoutingDirection.NOTE_TO_NOTE;
    }

    protected void setOutputOffset(int offset) {
        outputOffset = offset;
    }

    public int getOutputOffset() {
        return outputOffset;
    }

    public List getInputPorts() {
        return inputPorts;
    }

    public TargetId getTargetId() {
        return targetId;
    }

    public ModulationSystem getModulationSystem() {
        return modulationSystem;
    }

    public ModulatorChain getModulatorChain() {
        return modulatorContainer;
    }

    /** The modulator with the name, made with createDefaultModulator the first time it is asked for. */
    public Modulator getModulator(String name) {
        Modulator m = (Modulator) modulators.get(name);
        if (m == null) {
            m = createDefaultModulator();
            if (m != null) modulators.put(name, m);
        }
        return m;
    }

    /** Inserts the attached device (a modulator of the grid, or a modulatable device) into this device's modulators. */
    public void insertChild(Object child) {
        final List list = modulatorContainer.getModulators();
        if (!list.contains(child)) {
            list.add(child);
            updateModulations();
        }
    }

    public void removeChild(Object child) {
        if (modulatorContainer.getModulators().remove(child)) {
            updateModulations();
        }
    }

    /** Removes all modulators inserted into this device. */
    public void clearContents() {
        modulatorContainer.getModulators().clear();
        updateModulations();
    }

    /** The index of the target among this device's modulators, else among its modulation targets, or -1. */
    public int indexOf(Object target) {
        final int index = modulatorContainer.getModulators().indexOf(target);
        return index >= 0 ? index : modulationSystem.targets.indexOf(target);
    }

    /** Brings the modulators' routing in line with the modulation system after a change. */
    protected void updateModulations() {
        modulatorContainer.modified = true;
    }

    /** Brings the processing state in line with the device's enabled state. */
    protected void updateProcessing() {
        getLiveState().setActive(effectivelyEnabled);
    }

    /** The preset a device was loaded from and whether it was changed since. */
    public static class PresetState {
        private RelativePath path;
        private PresetReference reference;
        private Object data;

        public void setReference(RelativePath path, PresetReference reference) {
            this.path = path;
            this.reference = reference;
        }

        public PresetReference getReference() {
            return reference;
        }

        public void clear() {
            path = null;
            reference = null;
            data = null;
        }

        public void load(Object data, LoadContext state) {
            this.data = data;
        }
    }

    /** The modulators, modulation slots, targets and mappings of one device. */
    public static class ModulationSystem {
        private final List modulatorList = new ArrayList();
        private final List slots = new ArrayList();
        private final List targets = new ArrayList();
        private final Mappings mappings = new Mappings();

        public void addModulator(ModulatorInstance modulator) {
            if (!modulatorList.contains(modulator)) modulatorList.add(modulator);
        }

        public void removeModulator(ModulatorInstance modulator) {
            modulatorList.remove(modulator);
        }

        public void removeAllModulators() {
            modulatorList.clear();
        }

        public void addModulationSlot(ModulationSlot slot) {
            if (!slots.contains(slot)) slots.add(slot);
        }

        public void removeModulationSlot(ModulationSlot slot) {
            slots.remove(slot);
        }

        public void removeAllModulationSlots() {
            slots.clear();
        }

        public void addTarget(ModulationTarget target) {
            if (!targets.contains(target)) targets.add(target);
        }

        /** The target of the kind, index within its owner and sharing the id names, or null. */
        public ModulationTarget findTarget(TargetId id) {
            if (id == null) return null;
            for (Object o : targets) {
                ModulationTarget t = (ModulationTarget) o;
                if (t.isShared() == id.isShared() && java.util.Objects.equals(t.getKind(), id.getKind())
                        && t.getOwner() != null && t.getOwner().indexOf(t) == id.getIndex()) return t;
            }
            return null;
        }

        /** The first target, the one modulators get when none is stored. */
        public ModulationTarget getDefaultTarget() {
            return targets.isEmpty() ? null : (ModulationTarget) targets.get(0);
        }

        public Mappings getMappings() {
            return mappings;
        }
    }

    /** The stored modulation mappings of a device. */
    public static class Mappings {
        private Object data;
        private ChainDevice owner;

        public void load(Object data, ChainDevice owner) {
            this.data = data;
            this.owner = owner;
        }
    }

    /** The "MODULATORS" part of a device: its modulators in order. */
    public static class ModulatorChain implements DocumentPart {
        private final List list = new ArrayList();
        private ModulationData structure;
        private boolean modified;
        private boolean used;

        public List getModulators() {
            return list;
        }

        public void readStructure(ModulationData data, LoadContext state) {
            structure = data;
            modified = false;
        }

        public void readValues(ModulationData data, LoadContext state) {
            structure = data;
        }

        public void clear() {
            list.clear();
            structure = null;
            modified = true;
        }

        public void markUsed() {
            used = true;
        }

        public boolean isModified() {
            return modified;
        }
    }

    // The module grid the device controls tells it of its modules; each change is a change of the
    // device.

    public void moduleAdded(GridModule module) {
        propagateChange();
    }

    /** A parameter of the device took a new value: a change of the device. */
    public void makeEvent(AutomatableParameter parameter, double defaultValue) {
        modified = true;
        propagateChange();
    }

    /** A parameter of the device was renamed: a change of the device. */
    public void makeNameEvent(unnamed.ParamValue parameter, String name) {
        modified = true;
        propagateChange();
    }

    public void moduleRemoved(GridModule module) {
        propagateChange();
    }

    public void modulesCleared() {
        propagateChange();
    }

    /** The state of the device's sound source (an instrument's voices), or null for no source. */
    private unnamed.BaseHandle sourceState;

    public unnamed.BaseHandle getSourceState() {
        return sourceState;
    }

    protected void setSourceState(unnamed.BaseHandle sourceState) {
        this.sourceState = sourceState;
    }

    /** The stacking of the device's voices, or null while voices are not stacked. */
    public unnamed.VoiceStack getVoiceStack() {
        if (!voiceStacking) {
            return null;
        }
        return () -> new unnamed.IntegerSetting(getVoiceCount());
    }

    /** Whether the device may play polyphonically: it already does, or its source keeps voices. */
    public boolean canBePolyphonic() {
        return polyphonic || sourceState instanceof PolyphonicState;
    }

    /** The device's name, as it was last renamed to. */
    public String getName() {
        return storedName;
    }

    /** The nearest holder of the device of the given type: its host when it is one, else its nearest ancestor. */
    public Object getHead(Class type) {
        final Object host = getHost();
        return type.isInstance(host) ? host : findAncestor(type);
    }

    /** Puts the device in this one's place; completion is told when the replacement is done or failed. */
    public void replaceDevice(ChainDevice device, boolean deferred, final unnamed.Completion completion) {
        replaceWith(device, deferred, completion == null ? null : new CompletionListener() {
            @Override
            public void onComplete() {
                completion.onComplete();
            }

            @Override
            public void onFailure(Exception error) {
                completion.onFailure(error);
            }
        });
    }

    /** Whether the device is switched on as it plays: its own switch and those of the devices holding it. */
    public boolean isEnabled() {
        return effectivelyEnabled;
    }

    /** The device slot that holds the device, or null. */
    public com.drarovan.flt.document.core.iface.DeviceSlot3 getDeviceSlot() {
        return findAncestor(com.drarovan.flt.document.core.iface.DeviceSlot3.class);
    }

    /** The programs (presets) of the device changed: the cached ones are read again when asked for. */
    public void refreshPrograms() {
        presetCache = null;
    }

    private OutputPort secondaryOutput;

    /** Whether the device has a second audio output besides its main one. */
    public boolean hasSecondaryOutput() {
        return secondaryOutput != null;
    }

    public OutputPort getSecondaryOutput() {
        return secondaryOutput;
    }

    protected void setSecondaryOutput(final OutputPort secondaryOutput) {
        this.secondaryOutput = secondaryOutput;
    }

    /**
     * The first object of the given class below this device (nearest level first), or null.
     * The converter walks nested chain devices down with it, one level after the other.
     */
    public Object findByClass(final Class type) {
        final List<Group> level = new ArrayList<>(getAllAttached());
        while (!level.isEmpty()) {
            final List<Group> next = new ArrayList<>();
            for (final Group group : level) {
                if (type.isInstance(group)) {
                    return group;
                }
                next.addAll(group.getAllAttached());
            }
            level.clear();
            level.addAll(next);
        }
        return null;
    }
}
