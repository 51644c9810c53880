package unnamed;

import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.document.core.master.device.AbstractPluginDevice;
import com.drarovan.flt.document.core.master.device.DeviceLoadQueue;
import com.drarovan.flt.document.core.master.device.LoadMode;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.packaging.core.PackageInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A project document: the root of the model that holds the tracks, its place on disk, its link to
 * the audio engine, the command that is pending while an edit is in progress, and the undo history
 * of the commands it ran. Its state flags (busy, saving, closing, loading plug-ins) are what the
 * application checks before it saves, bounces or closes it.
 */
public class Project extends com.drarovan.ramona.core.Gig implements Context2, SessionDocument, com.drarovan.flt.document.core.iface.Document,
        com.drarovan.flt.document.core.iface.ProjectDocument, DocumentContext, ProjectData, NitroProject, DocumentNode {

    /** The member under which the root track group is attached to the project. */
    public static final String ROOT_TRACKS = "rootTrackGroup";

    private UUID id = UUID.randomUUID();
    private String name = "Untitled";
    private String path;
    private boolean temporary;
    private boolean modified;
    private boolean autoSavePending;
    /** Cleared by ResetFlagRunnable once a job that made the project busy has finished. */
    boolean busy;
    private boolean saving;
    private boolean closing;
    private boolean closed;
    private boolean open;
    private boolean readOnly;
    private boolean recording;
    private boolean pasting;
    private boolean dryRun;
    private boolean loadingPlugins;
    private boolean activated;
    private boolean initialized;
    private int openCount;
    private int retainCount;
    private int batchDepth;
    private int updateDepth;
    private boolean refreshPending;
    private boolean updatePending;
    private Object owner;
    private AudioEngine audioEngine;
    private FloatMainApplication application;
    private ProjectListener host;
    private ProjectOptions options;
    private EngineConnectionState engineState = EngineConnectionState.NOT_CONNECTED;
    private String launchError;
    private String bounceError;
    private String engineLabel;
    private String platformName;
    private Locale locale;
    private int buildNumber;
    private double tempo = 120.0;
    /** The tempo automation of the project (its tempo track's points). */
    private final TempoAutomation tempoMap = new TempoAutomation();
    private final TempoTrack tempoTrack = () -> tempoMap;

    /** The script module of the project: the module that declares the project's own types. */
    private Module module;

    public Module getModule() {
        return module;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    @Override
    public TempoTrack getTempoTrack() {
        return tempoTrack;
    }

    /** The parts that carry the project's tempo (its tempo track), which a clip's tempo is imported into. */
    public TempoTrack getTempoComponents() {
        return tempoTrack;
    }
    private final Map<String, Object> metadata = new HashMap<>();
    private final AuthorizationState authorizationState = new AuthorizationState();
    private ChangeTracker changeTracker;
    private CommandHolder pendingCommand;
    private AudioBounceJob activeBounce;
    private SlotSet usedIds;
    private DeviceLoadQueue loadQueue;
    private DeviceLoadQueue previewLoadQueue;
    private DeviceLoadQueue rackLoadQueue;
    private final Map<Class, Set<AbstractPluginDevice>> pluginRegistries = new HashMap<>();
    private final List<TrackInputBase> inputs = new ArrayList<>();
    private final List<SourceSelector2> sourceSelectors = new ArrayList<>();
    private final List<Runnable> idleTasks = new ArrayList<>();
    private final List<UndoStep> undoSteps = new ArrayList<>();
    private final List<UndoStep> redoSteps = new ArrayList<>();
    private final List nodes = new ArrayList();
    private final List devices = new ArrayList();
    private final Map<String, Tag> tags = new HashMap<>();
    private final MuteState muteState = new MuteState();
    /** The control-surface sessions opened on the project, by device name, id and index. */
    private final Map<String, Result> sessions = new HashMap<>();
    private final SourceList sourceTracker = new SourceList();
    private final SourceList library = new SourceList();
    private final DeviceList primaryDevices = new DeviceList();
    private final DeviceList secondaryDevices = new DeviceList();
    private final MidiSettings midiSettings = new MidiSettings();
    private final ModulationSourceRegistry modulationRegistry = new ModulationSourceRegistry();

    protected Project() {
    }

    /** A new, empty project for the engine of the label. */
    public static Project createProject(String engineLabel) {
        return Prj.createNew(engineLabel);
    }

    // Identity and storage

    public UUID getId() {
        return id;
    }

    /** Gives the project the id of the document it is opened from. */
    protected void setId(final UUID id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    /** Sets where the project is stored; its name follows the file name. */
    public void setPath(String path) {
        this.path = path;
        if (path != null) {
            final String file = new java.io.File(path).getName();
            final int dot = file.lastIndexOf('.');
            name = dot > 0 ? file.substring(0, dot) : file;
        }
    }

    /** The folder or file the project is kept in; empty while it has none. */
    public String getProjectPath() {
        return path == null ? "" : path;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    /** A temporary project is internal: it is not listed among the recent documents. */
    public boolean isInternal() {
        return temporary;
    }

    public boolean isUntitled() {
        return path == null || temporary;
    }

    public Object getMetadata() {
        return metadata;
    }

    /** Records the environment the project is saved in. */
    public void setEnvironment(String engineLabel, String platformName, Locale locale, int buildNumber) {
        this.engineLabel = engineLabel;
        this.platformName = platformName;
        this.locale = locale;
        this.buildNumber = buildNumber;
    }

    /** Writes the environment into the metadata that is saved with the project. */
    public void saveProjectState() {
        metadata.put("engine", engineLabel);
        metadata.put("platform", platformName);
        metadata.put("locale", locale == null ? null : locale.toLanguageTag());
        metadata.put("build", buildNumber);
    }

    public Tag findOrAddTag(String name) {
        return tags.computeIfAbsent(name, Tag::new);
    }

    // Modified state and saving

    public void markModified() {
        modified = true;
        autoSavePending = true;
    }

    public boolean hasUnsavedChanges() {
        return modified;
    }

    /** The modified state, read through its option (whether the project has unsaved changes now). */
    public ModifiedState getModified() {
        return new ModifiedState();
    }

    /** The project's modified flag as an option to read. */
    public final class ModifiedState {
        public BooleanSetting2 getOption() {
            return new BooleanSetting2(modified);
        }
    }

    public boolean isUnmodified() {
        return !modified;
    }

    public boolean needsAutoSave() {
        return autoSavePending && !readOnly && !closed;
    }

    /** Saves the project state for the auto-save; the project stays marked as modified. */
    public void autoSave() {
        saving = true;
        try {
            saveProjectState();
            autoSavePending = false;
        } finally {
            saving = false;
        }
    }

    public boolean isSaving() {
        return saving;
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isWritable() {
        return !readOnly && !closed;
    }

    public boolean isEditable() {
        return isWritable() && !busy;
    }

    public boolean isLocked() {
        return readOnly || busy || lockDepth > 0;
    }

    /** Fails when the project may not be edited now. */
    public void ensureEditable() {
        if (!isEditable()) {
            throw new IllegalStateException("The project " + name + " cannot be edited now");
        }
    }

    public ChangeTracker getChangeTracker() {
        if (changeTracker == null) {
            changeTracker = ChangeTracker.newInstance();
            changeTracker.setProject(this);
        }
        return changeTracker;
    }

    /**
     * The change tracker has counted the project against the product's limits: a writable project
     * may have tracks (of each kind) added while its tracks are not over their limit, and scenes
     * while its scenes are not over theirs.
     */
    public void refreshState() {
        refreshPending = false;
        final boolean writable = isWritable();
        final Boolean tracks = Boolean.valueOf(writable && !getChangeTracker().getInputFlag().getBoolValue());
        capabilities.getCanCreateTrack().setValue(tracks);
        capabilities.getCanCreateEffectTrack().setValue(tracks);
        capabilities.getCanCreateGroupTrack().setValue(tracks);
        capabilities.getCanCreateScene().setValue(Boolean.valueOf(writable && !getChangeTracker().getVisibleFlag().getBoolValue()));
    }

    // Lifecycle

    /** Connects the project to the engine and the application that opened it. */
    public void attach(AudioEngine audioEngine, FloatMainApplication application, ProjectOptions options) {
        this.audioEngine = audioEngine;
        this.application = application;
        this.options = options;
        this.owner = application;
        // From now on the project's tasks run in its processing context.
        getProcessorLookup();
    }

    @Override
    public void initialize() {
        super.initialize();
        initialized = true;
        open = true;
        openCount++;
    }

    public Object getOwner() {
        return owner;
    }

    public int getOpenCount() {
        return openCount;
    }

    @Override
    public boolean isLoaded() {
        return initialized;
    }

    public boolean isReady() {
        return initialized && !closed && !loadingPlugins;
    }

    public boolean isOpen() {
        return open && !closed;
    }

    public boolean isClosing() {
        return closing;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes the project: the pending command is dropped and the project disposed. */
    public void close(Completion completion) {
        closing = true;
        clearPendingCommand();
        engineState = EngineConnectionState.NOT_CONNECTED;
        open = false;
        closed = true;
        closing = false;
        dispose();
        if (completion != null) {
            completion.onSuccess();
        }
    }

    /** Ends the project's engine session with the message. */
    public void shutdown(String message) {
        launchError = message;
        engineState = EngineConnectionState.NOT_CONNECTED;
    }

    /** Tells the sink why the operation could not be done. */
    public void reportFailure(FailureSink sink, String message) {
        if (sink != null) {
            sink.onFailure(message);
        }
    }

    /** Runs the completion once the work queued so far is done. */
    public void finish(Completion completion) {
        flush();
        if (completion != null) {
            completion.onSuccess();
        }
    }

    public void retain() {
        retainCount++;
    }

    public void release() {
        assert retainCount > 0;
        retainCount--;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
        authorizationState.setActivated(activated);
    }

    public boolean isActive() {
        return activated && isOpen();
    }

    public AuthorizationState getAuthorizationState() {
        return authorizationState;
    }

    public boolean isClipboard() {
        return false;
    }

    public boolean isRemote() {
        return false;
    }

    public boolean isReplicated() {
        return false;
    }

    public boolean supportsLauncher() {
        return true;
    }

    public boolean hasDragSupport() {
        return true;
    }

    public boolean hasUnlimitedFades() {
        return false;
    }

    public boolean hasContent() {
        final TypedTreeGroup root = getRootTrackGroup();
        return root != null && root.getChildCount() > 0;
    }

    public boolean isPasting() {
        return pasting;
    }

    public boolean isDryRun() {
        return dryRun;
    }

    public boolean isRecording() {
        return recording;
    }

    /** The slot container being recorded into; its note colour setting colours the recorded notes. */
    private Object recordedSlot;

    public Object getRecordedSlot() {
        return recordedSlot;
    }

    // The engine

    public AudioEngine getAudioEngine() {
        return audioEngine;
    }

    /**
     * The host the project was made or opened for (the project host of the test that made it), or
     * else its application.
     */
    public Object getEngine() {
        return host != null ? host : application;
    }

    public Project getTargetProject() {
        return this;
    }

    public Object getTestHost() {
        return getEngine();
    }

    /** Sets the host the project was made or opened for. */
    public void setHost(ProjectListener host) {
        this.host = host;
    }

    public EngineConnectionState getEngineState() {
        return engineState;
    }

    /** The state the project keeps beside its tracks. */
    public ProjectState getState() {
        return state;
    }

    /**
     * The state that governs a target of the project: the project keeps one state, which every
     * target in it shares.
     */
    public ProjectState getState(Object target) {
        return state;
    }

    private final ProjectState state = new ProjectState();

    private final SimpleValue selectionHolder = new SimpleValue();

    // The project as the document context of its views: it is its own document and root.

    private final List stateListeners = new ArrayList();

    public Object getProjectDocument() {
        return this;
    }

    public com.drarovan.flt.document.core.iface.ProjectDocument getRootDocument() {
        return this;
    }

    /**
     * The document of the project that views name by the path (its label in the project): the
     * project is its own document, so it answers for its own label; null for any other path.
     */
    public com.drarovan.flt.document.core.iface.ProjectDocument findDocument(final String path) {
        return path != null && path.equals(getProjectLabel()) ? this : null;
    }

    /** The listeners views add to hear of the project's state. */
    public List getStateListeners() {
        return stateListeners;
    }

    /** Runs the action later, on the application's thread. */
    public void schedule(final Runnable action) {
        AppContext.getInstance().postAsync(action);
    }

    /** Holds the insertion point selected in the project, or null while none is. */
    public SimpleValue getSelectionHolder() {
        return selectionHolder;
    }

    public ConnectionState getConnectionState() {
        return ConnectionState.valueOf(engineState.name());
    }

    public boolean isEngineConnected() {
        return engineState == EngineConnectionState.CONNECTED;
    }

    @Override
    public boolean isEngineActive() {
        return audioEngine != null && isEngineConnected();
    }

    public boolean isEngineRunning() {
        return isEngineActive();
    }

    public boolean isRunning() {
        return isEngineActive();
    }

    public boolean isStopped() {
        return !recording;
    }

    /** Records why the engine cannot be started for this project. */
    public void setLaunchPath(String reason) {
        launchError = reason;
    }

    public String getBounceError() {
        return bounceError != null ? bounceError : launchError;
    }

    public AudioBounceJob getActiveBounce() {
        return activeBounce;
    }

    public AudioBounceJob getBounceJob() {
        return activeBounce;
    }

    public void setActiveBounce(AudioBounceJob bounce) {
        activeBounce = bounce;
    }

    /** The processing context the project's tasks run in, opened on first use. */
    public ProcessorLookup getProcessorLookup() {
        if (getLookup() == null) {
            attachSource(new ProcessorLookup(this, id.toString()));
        }
        return getLookup();
    }

    public void notifyLatencyChanged() {
        scheduleUpdate();
    }

    @Override
    public void runWhenPluginStatesSaved(boolean deactivate, CompletionListener listener) {
        runWhenPluginStatesSaved(deactivate, listener::onComplete);
    }

    /** Runs the task once the plug-ins have saved their states; deactivate also disconnects the engine. */
    public void runWhenPluginStatesSaved(boolean deactivate, Runnable task) {
        runWhenIdle(false, () -> {
            if (deactivate) {
                engineState = EngineConnectionState.NOT_CONNECTED;
            }
            task.run();
        });
    }

    // Plug-ins and devices

    public boolean isLoadingPlugins() {
        return loadingPlugins;
    }

    public void setLoadingPlugins(boolean loadingPlugins) {
        this.loadingPlugins = loadingPlugins;
    }

    public DeviceLoadQueue getLoadQueue() {
        if (loadQueue == null) {
            loadQueue = new DeviceLoadQueue(this, LoadMode.PROJECT);
        }
        return loadQueue;
    }

    public DeviceLoadQueue getPreviewLoadQueue() {
        if (previewLoadQueue == null) {
            previewLoadQueue = new DeviceLoadQueue(this, LoadMode.PREVIEW);
        }
        return previewLoadQueue;
    }

    public DeviceLoadQueue getRackLoadQueue() {
        if (rackLoadQueue == null) {
            rackLoadQueue = new DeviceLoadQueue(this, LoadMode.RACK);
        }
        return rackLoadQueue;
    }

    /** The plug-in devices of the project of the same kind as device. */
    /** Every plug-in device registered with the project. */
    public List<AbstractPluginDevice> getPluginDevices() {
        final List<AbstractPluginDevice> all = new ArrayList<>();
        for (final Set<AbstractPluginDevice> devices : pluginRegistries.values()) {
            all.addAll(devices);
        }
        return all;
    }

    /** The plug-in device of the project whose device entry has the id, or null when none has. */
    public AbstractPluginDevice getEntry(final String id) {
        for (final AbstractPluginDevice device : getPluginDevices()) {
            final com.drarovan.flt.device.PluginDevice info = device.getPluginInfo();
            if (info != null && id.equals(info.getId())) {
                return device;
            }
        }
        return null;
    }

    /** The modulation sources registered with the project. */
    public ModulationSourceRegistry getModulationRegistry() {
        return modulationRegistry;
    }

    /**
     * The answer the project gives when it activates tracks it makes itself (copies of active
     * tracks): confirmed, as no one is asked.
     */
    private final FreezeResult activator = new FreezeResult(true);

    public FreezeResult getActivator() {
        return activator;
    }

    public Set<AbstractPluginDevice> getPluginRegistry(AbstractPluginDevice device) {
        return pluginRegistries.computeIfAbsent(device.getClass(), k -> new LinkedHashSet<>());
    }

    /** The tempo in beats per minute; the argument is the value for a project without one. */
    public double getParameterValue(double fallback) {
        return tempo > 0 ? tempo : fallback;
    }

    /** Sets the tempo and gives the tempo the project now has. */
    public double applyParameter(double bpm) {
        if (bpm > 0 && bpm != tempo) {
            final double old = tempo;
            tempo = bpm;
            markModified();
            // The tempo listeners get the new and the old tempo, as floats (the tempo field's type).
            final ValuePair3 event = new ValuePair3(this, Float.valueOf((float) bpm), Float.valueOf((float) old));
            for (final ValueListener l : new ArrayList<>(tempoListeners)) {
                l.valueChanged(event);
            }
            tempoValue.changed();
        }
        return tempo;
    }

    /** The items whose connections changed: the engine graph is rebuilt at the next update. */
    public void notifyGraphChanged(Collection items) {
        if (!items.isEmpty()) {
            scheduleUpdate();
        }
    }

    public void invalidateDevices() {
        updatePending = true;
    }

    public void addInput(TrackInputBase input) {
        if (!inputs.contains(input)) {
            inputs.add(input);
        }
    }

    public void register(SourceSelector2 selector) {
        if (!sourceSelectors.contains(selector)) {
            sourceSelectors.add(selector);
        }
    }

    public void setUsedIds(SlotSet usedIds) {
        this.usedIds = usedIds;
    }

    public void updateNodes(List nodes) {
        this.nodes.clear();
        this.nodes.addAll(nodes);
    }

    public void syncDevices(List devices) {
        this.devices.clear();
        this.devices.addAll(devices);
    }

    public MidiSettings getMidiSettings() {
        return midiSettings;
    }

    public DeviceList getPrimaryDevices() {
        return primaryDevices;
    }

    public DeviceList getSecondaryDevices() {
        return secondaryDevices;
    }

    public SourceList getSourceTracker() {
        return sourceTracker;
    }

    public SourceList getLibrary() {
        return library;
    }

    public MuteState getMuteState() {
        return muteState;
    }

    /** The session of the named device (id, index) on the project; made when create is set, else null. */
    public Result openSession(String deviceName, UUID uuid, int index, boolean create) {
        final String key = deviceName + '/' + uuid + '/' + index;
        Result session = sessions.get(key);
        if (session == null && create) {
            session = new Result();
            sessions.put(key, session);
        }
        return session;
    }

    public Result open(String deviceName, UUID uuid, int index, boolean create) {
        return openSession(deviceName, uuid, index, create);
    }

    /** A project has no kind icon of its own. */
    public String getUid() {
        return null;
    }

    /** A project is no modulation target. */
    public ModulationTarget getModulationTarget() {
        return null;
    }

    /** A project has no colour of its own (its tracks have). */
    public boolean hasColor() {
        return false;
    }

    public Color3 getColor() {
        return null;
    }

    private DocumentView documentView;

    /** The view state of the project (track selection, shown parts), made on first use over the root track group. */
    public DocumentView getDocumentView() {
        if (documentView == null) {
            documentView = new DocumentView(getRootTrackGroup(), null);
        }
        return documentView;
    }

    // Tracks

    /** Writes the project's tempo and time signature ("7/8"), then its track group. */
    @Override
    public void write(com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException {
        super.write(writer);
        writer.write("tempo", Double.valueOf(tempo));
        writer.write("time_signature", getSongSettings().getTimeSignature().getValue().toString());
        writer.writeObject("track_group", getRootTrackGroup());
    }

    /** Reads the project's tempo and time signature (a signature that is none is refused), then its track group into the project's own. */
    @Override
    public void readFrom(com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        super.readFrom(reader);
        tempo = reader.readDouble("tempo", tempo);
        final String[] signature = reader.readString("time_signature", "4/4").split("/");
        if (signature.length != 2 || !signature[0].matches("[1-9][0-9]?") || !signature[1].matches("1|2|4|8|16|32")) {
            throw new com.drarovan.base.serial.InvalidDocumentException("Time signature " + String.join("/", signature) + " is none");
        }
        getSongSettings().getTimeSignature().setValue(new TimeSignature(Integer.parseInt(signature[0]), Integer.parseInt(signature[1])));
        reader.readInto("track_group", getRootTrackGroup());
    }

    /** The group of all tracks, attached to the project under ROOT_TRACKS. */
    public TypedTreeGroup getRootTrackGroup() {
        for (final Group g : getAttached(ROOT_TRACKS)) {
            if (g instanceof TypedTreeGroup) {
                return (TypedTreeGroup) g;
            }
        }
        return null;
    }

    public TypedTreeGroup getRootGroup() {
        return getRootTrackGroup();
    }

    public TypedTreeGroup getTrackTree() {
        return getRootTrackGroup();
    }

    /** The project's root track: the group that holds its tracks. */
    public com.drarovan.flt.document.core.iface.GroupTrack getRootTrack() {
        return getRootTrackGroup();
    }

    public TypedTreeGroup getRootNode() {
        return getRootTrackGroup();
    }

    private final ProjectArrangement arrangement = new ProjectArrangement();

    /** The arrangement of the project: its timeline over the root track group. */
    public com.drarovan.flt.document.core.iface.Arrangement getArrangement() {
        return arrangement;
    }

    /** The timeline of the project's arrangement (its cue markers, loop and edit settings). */
    public ArrangerTimeline getTimeline() {
        return arrangement.getTimeline();
    }

    /** The project's arrangement: the arranger timeline, the root track group as its master, and its section observers. */
    private final class ProjectArrangement implements com.drarovan.flt.document.core.iface.Arrangement {
        private final ArrangerTimeline timeline = new ArrangerTimeline(Project.this::getTransport, () -> Project.this.getSettings().getArrangerGrid());
        private final List sectionObservers = new ArrayList();
        private final ArrangementTracks tracks = new ArrangementTracks(() -> Project.this.getTracks(true));
        private final com.drarovan.ramona.core.Action abortOverride = new com.drarovan.ramona.core.Action(
                "Abort automation override", () -> {
                    final TypedTreeGroup root = getRootTrackGroup();
                    if (root != null) {
                        root.restoreAutomationControl();
                    }
                });

        @Override
        public ArrangerTimeline getTimeline() {
            return timeline;
        }

        /** The edits and updates still pending on the project are applied. */
        @Override
        public void flushPending() {
            flushEdits();
            flush();
        }

        /** The clips of every track of the project. */
        @Override
        public List getClips() {
            final List clips = new ArrayList();
            for (final Object track : Project.this.getTracks(true)) {
                if (track instanceof Track2) {
                    clips.addAll(((Track2) track).getClips());
                }
            }
            return clips;
        }

        @Override
        public GroupTrack getMasterTrack() {
            final TypedTreeGroup root = getRootTrackGroup();
            final GroupTrack master = root != null ? root.getGroupTrack() : null;
            // The master lane carries the arrangement's timeline as its timeline state.
            if (master != null && master.getTimelineState() != timeline) {
                master.attach(timeline);
            }
            return master;
        }

        @Override
        public com.drarovan.ramona.core.Action abortAutomationOverride() {
            return abortOverride;
        }

        @Override
        public List getSectionObservers() {
            return sectionObservers;
        }

        @Override
        public ArrangementTracks getTracks() {
            return tracks;
        }
    }

    public List getTracks() {
        return getTracks(true);
    }

    /** The tracks of the project; with nested set, those inside groups too. */
    public List getTracks(boolean nested) {
        final TypedTreeGroup root = getRootTrackGroup();
        if (root == null) {
            return Collections.emptyList();
        }
        return nested ? root.getAllTracks() : root.getTracks();
    }

    /** The tracks that a preset collection selects by their key: those of the project's tracks that are track entries. */
    public List getTrackEntries() {
        final List entries = new ArrayList();
        for (final Object track : getTracks()) {
            if (track instanceof TrackEntry) {
                entries.add(track);
            }
        }
        return entries;
    }

    /** Refreshes the tracks once the current batch is over. */
    public void refreshTracks(List tracks) {
        if (!tracks.isEmpty()) {
            scheduleRefresh();
        }
        arrangement.getTracks().fireChanged();
    }

    public void clipReleased(SampleClip clip, boolean stopped) {
        if (stopped) {
            scheduleRefresh();
        }
    }

    // Updates and batches

    public void beginBatch() {
        batchDepth++;
    }

    public void endBatch() {
        assert batchDepth > 0;
        if (--batchDepth == 0) {
            flush();
        }
    }

    public void beginUpdate() {
        updateDepth++;
    }

    public void endUpdate() {
        assert updateDepth > 0;
        if (--updateDepth == 0) {
            flush();
        }
    }

    public void scheduleUpdate() {
        updatePending = true;
    }

    public void scheduleRefresh() {
        refreshPending = true;
    }

    public void refresh() {
        refreshPending = false;
        updatePending = false;
        syncControllers();
    }

    public void flushEdits() {
        if (pendingCommand != null) {
            final CommandHolder command = pendingCommand;
            pendingCommand = null;
            execute(command.getName(), command);
            command.onDetach();
        }
    }

    /** Applies the pending updates and runs the tasks that waited for the project to be idle. */
    public void flush() {
        if (batchDepth > 0 || updateDepth > 0) {
            return;
        }
        if (refreshPending || updatePending) {
            refresh();
        }
        final List<Runnable> tasks = new ArrayList<>(idleTasks);
        idleTasks.clear();
        for (final Runnable task : tasks) {
            task.run();
        }
    }

    /** Runs the task now, or once the project is no longer busy; with wait set it always waits for the next flush. */
    public void runWhenIdle(boolean wait, Runnable task) {
        if (!wait && !busy && batchDepth == 0 && updateDepth == 0) {
            task.run();
        } else {
            idleTasks.add(task);
        }
    }

    /** Marks the project busy for a job that goes on after this call; the task returned clears the flag when the job has ended. */
    public Runnable beginJob() {
        busy = true;
        return new ResetFlagRunnable(this);
    }

    public void runCompletion(Runnable onFinish) {
        busy = false;
        if (onFinish != null) {
            onFinish.run();
        }
    }

    public void runAsync(String[] paths, InsertSampleCallback callback) {
        busy = true;
        final Thread thread = new Thread(() -> {
            try {
                // The callback takes the dropped files as the sample items they are.
                final List<SampleItem> items = new ArrayList<>();
                for (final String path : paths) {
                    final java.io.File file = new java.io.File(path);
                    items.add(SampleItem.create(new LibraryLocation(file.getParentFile(), null), file.getName(),
                            file.getName(), null, DeviceKind.INSTRUMENT));
                }
                callback.onResult(items);
            } catch (RuntimeException e) {
                callback.onError(e);
            } finally {
                schedule(() -> {
                    busy = false;
                    flush();
                });
            }
        }, "Insert samples");
        thread.setDaemon(true);
        thread.start();
    }

    public void reportError(TaskTarget target, Exception e) {
        showError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    public void showError(String message) {
        bounceError = message;
        Asserts.LOG.error("Project " + name + ": " + message);
    }

    /** Asks before going on: the project goes on when it has no one to ask. */
    public void confirm(String message, Runnable onYes, Runnable onNo) {
        if (onYes != null) {
            onYes.run();
        }
    }

    // Commands and undo

    public CommandHolder getPendingCommand() {
        return pendingCommand;
    }

    public CommandHolder getCommand() {
        return pendingCommand;
    }

    public CommandHolder getCommandHolder() {
        return pendingCommand;
    }

    public CommandHolder getActiveTask() {
        return pendingCommand;
    }

    public CommandHolder getQueuedCommand() {
        return pendingCommand;
    }

    /** Holds the command while it is pending; the command held before is let go. */
    public void setPendingCommand(CommandHolder command) {
        if (pendingCommand != null && pendingCommand != command) {
            pendingCommand.onDetach();
        }
        pendingCommand = command;
    }

    public void clearPendingCommand() {
        setPendingCommand(null);
    }

    /** Runs the command and keeps it for undo. */
    public void execute(CommandHolder command) {
        execute(null, command);
    }

    public void execute(String name, CommandHolder command) {
        try {
            command.execute();
        } catch (TrackException e) {
            showError(e.getMessage());
            return;
        }
        command.perform();
        undoSteps.add(new UndoStep(name, command));
        redoSteps.clear();
        markModified();
        historyChanged();
    }

    /** Runs the listed command now, as one undo step. */
    public void setCommand(ListedBase command) {
        try {
            command.execute();
            recordUndoStep(command.getName());
        } catch (TrackException e) {
            showError(e.getMessage());
        }
    }

    /** Reapplies the note channels that the view holds, as one undo step. */
    public void setNoteChannelCommand(CachedDeviceView command) {
        command.execute();
        recordUndoStep("Note channels");
    }

    public void recordUndoStep(String name) {
        recordUndoStep(name, null);
    }

    /** Records a change already made as one undo step; the command, if any, takes it back and makes it again. */
    public void recordUndoStep(String name, CommandHolder command) {
        undoSteps.add(new UndoStep(name, command));
        redoSteps.clear();
        markModified();
        historyChanged();
    }

    /** Tells the readers of can-undo and can-redo (the undo and redo actions) that the history changed. */
    private void historyChanged() {
        canUndoValue.changed();
        canRedoValue.changed();
    }

    /**
     * The members the document's expressions read besides its own (the undo and redo entries'
     * titles): the name of the next step to undo and to redo, empty while there is none or it has
     * no name.
     */
    @Override
    public com.drarovan.ramona.core.Member findMember(final String name) {
        final List<UndoStep> steps = "undo_operation_name".equals(name) ? undoSteps
            : "redo_operation_name".equals(name) ? redoSteps : null;
        if (steps == null) {
            return super.findMember(name);
        }
        return new com.drarovan.ramona.core.ProxyMember(null, new PropertyRef(name),
            java.util.Objects.toString(steps.isEmpty() ? null : steps.get(steps.size() - 1).name, ""));
    }

    public boolean canUndo() {
        return !undoSteps.isEmpty();
    }

    public boolean canRedo() {
        return !redoSteps.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            final UndoStep step = undoSteps.remove(undoSteps.size() - 1);
            if (step.command != null) {
                step.command.revert();
            }
            redoSteps.add(step);
            markModified();
            historyChanged();
        }
    }

    private final ProjectHistory history = new ProjectHistory();

    /** The project's undo history. */
    public History getHistory() {
        return history;
    }

    /** The undo history: the steps undo and redo go through. */
    private final class ProjectHistory implements History {
        /** Forgets every step, so nothing can be undone or redone. */
        @Override
        public void clear() {
            undoSteps.clear();
            redoSteps.clear();
            canUndoValue.changed();
            canRedoValue.changed();
        }

        @Override
        public void record(final String name) {
            recordUndoStep(name);
        }
    }

    public void redo() {
        if (canRedo()) {
            final UndoStep step = redoSteps.remove(redoSteps.size() - 1);
            if (step.command != null) {
                step.command.perform();
            }
            undoSteps.add(step);
            markModified();
            historyChanged();
        }
    }

    /** One step of the undo history: a named change and the command that made it, if any. */
    private static final class UndoStep {
        final String name;
        final CommandHolder command;

        UndoStep(String name, CommandHolder command) {
            this.name = name;
            this.command = command;
        }
    }

    /** The tag a project carries for a preset library entry. */
    public static final class Tag {
        private final String key;
        private String name;
        private Locale locale;
        private Object source;
        private Object version;
        private String entryName;
        private Object entryId;

        Tag(String key) {
            this.key = key;
        }

        public void update(String name, Locale locale, Object source, Object version, String entryName, Object entryId) {
            this.name = name;
            this.locale = locale;
            this.source = source;
            this.version = version;
            this.entryName = entryName;
            this.entryId = entryId;
        }
    }

    /** Whether the project's tracks may be muted; a bounce turns it off while it runs. */
    public static final class MuteState {
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void enable() {
            enabled = true;
        }

        public void disable() {
            enabled = false;
        }
    }

    /** Sources of the project, with those that still wait to be handed to the engine. */
    public static final class SourceList {
        private final List items = new ArrayList();
        private final List pending = new ArrayList();

        public List getItems() {
            return items;
        }

        /** The sources that wait, handed out once: the list is emptied. */
        public List getPendingSources() {
            final List result = new ArrayList(pending);
            pending.clear();
            return result;
        }
    }

    /** The controller devices of the project, with their running instances. */
    public static final class DeviceList {
        private final List items = new ArrayList();
        private final List instances = new ArrayList();

        public List getItems() {
            return items;
        }

        public List getInstances() {
            return instances;
        }
    }

    /** The MIDI inputs that play notes into the project. */
    public static final class MidiSettings {
        private final List noteInputs = new ArrayList();

        public void setNoteInputs(List inputs) {
            noteInputs.clear();
            noteInputs.addAll(inputs);
        }

    }

    // The project as the application's ProjectDocument (its state flags, values to bind to, lists)

    private PackageInfo packageInfo;
    private String folderPath;
    private boolean hoverAllowed = true;
    private int lockDepth;
    private FollowMode followMode = FollowMode.OFF;
    private CopyMode copyMode;
    /** The listeners of the document's own events (its view shows the package manager on one); a change of state is not one. */
    private final List<EventListener> eventListeners = new ArrayList<>();
    private final List<EventListener> changeListeners = new ArrayList<>();
    private final List<ValueListener> tempoListeners = new ArrayList<>();
    private final ObservableList clipList = new ObservableList();
    private final ObservableList sceneList = new ObservableList();
    private final ObservableList selectionList = new ObservableList();
    private final DocumentValue engineConnectedValue = new DocumentValue(() -> isEngineConnected());
    private final DocumentValue engineStateValue = new DocumentValue(() -> getConnectionState());
    private final DocumentValue canUndoValue = new DocumentValue(() -> canUndo());
    private final DocumentValue canRedoValue = new DocumentValue(() -> canRedo());
    private final DocumentValue canExportValue = new DocumentValue(() -> activeBounce == null && isEngineConnected()
        && getExportSettings().midiExportEnabled().getBoolValue());
    private final DocumentValue followValue = new DocumentValue(() -> followMode);
    private final DocumentValue tempoValue = new DocumentValue(() -> tempo);
    private final DocumentValue automationOverride = new DocumentValue(Boolean.FALSE);
    private final DocumentValue tempoAdjustmentValue = new DocumentValue(Float.valueOf(0));
    private final DocumentValue mainDisplay = new DocumentValue("");
    private final DocumentValue upperDisplay = new DocumentValue("");
    private final DocumentValue upperDisplaySub = new DocumentValue("");
    private final DocumentValue lowerDisplay = new DocumentValue("");
    private final DocumentValue lowerDisplaySub = new DocumentValue("");
    private final DocumentValue nameValue = new DocumentValue(() -> getName());
    private final SceneBinding currentSelection = new SceneBinding();
    private ProjectTransport transport;
    private String appearance;
    private com.drarovan.flt.packaging.core.dMG packageMetadata;

    @Override
    public boolean isDirty() {
        return hasUnsavedChanges();
    }

    /** Saved: kept in its own file with no changes since. */
    @Override
    public boolean isSaved() {
        return !isUntitled() && !hasUnsavedChanges();
    }

    @Override
    public void clearModified() {
        modified = false;
        autoSavePending = false;
        fireDocumentEvent();
    }

    @Override
    public void setProjectName(String name) {
        this.name = name;
        nameChanges.fire(this);
        fireDocumentEvent();
    }

    @Override
    public void setName(String name) {
        setProjectName(name);
    }

    @Override
    public String getProjectLabel() {
        return getName();
    }

    @Override
    public String getProjectName() {
        return getName();
    }

    /** The base name of the project's file, or empty while it has none. */
    @Override
    public String getFileName() {
        return path == null ? "" : new java.io.File(path).getName();
    }

    @Override
    public LabelValue getSource() {
        return nameValue;
    }

    @Override
    public SceneBinding getCurrentSelection() {
        return currentSelection;
    }

    /** The appearance (the preferences' current theme) the project's views are drawn in. */
    public void applyAppearance(String appearance) {
        if (!java.util.Objects.equals(this.appearance, appearance)) {
            this.appearance = appearance;
            fireDocumentEvent();
        }
    }

    public String getAppearance() {
        return appearance;
    }

    /** The project's transport, made on first use. */
    @Override
    public ProjectTransport getTransport() {
        if (transport == null) {
            transport = new ProjectTransport(this);
        }
        return transport;
    }

    /** Runs the task once the project has stopped: the transport stops and the engine lets go of it. */
    public void whenStopped(Runnable task) {
        getTransport().stop();
        runWhenPluginStatesSaved(true, task);
    }

    @Override
    public void closeEngine(Completion completion) {
        final boolean disconnecting = isEngineConnected();
        engineState = EngineConnectionState.NOT_CONNECTED;
        if (disconnecting) {
            for (final AbstractPluginDevice device : getPluginDevices()) {
                device.onEngineDisconnected(this);
            }
        }
        fireDocumentEvent();
        if (completion != null) {
            completion.onSuccess();
        }
    }

    @Override
    public void releaseEngine(Completion completion) {
        runWhenPluginStatesSaved(true, () -> {
            fireDocumentEvent();
            if (completion != null) {
                completion.onSuccess();
            }
        });
    }

    @Override
    public Object getEngineConnection() {
        return audioEngine;
    }

    @Override
    public ChangeTracker getExportSettings() {
        return getChangeTracker();
    }

    @Override
    public void setPackageMetadata(com.drarovan.flt.packaging.core.dMG metadata) {
        packageMetadata = metadata;
        markModified();
    }

    public com.drarovan.flt.packaging.core.dMG getPackageMetadata() {
        return packageMetadata;
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public UUID getUuid() {
        return id;
    }

    @Override
    public String getAuthor() {
        final Object author = metadata.get("author");
        return author == null ? null : author.toString();
    }

    @Override
    public String getComment() {
        final Object comment = metadata.get("comment");
        return comment == null ? "" : comment.toString();
    }

    @Override
    public void setComment(String value) {
        metadata.put("comment", value);
        markModified();
    }

    @Override
    public void setMetadata(Map metadata) {
        this.metadata.putAll(metadata);
        markModified();
    }

    @Override
    public void setFilePath(String path) {
        setPath(path);
    }

    @Override
    public String getFilePath() {
        return getProjectPath();
    }

    @Override
    public CacheFile getLocation() {
        return CacheFile.fromFile(new java.io.File(getProjectPath()));
    }

    @Override
    public void setFolderPath(String path) {
        this.folderPath = path;
    }

    /** The folder set for the project, else the folder of its file. */
    @Override
    public String getDirectoryPath() {
        if (folderPath != null) {
            return folderPath;
        }
        return path == null ? "" : new java.io.File(path).getParent();
    }

    @Override
    public boolean isPacked() {
        return packageInfo != null;
    }

    @Override
    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    @Override
    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    @Override
    public void lock() {
        lockDepth++;
    }

    @Override
    public void unlock() {
        assert lockDepth > 0;
        lockDepth--;
    }

    @Override
    public boolean isClosePending() {
        return closing;
    }

    @Override
    public boolean isLoading() {
        return !initialized;
    }

    /** New: never saved to a file. */
    @Override
    public boolean isNew() {
        return path == null;
    }

    /** How clips copied into this project's launcher are converted (arranger clips become launcher clips). */
    public SourceFormat getSourceFormat() {
        return FormatSelector.TO_LAUNCHER;
    }

    @Override
    public boolean isTemporary() {
        return temporary;
    }

    /** Hidden from the lists of documents, as the internal projects are. */
    @Override
    public boolean isHidden() {
        return isInternal();
    }

    /** Takes the project out of the windows (as a window set does when it shows another); reopen brings it back. */
    @Override
    public void close() {
        open = false;
        fireDocumentEvent();
    }

    /** Opens a closed project again. */
    @Override
    public void reopen() {
        closed = false;
        open = true;
        openCount++;
        fireDocumentEvent();
    }

    @Override
    public void setHoverAllowed(boolean allowed) {
        this.hoverAllowed = allowed;
    }

    @Override
    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    @Override
    public void removeEventListener(EventListener listener) {
        eventListeners.remove(listener);
    }

    @Override
    public void addListener(EventListener listener) {
        addChangeListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        removeChangeListener(listener);
    }

    @Override
    public void addChangeListener(EventListener listener) {
        changeListeners.add(listener);
    }

    @Override
    public void removeChangeListener(EventListener listener) {
        changeListeners.remove(listener);
    }

    @Override
    public void addTempoListener(ValueListener listener) {
        tempoListeners.add(listener);
    }

    @Override
    public void removeTempoListener(ValueListener listener) {
        tempoListeners.remove(listener);
    }

    /** Tells the document's change listeners that its state changed, and refreshes the bound values. */
    protected void fireDocumentEvent() {
        for (final EventListener l : new ArrayList<>(changeListeners)) {
            l.eventOccurred(this);
        }
        refreshCapabilities();
        engineAvailableValue.set(isEngineConnected());
        for (final DocumentValue v : new DocumentValue[] {engineConnectedValue, engineStateValue, canUndoValue,
                canRedoValue, canExportValue, followValue, tempoValue, nameValue}) {
            v.changed();
        }
    }

    @Override
    public void activateEngine(Completion completion) {
        final boolean connecting = !isEngineConnected();
        setActivated(true);
        engineState = EngineConnectionState.CONNECTED;
        // The project's plug-in devices hear that the engine, which loads them, runs the project.
        if (connecting) {
            for (final AbstractPluginDevice device : getPluginDevices()) {
                device.onEngineConnected(this);
            }
        }
        fireDocumentEvent();
        if (completion != null) {
            completion.onSuccess();
        }
    }

    /** Activates the project on the engine, then completes the result (or fails it). */
    public void activate(AsyncResult result) {
        activateEngine(new Completion() {
            @Override
            public void onSuccess() {
                result.complete();
            }

            @Override
            public void onFailure(Exception error) {
                result.onError(error);
            }
        });
    }

    /** Takes the project off the engine: no longer activated, the connection closed. */
    @Override
    public void deactivateEngine(Completion completion) {
        setActivated(false);
        closeEngine(completion);
    }

    /** Takes the project off the engine, then completes the result. */
    public void deactivate(AsyncResult result) {
        setActivated(false);
        closeEngine(null);
        result.complete();
    }

    @Override
    public void connectEngine(CompletionLatch latch) {
        engineState = EngineConnectionState.CONNECTED;
        fireDocumentEvent();
        latch.complete();
    }

    @Override
    public void disconnectEngine(CompletionLatch latch) {
        engineState = EngineConnectionState.NOT_CONNECTED;
        fireDocumentEvent();
        latch.complete();
    }

    @Override
    public Listenable engineConnected() {
        return engineConnectedValue;
    }

    @Override
    public Listenable engineConnectionState() {
        return engineStateValue;
    }

    @Override
    public Listenable getCanUndo() {
        return canUndoValue;
    }

    @Override
    public Listenable getCanRedo() {
        return canRedoValue;
    }

    @Override
    public Listenable getCanExportAudio() {
        return canExportValue;
    }

    @Override
    public Listenable followPlaybackSetting() {
        return followValue;
    }

    @Override
    public Listenable linkTempo() {
        return tempoValue;
    }

    @Override
    public Listenable tempoAdjustment() {
        return tempoAdjustmentValue;
    }

    @Override
    public Listenable automationOverridden() {
        return automationOverride;
    }

    @Override
    public Listenable mainDisplayText() {
        return mainDisplay;
    }

    @Override
    public Listenable upperDisplayText() {
        return upperDisplay;
    }

    @Override
    public Listenable upperDisplaySubText() {
        return upperDisplaySub;
    }

    @Override
    public Listenable lowerDisplayText() {
        return lowerDisplay;
    }

    @Override
    public Listenable lowerDisplaySubText() {
        return lowerDisplaySub;
    }

    @Override
    public FollowMode getFollowMode() {
        return followMode;
    }

    @Override
    public void setCopyMode(CopyMode copyMode, FollowMode followMode) {
        this.copyMode = copyMode;
        this.followMode = followMode;
        followValue.changed();
    }

    @Override
    public MessageList getClipList() {
        return clipList;
    }

    @Override
    public MessageList getSceneList() {
        return sceneList;
    }

    @Override
    public MessageList getSelectionList() {
        return selectionList;
    }

    @Override
    public int indexOf(Object child) {
        return getTracks().indexOf(child);
    }

    @Override
    public int getCount() {
        return getTracks().size();
    }

    @Override
    public List getChildList() {
        return getTracks();
    }

    @Override
    public List getAllItems() {
        return getTracks(true);
    }

    @Override
    public boolean acceptsDocument(com.drarovan.flt.document.core.iface.ProjectDocument document) {
        return document == this;
    }

    /** The engine connection as the application's views test it. */
    @Override
    public xAU GvI() {
        return engineState == EngineConnectionState.CONNECTED ? xAU.CONNECTED : xAU.DISCONNECTED;
    }

    /** True while the project is closing or closed: its view no longer counts as the connected one. */
    @Override
    public boolean qDJ() {
        return isClosing() || isClosed();
    }

    /** The build number the project was saved with. */
    @Override
    public int getVersionCode() {
        return buildNumber;
    }

    private final Metronome metronome = new Metronome();
    private final SongSettings songSettings = new SongSettings();

    private final ClipSetting<PanelSource> activePanel = new ClipSetting<PanelSource>("Active panel", null);

    /** The launcher track whose slot row is active, as an observable setting. */
    @Override
    public ClipSetting<PanelSource> getActivePanel() {
        return activePanel;
    }

    @Override
    public SongSettings getSongSettings() {
        return songSettings;
    }

    @Override
    public Metronome getMetronome() {
        return metronome;
    }

    /** The project itself stands for the document in scripts. */
    @Override
    public Object getScriptObject() {
        return this;
    }

    /** Whether the engine is there to play the project, as the property the transport binds to. */
    @Override
    public com.drarovan.ramona.core.BooleanProperty engineAvailable() {
        return new com.drarovan.ramona.core.BooleanProperty(engineAvailableValue, "engineAvailable");
    }

    @Override
    public com.drarovan.ramona.core.BooleanProperty automationWriteAvailable() {
        return new com.drarovan.ramona.core.BooleanProperty(automationWriteAvailableValue, "automationWriteAvailable");
    }

    /** Whether the engine plays the project (connected), and whether automation can be written now. */
    private final com.drarovan.ramona.core.BooleanValue engineAvailableValue = new com.drarovan.ramona.core.BooleanValue(false);
    private final com.drarovan.ramona.core.BooleanValue automationWriteAvailableValue = new com.drarovan.ramona.core.BooleanValue(false);

    private final DocumentCapabilities capabilities = new DocumentCapabilities();

    /**
     * What may be done with the project now: it may be changed while it is writable. The flags for
     * adding tracks and scenes are set when the project is counted against the product's limits
     * (refreshState); until then they are off.
     */
    @Override
    public DocumentCapabilities getCapabilities() {
        refreshCapabilities();
        return capabilities;
    }

    private void refreshCapabilities() {
        final Boolean writable = Boolean.valueOf(isWritable());
        if (!writable.equals(capabilities.getCanModify().getValue())) {
            capabilities.getCanModify().setValue(writable);
        }
    }

    /** A project is part of no device. */
    @Override
    public Device2 getDeviceNode() {
        final Object device = getDevice2();
        return device instanceof Device2 ? (Device2) device : null;
    }

    @Override
    public Object getAdapter(Class type) {
        return type.isInstance(this) ? this : null;
    }

    @Override
    public void invalidate() {
        scheduleRefresh();
    }

    /** Prepares the project for a new edit: the pending command runs first, as its own step. */
    public void prepare() {
        flushEdits();
    }

    @Override
    public void prepare(Completion completion) {
        prepare();
        if (completion != null) {
            completion.onSuccess();
        }
    }

    @Override
    public void commit(Completion completion) {
        flushEdits();
        flush();
        fireDocumentEvent();
        if (completion != null) {
            completion.onSuccess();
        }
    }

    /** Drops the edit in progress: the pending command is detached without running. */
    @Override
    public void revert(Completion completion) {
        clearPendingCommand();
        fireDocumentEvent();
        if (completion != null) {
            completion.onSuccess();
        }
    }

    @Override
    public void setLabel(String name) {
        setProjectName(name);
    }

    @Override
    public void addObserver(EventListener listener) {
        addChangeListener(listener);
    }

    @Override
    public void removeObserver(EventListener listener) {
        removeChangeListener(listener);
    }

    @Override
    public void release(Completion completion) {
        release();
        if (completion != null) {
            completion.onSuccess();
        }
    }

    @Override
    public void setMuted(boolean muted) {
        if (muted) {
            muteState.enable();
        } else {
            muteState.disable();
        }
        muteChanges.fire(this);
    }

    @Override
    public void toggleMute() {
        setMuted(!muteState.isEnabled());
    }

    /** A value of the document that the widgets bind to: computed from the project's state, or held. */
    private static final class DocumentValue extends ListenableBase implements LabelValue, MeterSource, com.drarovan.ramona.core.Value {
        private final java.util.function.Supplier<Object> source;
        private Object value;

        DocumentValue(java.util.function.Supplier<Object> source) {
            this.source = source;
        }

        DocumentValue(Object initial) {
            this.source = null;
            this.value = initial;
        }

        /** Document values change with the project (LabelValue's default is a fixed label). */
        @Override
        public boolean isObservable() {
            return true;
        }

        @Override
        public boolean isSettable() {
            return source == null;
        }

        @Override
        public Object getValue() {
            return source != null ? source.get() : value;
        }

        @Override
        public void setValue(Object value) {
            if (source != null) {
                super.setValue(value);
            }
            this.value = value;
            notifyListeners();
        }

        void changed() {
            notifyListeners();
        }
    }

    private final BooleanSetting packageNotice = new BooleanSetting(true);
    private final List nodeListeners = new ArrayList();
    private final List editListeners = new ArrayList();

    /** The project's own settings: whether the notice about its missing packages is shown. */
    @Override
    public DocumentSettings getDocumentSettings() {
        return () -> packageNotice;
    }

    /** The node listeners the views attach to the project; they add, remove and clear their own. */
    @Override
    public List getListeners() {
        return nodeListeners;
    }

    /** The project's model, whose change listeners the editable views attach. */
    @Override
    public com.drarovan.ramona.core.DocumentModel getModel() {
        return model;
    }

    /** The scope the project's views are added in: entered before a view is made, left after. */
    private final ChangeScope changeScope = new ChangeScope();

    private final com.drarovan.ramona.core.DocumentModel model = new com.drarovan.ramona.core.DocumentModel() {
        @Override
        public List getChangeListeners() {
            return editListeners;
        }

        @Override
        public ChangeScope getChangeScope() {
            return changeScope;
        }
    };

    /** Names where the project is stored (its file, or its name while it has none). */
    @Override
    public com.drarovan.flt.document.file.FileInfo getFileInfo() {
        return new com.drarovan.flt.document.file.FileInfo() {
            @Override
            public String toString() {
                return path != null ? path : name;
            }
        };
    }

    /** Drops the edit shown in progress (a drag's preview) and shows the project as it is. */
    @Override
    public void reset() {
        slidMarkers.forEach(WarpPoint::setSourcePosition);
        slidMarkers.clear();
        previewItems.clear();
        previewDelta = 0;
        previewScale = 1.0;
        scheduleRefresh();
        revert(null);
    }

    /** Runs the pending command and the tasks waiting for the project to be idle, then completes. */
    @Override
    public void setTask(Completion completion) {
        flushEdits();
        flush();
        if (completion != null) {
            completion.onSuccess();
        }
    }

    private final SessionState modulationSession = new SessionState(this);

    /** What the project's modulation session targets; the widgets read and set it. */
    @Override
    public SessionState getSession() {
        return modulationSession;
    }

    /** The application's current selection left this project: its selection list is emptied. */
    @Override
    public void iS1() {
        while (!selectionList.isEmpty()) {
            selectionList.remove(selectionList.size() - 1);
        }
    }

    /** The application's current selection is now in group of this project: its parts are listed. */
    @Override
    public void LgY(Group group, List parts) {
        iS1();
        for (final Object part : parts) {
            selectionList.add(part);
        }
    }

    /** The project's name as a property (no model id): setting it renames the project. */
    @Override
    public Property getNameProperty() {
        return new Property<Project, String>() {
            @Override
            public int getId() {
                return 0;
            }

            @Override
            public String getValue() {
                return getName();
            }

            @Override
            public void setValue(String value) {
                setProjectName(value);
            }
        };
    }

    // The track area, the project's lists and settings as the views and control surfaces read them

    /** The project's track area: its root track group, and the song settings its tracks are placed by. */
    public TrackArea getTrackArea() {
        return new TrackArea();
    }

    /** The tracks of the project as one area: items and files are inserted into its root track group. */
    public final class TrackArea {
        /** A copy of the song settings (tempo and time signature) the area's tracks are placed by. */
        public AreaSettings getSettings() {
            return new AreaSettings(tempo, songSettings.getTimeSignature().getValue());
        }

        /** Takes over the tempo and time signature of the settings. */
        public void applySettings(AreaSettings settings) {
            applyParameter(settings.tempo);
            if (settings.timeSignature != null) {
                songSettings.getTimeSignature().setValue(settings.timeSignature);
            }
        }

        /** Inserts the items (tracks) at index into the root track group. */
        public void insertItems(List items, int index, boolean select, Completion completion) {
            final TypedTreeGroup root = getRootTrackGroup();
            if (root == null) {
                failNoTracks(completion);
                return;
            }
            root.insertItems(items, index, select, null, completion);
        }

        /** Imports the files as new tracks at index of the root track group (into item, when given). */
        public void importFiles(String[] names, int index, ClipItem item, Completion completion) {
            final TypedTreeGroup root = getRootTrackGroup();
            if (root == null) {
                failNoTracks(completion);
                return;
            }
            root.insertNamed(names, index, item, completion);
        }

        private void failNoTracks(Completion completion) {
            if (completion != null) {
                completion.onFailure(new IllegalStateException("The project " + name + " has no track group"));
            }
        }
    }

    /** The song settings of a track area, as a value that can be copied to another project. */
    public static final class AreaSettings {
        private final double tempo;
        private final TimeSignature timeSignature;

        AreaSettings(double tempo, TimeSignature timeSignature) {
            this.tempo = tempo;
            this.timeSignature = timeSignature;
        }

        public AreaSettings copy() {
            return new AreaSettings(tempo, timeSignature);
        }
    }

    private final List fileListeners = new ArrayList();

    /** The files the project refers to (the ProjectFile items of its model), and the listeners of the list. */
    @Override
    public FileList getFileList() {
        return new FileList() {
            @Override
            public List getFiles() {
                return com.drarovan.ramona.core.ContextQuery.findAll(Project.this,
                        com.drarovan.flt.document.core.iface.ProjectFile.class, null);
            }

            @Override
            public List getListeners() {
                return fileListeners;
            }
        };
    }

    private final DocumentValue masterMeter = new DocumentValue(Double.valueOf(0));

    /** The project's master level, as the engine reports it (0 while it reports none). */
    @Override
    public MeterSource getMeter() {
        return masterMeter;
    }

    /** The project's mixer: its meters are the project's master meter. */
    @Override
    public Mixer getMixer() {
        return () -> masterMeter;
    }

    /** The project's transport is the editor of its timeline. */
    @Override
    public TimelineEditor getEditor() {
        return getTransport();
    }

    private boolean automationFollow;
    private final DocumentValue automationFollowValue = new DocumentValue(() -> automationFollow);

    /** Turns on or off whether automation follows the content it belongs to when that is moved. */
    @Override
    public void toggleAutomationFollow() {
        automationFollow = !automationFollow;
        automationFollowValue.changed();
        markModified();
    }

    public boolean isAutomationFollow() {
        return automationFollow;
    }

    /** The project's automation data (curve, curve type, level); none until one is set. */
    private AutomationData automation;

    @Override
    public AutomationData getAutomation() {
        return automation;
    }


    public Listenable automationFollowSetting() {
        return automationFollowValue;
    }

    private boolean overdub;
    private boolean multiClip;
    private final List recordingListeners = new ArrayList();
    private final List recordingStateListeners = new ArrayList();

    private final ModulationLinker linker = new ModulationLinker();

    /** The project's modulation link state, shared by its mapping controls. */
    @Override
    public ModulationLinker getLinker() {
        return linker;
    }

    /** How the project records (overdub, multi-clip), with the handlers told when that changes. */
    @Override
    public RecordingSettings getRecordingSettings() {
        return new RecordingSettings() {
            @Override
            public boolean isOverdubEnabled() {
                return overdub;
            }

            @Override
            public boolean isMultiClipEnabled() {
                return multiClip;
            }

            @Override
            public void addStateListener(EventHandler handler) {
                recordingStateListeners.add(handler);
            }

            @Override
            public void removeStateListener(EventHandler handler) {
                recordingStateListeners.remove(handler);
            }

            @Override
            public void addListener(EventHandler handler) {
                recordingListeners.add(handler);
            }

            @Override
            public void removeListener(EventHandler handler) {
                recordingListeners.remove(handler);
            }
        };
    }

    /** Inserts the files (paths) as new tracks after the last track of the root track group. */
    @Override
    public void insert(String[] names) {
        final TypedTreeGroup root = getRootTrackGroup();
        final int index = root == null ? 0 : root.getMainCount();
        getTrackArea().importFiles(names, index, null, new Completion() {
            @Override
            public void onFailure(Exception error) {
                showError(error.getMessage() != null ? error.getMessage() : error.toString());
            }
        });
    }

    /**
     * Adds a scene made of the launcher clips that are playing now: it goes after the selected
     * scene, or at the end (as a new scene does), and each playing clip is copied into it.
     */
    @Override
    public void createSceneFromPlayingClips() {
        final TypedTreeGroup root = getRootTrackGroup();
        if (root == null) {
            return;
        }
        final List playing = new ArrayList();
        for (final Object item : clipList.getItems()) {
            if (item instanceof ClipItem && ((ClipItem) item).isPlaying()) {
                playing.add(item);
            }
        }
        final SceneSelection selection = getDocumentView().getSceneSelection();
        final Scene selected = selection.getSelectedScene();
        final int index = selected != null ? selected.getIndex() + 1 : root.getSceneList().size();
        root.createScene(index, selection);
        for (final Object item : playing) {
            final ClipItem clip = (ClipItem) item;
            clipList.add(clip.copyAt(clip.getPosition(), index, true));
        }
        markModified();
    }

    /** Selected while the application's current selection is in this project (LgY lists it, iS1 clears it). */
    @Override
    public boolean isSelected() {
        return !selectionList.isEmpty();
    }

    /** The automation insert of insertAutomation, kept as one step of the undo history. */
    @Override
    public void insertAutomationWithUndo(com.drarovan.flt.document.core.iface.ContentNode content, double start,
            double end, TrackHandle source, double endOffset, double extraOffset, boolean overwrite, WarpMode2 lane) {
        insertAutomation(content, start, end, source, endOffset, extraOffset, overwrite, lane);
        recordUndoStep("Insert automation");
    }

    private final ObservableList primaryTrackControllers = new ObservableList();
    private final ObservableList secondaryTrackControllers = new ObservableList();
    private final ObservableList masterTrackControllers = new ObservableList();
    private final ObservableList deviceControllers = new ObservableList();
    private final ObservableList transportControllers = new ObservableList();
    private final ObservableList switchControllers = new ObservableList();

    /**
     * What the project offers to control surfaces: its main, effect and master tracks (from the root
     * track group), scenes, clips, devices and transport. The lists are kept and brought up to date
     * with the project on each refresh. The model has no TrackModel implementer yet, so no track
     * model is offered.
     */
    @Override
    public ControllerSet getControllerSet() {
        syncControllers();
        return new ControllerSet() {
            @Override
            public MessageList getPrimaryTracks() {
                return primaryTrackControllers;
            }

            @Override
            public MessageList getSecondaryTracks() {
                return secondaryTrackControllers;
            }

            @Override
            public MessageList getMasterTracks() {
                return masterTrackControllers;
            }

            @Override
            public MessageList getScenes() {
                return sceneList;
            }

            @Override
            public MessageList getClips() {
                return clipList;
            }

            @Override
            public MessageList getDevices() {
                return deviceControllers;
            }

            @Override
            public MessageList getTransport() {
                return transportControllers;
            }

            @Override
            public MessageList getSwitches() {
                return switchControllers;
            }

            @Override
            public TrackModel getTrackModel() {
                return null;
            }
        };
    }

    /** Brings the control-surface lists up to date with the root track group, the devices and the transport. */
    private void syncControllers() {
        final TypedTreeGroup root = getRootTrackGroup();
        refill(primaryTrackControllers, root == null ? Collections.emptyList() : root.getMainTracks());
        refill(secondaryTrackControllers, root == null ? Collections.emptyList() : root.getEffectTracks());
        final Object master = root == null ? null : root.getMasterTrack();
        refill(masterTrackControllers, master == null ? Collections.emptyList() : Collections.singletonList(master));
        refill(deviceControllers, devices);
        refill(transportControllers, Collections.singletonList(getTransport()));
    }

    private static void refill(ObservableList list, List items) {
        if (list.getItems().equals(items)) {
            return;
        }
        while (!list.isEmpty()) {
            list.remove(list.size() - 1);
        }
        for (final Object item : items) {
            list.add(item);
        }
    }

    private final ProjectSettings settings = new ProjectSettings();

    /** The project's settings, as its views read them (its tempo). */
    @Override
    public com.drarovan.ramona.core.Settings getSettings() {
        return settings;
    }

    /** A project keeps no preset settings of its own (its devices do). */
    @Override
    public PresetSlot getPresetSlot() {
        return null;
    }

    /** The settings of the project that its views and renderers read. */
    public final class ProjectSettings implements com.drarovan.ramona.core.Settings {
        /** The time grid of the arranger that clips placed in the project follow (carried state). */
        private WarpMode2 arrangerGrid;

        @Override
        public double getTempo() {
            return tempo;
        }

        @Override
        public WarpMode2 getArrangerGrid() {
            return arrangerGrid;
        }

        /** The note lane toggle binding of the project that its editors keep (carried state). */
        private ToggleBinding laneBinding;

        @Override
        public ToggleBinding getLaneBinding() {
            return laneBinding;
        }

        /** The launcher grid of the project that clips dropped into its slots are copied on (carried state). */
        private ContentCopier launcherGrid;

        @Override
        public ContentCopier getLauncherGrid() {
            return launcherGrid;
        }

        /** The header settings of the project that a drop onto a track header pastes with (carried state). */
        private ClipItem headerSettings;

        @Override
        public ClipItem getHeaderSettings() {
            return headerSettings;
        }

        /** The timeline of the project's arrangement. */
        @Override
        public ArrangerTimeline getTimeline() {
            return Project.this.getTimeline();
        }
    }

    /** Sets the recording modes and tells the recording settings' handlers. */
    public void setRecordingModes(boolean overdub, boolean multiClip) {
        final boolean changed = this.overdub != overdub || this.multiClip != multiClip;
        this.overdub = overdub;
        this.multiClip = multiClip;
        if (changed) {
            for (final Object l : new ArrayList(recordingStateListeners)) {
                ((EventListener) l).eventOccurred(this);
            }
            for (final Object l : new ArrayList(recordingListeners)) {
                ((EventListener) l).eventOccurred(this);
            }
        }
    }

    // Latency the project adds to devices that take it into account, in samples.

    private int insertLatency;
    private int delayLatency;

    /** The latency of the project's inserts, which devices with insert latency add to their own. */
    public int getInsertLatency() {
        return insertLatency;
    }

    public void setInsertLatency(int insertLatency) {
        this.insertLatency = insertLatency;
        notifyLatencyChanged();
    }

    /** The latency of the project's delay compensation, which devices with delay latency add. */
    public int getDelayLatency() {
        return delayLatency;
    }

    public void setDelayLatency(int delayLatency) {
        this.delayLatency = delayLatency;
        notifyLatencyChanged();
    }

    /** The settings of the engine the project runs in. */
    public EngineSettings getEngineSettings() {
        return audioEngine;
    }

    /** The audio format the project's engine runs at: the application's audio settings. */
    public AudioSettings getAudioSettings() {
        return application != null ? application.getAudioSettings()
                : FloatMainApplication.getInstance5().getAudioSettings();
    }

    // The project as the track of the whole mix (AudioTrack): its volume, pan, solo, arm and monitor
    // state, the change streams of each aspect, the items it holds; and the rest of ProjectDocument:
    // content edits, previews, and the items, connections and routes that widgets hold while shown.

    /** The unity volume that resetVolume restores. */
    private static final double DEFAULT_VOLUME = 1.0;

    private double volume = DEFAULT_VOLUME;
    private double pan;
    private boolean soloed;
    private boolean armed;
    private boolean monitored;
    private String alias;
    private String status;
    private double position;
    private double previewDelta;
    private double previewScale = 1.0;
    private boolean previewQuantize;
    private final List previewItems = new ArrayList();
    /** The warp markers a slide under way moves, each with the source time it pinned when the slide began. */
    private final Map<WarpPoint, Double> slidMarkers = new java.util.LinkedHashMap<>();
    private final List heldItems = new ArrayList();
    private final List links = new ArrayList();
    private final ChangeStream nameChanges = new ChangeStream();
    private final ChangeStream colorChanges = new ChangeStream();
    private final ChangeStream muteChanges = new ChangeStream();
    private final ChangeStream soloChanges = new ChangeStream();
    private final ChangeStream armChanges = new ChangeStream();
    private final ChangeStream monitorChanges = new ChangeStream();
    private final ChangeStream sendChanges = new ChangeStream();
    private final ChangeStream panChanges = new ChangeStream();
    private final ChangeStream itemsChanges = new ChangeStream();
    private final ChangeStream clipsChanges = new ChangeStream();
    private final ChangeStream indexChanges = new ChangeStream();
    private final List gainListeners = new ArrayList();
    private final List meterListeners = new ArrayList();
    private final List soloListeners = new ArrayList();
    private final DocumentValue volumeValue = new DocumentValue(() -> volume);
    private final DocumentValue panValue = new DocumentValue(() -> pan);
    private final DocumentValue monitorValue = new DocumentValue(() -> monitored);
    private final DocumentValue mutedValue = new DocumentValue(() -> muteState.isEnabled());
    private final DocumentValue soloValue = new DocumentValue(() -> soloed);
    private final DocumentValue positionValue = new DocumentValue(() -> position);
    private final DocumentValue selectedValue = new DocumentValue(() -> isSelected());
    private final DocumentValue visibleValue = new DocumentValue(() -> !isHidden());
    private final DocumentValue snapshotValue = new DocumentValue(() -> new ArrayList(selectionList.getItems()));
    private final DocumentValue displayValue = new DocumentValue(() -> getProjectName());
    private final DocumentValue clearValue = new DocumentValue(() -> isEmptyProject());
    private final DocumentValue rangeValue = new DocumentValue(() -> new double[] {0, position});
    private final com.drarovan.ramona.core.Flags selectionFlags = SelectionModel.create();
    private final Offset start = new Offset() {
    };
    private final FixedGrid grid = new FixedGrid(1.0);
    private ProjectBounds boundsA = new ProjectBounds(0, 0);
    private ProjectBounds boundsB = new ProjectBounds(0, 0);
    private ProjectBounds boundsC = new ProjectBounds(0, 0);
    private com.drarovan.ramona.core.Reference reference;
    /** The items registered by owner and index (register, lookup), and how often each is held. */
    private final Map<Object, NamedItem> registeredItems = new HashMap<>();
    private final Map<NamedItem, Integer> holdCounts = new HashMap<>();
    private final List<ProjectRoute> routes = new ArrayList<>();
    private final ProjectLauncher launcher = new ProjectLauncher();

    /**
     * A stream of the changes of one aspect of the project, told to its observers as they happen. It
     * carries no timed events of its own: each change is told at once, at no offset.
     */
    public final class ChangeStream implements Observable {
        private final List<EventListener> listeners = new ArrayList<>();
        private final List<EventListener> stateListeners = new ArrayList<>();
        private int changeCount;

        @Override
        public void addObserver(EventHandler listener) {
            listeners.add(listener);
        }

        @Override
        public void removeObserver(EventHandler listener) {
            listeners.remove(listener);
        }

        @Override
        public void addStateListener(EventHandler listener) {
            stateListeners.add(listener);
        }

        @Override
        public void removeStateListener(EventHandler listener) {
            stateListeners.remove(listener);
        }

        @Override
        public double getOffset() {
            return 0;
        }

        /** The project's volume, as the gain of its changes. */
        @Override
        public double getValue() {
            return Math.max(0, Math.min(1, volume));
        }

        @Override
        public RenderContext getSink() {
            return null;
        }

        @Override
        public boolean supports(PresetCollection collection) {
            return false;
        }

        /** True once the aspect has changed. */
        @Override
        public boolean hasEvents(Locator locator, PresetCollection collection) {
            return changeCount > 0;
        }

        @Override
        public EventList getEvents(Locator locator, PresetCollection collection) {
            return new EventList();
        }

        @Override
        public boolean accepts(Object subject) {
            return subject == Project.this;
        }

        @Override
        public com.drarovan.ramona.core.Context2 getKey(ClipContent clip, ParameterHost parameters, PlaceholderItem item,
                int index, boolean alternate) {
            return Project.this;
        }

        void fire(Object source) {
            changeCount++;
            for (final EventListener l : new ArrayList<>(listeners)) {
                l.eventOccurred(source);
            }
            for (final EventListener l : new ArrayList<>(stateListeners)) {
                l.eventOccurred(source);
            }
        }
    }

    /** A range of the project's timeline, from start to end. */
    public static final class ProjectBounds implements com.drarovan.ramona.core.Bounds {
        private final double startTime;
        private final double endTime;

        ProjectBounds(double startTime, double endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public double getStartTime() {
            return startTime;
        }

        public double getEndTime() {
            return endTime;
        }
    }

    private static void fireAll(List listeners, Object source) {
        for (final Object l : new ArrayList(listeners)) {
            ((EventListener) l).eventOccurred(source);
        }
    }

    private boolean isEmptyProject() {
        return getTracks().isEmpty() && clipList.isEmpty() && sceneList.isEmpty();
    }

    @Override
    public String getTypeName() {
        return "Project";
    }

    @Override
    public Observable getNameChanges() {
        return nameChanges;
    }

    @Override
    public Observable getColorChanges() {
        return colorChanges;
    }

    @Override
    public Observable getMuteChanges() {
        return muteChanges;
    }

    @Override
    public Observable getSoloChanges() {
        return soloChanges;
    }

    @Override
    public Observable getArmChanges() {
        return armChanges;
    }

    @Override
    public Observable getMonitorChanges() {
        return monitorChanges;
    }

    @Override
    public Observable getSendChanges() {
        return sendChanges;
    }

    @Override
    public Observable getPanChanges() {
        return panChanges;
    }

    @Override
    public Observable getItemsChanges() {
        return itemsChanges;
    }

    @Override
    public Observable getClipsChanges() {
        return clipsChanges;
    }

    @Override
    public Observable getIndexChanges() {
        return indexChanges;
    }

    @Override
    public com.drarovan.ramona.core.Value getVolumeValue() {
        return volumeValue;
    }

    @Override
    public boolean isArmed() {
        return armed;
    }

    @Override
    public void setRecording(boolean recording) {
        this.recording = recording;
        armChanges.fire(this);
        fireDocumentEvent();
    }

    @Override
    public boolean isSoloed() {
        return soloed;
    }

    @Override
    public com.drarovan.ramona.core.Value getMonitorValue() {
        return monitorValue;
    }

    /** The name shown in place of the project's own, null while it has none. */
    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
        nameChanges.fire(this);
    }

    /** Tracks are frozen, a project never is. */
    @Override
    public boolean isFrozen() {
        return false;
    }

    /** The project is the root of its model: no host holds it. */
    @Override
    public HostHandle getHost() {
        return null;
    }

    @Override
    public RootHolder getRoot() {
        return null;
    }

    @Override
    public com.drarovan.ramona.core.Flags getFlags() {
        return selectionFlags;
    }

    /** The play position of the project, in beats. */
    @Override
    public double getPosition() {
        return position;
    }

    /** The project observes no other object. */
    @Override
    public com.drarovan.ramona.core.Observer getObserver() {
        return null;
    }

    /** The project's display settings: the preset info its views show, with their listeners. */
    private final DisplaySettings displaySettings = new DisplaySettings();

    @Override
    public DisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    @Override
    public com.drarovan.ramona.core.Flags getSelection() {
        return selectionFlags;
    }

    @Override
    public com.drarovan.ramona.core.Value getSnapshotValue() {
        return snapshotValue;
    }

    @Override
    public com.drarovan.ramona.core.Value getSelectedValue() {
        return selectedValue;
    }

    @Override
    public com.drarovan.ramona.core.Value getVisibleValue() {
        return visibleValue;
    }

    @Override
    public Offset getStart() {
        return start;
    }

    @Override
    public com.drarovan.ramona.core.Settings getEnd() {
        return settings;
    }

    /** A new project that nothing has changed yet. */
    @Override
    public boolean isDefault() {
        return isUntitled() && !modified;
    }

    @Override
    public com.drarovan.ramona.core.Value getPositionValue() {
        return positionValue;
    }

    @Override
    public com.drarovan.ramona.core.Value getMutedValue() {
        return mutedValue;
    }

    @Override
    public com.drarovan.ramona.core.Value getSoloValue() {
        return soloValue;
    }

    /** Lane views belong to tracks; the project shows none of its own. */
    @Override
    public com.drarovan.flt.document.core.iface.ClipLaneView getArmedView() {
        return null;
    }

    @Override
    public com.drarovan.flt.document.core.iface.ClipLaneView getRoutingView() {
        return null;
    }

    @Override
    public com.drarovan.flt.document.core.iface.ClipLaneView getVisibleView() {
        return null;
    }

    @Override
    public com.drarovan.flt.document.core.iface.ClipLaneView getSelectedView() {
        return null;
    }

    /** True while the project holds no tracks, clips or scenes. */
    @Override
    public com.drarovan.ramona.core.Value clearValue() {
        return clearValue;
    }

    @Override
    public Alignment getRecordAlignment() {
        return Alignment.START;
    }

    /** Zones, monitoring and routing are set on tracks, not on the project. */
    @Override
    public Zone getZone() {
        return null;
    }

    @Override
    public Monitor getMonitoring() {
        return null;
    }

    @Override
    public Routing getRoutingInfo() {
        return null;
    }

    /** The group that holds the project's tracks. */
    @Override
    public com.drarovan.flt.document.core.iface.GroupTrack getGroup() {
        return getRootTrackGroup();
    }

    /** The reference to the project's root track group. */
    @Override
    public com.drarovan.ramona.core.Reference getReference() {
        if (reference == null) {
            reference = new com.drarovan.ramona.core.Reference(this, ROOT_TRACKS);
        }
        return reference;
    }

    @Override
    public com.drarovan.ramona.core.ClipHandle getClipHandle() {
        return null;
    }

    /** The tempo offset now applied, as the project's modulation. */
    @Override
    public Modulation getModulation() {
        return () -> ((Number) tempoAdjustmentValue.getValue()).doubleValue();
    }

    /** The project's beat grid. */
    @Override
    public Grid getGrid() {
        return grid;
    }

    @Override
    public com.drarovan.ramona.core.Value getDisplayValue() {
        return displayValue;
    }

    /** The pan of the whole mix. */
    @Override
    public com.drarovan.ramona.core.Value getTrimValue() {
        return panValue;
    }

    @Override
    public com.drarovan.ramona.core.Value getRangeValue() {
        return rangeValue;
    }

    @Override
    public com.drarovan.ramona.core.Flags getSelectionFlags() {
        return selectionFlags;
    }

    @Override
    public com.drarovan.ramona.core.Settings getDefaults() {
        return settings;
    }

    /** Notes are played on tracks: the project is the host of none. */
    @Override
    public MidiNoteTarget getTrackHost() {
        return null;
    }

    @Override
    public com.drarovan.flt.document.core.iface.StemRenderer getRenderer() {
        return null;
    }

    @Override
    public com.drarovan.flt.document.core.iface.StemRenderer getSecondRenderer() {
        return null;
    }

    /** Modulators, envelopes and parameters belong to devices, not to the project. */
    @Override
    public com.drarovan.flt.document.core.master.device.ModulatorList getModulators() {
        return null;
    }

    @Override
    public Envelope getEnvelope() {
        return null;
    }

    @Override
    public com.drarovan.flt.document.core.iface.ParamValues getParams() {
        return null;
    }

    /** The project as an entry of a list (its name). */
    @Override
    public com.drarovan.ramona.core.Entry getEntry() {
        return new com.drarovan.ramona.core.Entry(getProjectName(), 0);
    }

    @Override
    public float getGain() {
        return (float) volume;
    }

    @Override
    public void addGainListener(EventListener listener) {
        gainListeners.add(listener);
    }

    @Override
    public void removeGainListener(EventListener listener) {
        gainListeners.remove(listener);
    }

    /** Adds the items, then imports the named files, as one edit. */
    @Override
    public void assign(List items, String[] names, double start, double end, DropMode mode, SampleBitDepth depth,
            boolean copy, boolean select) {
        if (items != null) {
            for (final Object item : items) {
                clipList.add(item);
            }
        }
        if (names != null && names.length > 0) {
            insert(names);
        }
        if (select && items != null) {
            LgY(null, items);
        }
        clipsChanges.fire(this);
        markModified();
    }

    /** Volume, pan, mute and solo back to their defaults. */
    @Override
    public void resetAll() {
        resetVolume();
        resetPan();
        setMuted(false);
        resetSolo();
    }

    @Override
    public void resetSolo() {
        if (soloed) {
            toggleSolo();
        }
    }

    /** Stops playback. */
    @Override
    public void stopAll() {
        getTransport().stop();
    }

    /** The clips of the project are replaced by the items. */
    @Override
    public void setItems(List items) {
        refill(clipList, items);
        itemsChanges.fire(this);
        markModified();
    }

    @Override
    public void flushItems() {
        flush();
        itemsChanges.fire(this);
    }

    @Override
    public void removeItems(List items) {
        for (final Object item : items) {
            clipList.remove(item);
            selectionList.remove(item);
        }
        itemsChanges.fire(this);
        markModified();
    }

    @Override
    public void setVolume(double value) {
        volume = value;
        volumeValue.changed();
        fireAll(gainListeners, this);
        markModified();
    }

    @Override
    public void resetVolume() {
        setVolume(DEFAULT_VOLUME);
    }

    @Override
    public void clearClips() {
        refill(clipList, new ArrayList());
        clipsChanges.fire(this);
        markModified();
    }

    /** The clip list brought up to date with the items. */
    @Override
    public void updateList(List items) {
        refill(clipList, items);
        clipsChanges.fire(this);
    }

    @Override
    public void setPan(double value) {
        pan = value;
        panValue.changed();
        panChanges.fire(this);
        markModified();
    }

    @Override
    public void resetPan() {
        setPan(0);
    }

    @Override
    public void toggleSolo() {
        soloed = !soloed;
        soloValue.changed();
        soloChanges.fire(this);
        fireAll(soloListeners, this);
    }

    /** Sets the volume of each track of the list. */
    @Override
    public void setValueAll(double value, List tracks) {
        for (final Object track : tracks) {
            if (track instanceof com.drarovan.flt.document.core.iface.AudioTrack) {
                ((com.drarovan.flt.document.core.iface.AudioTrack) track).setVolume(value);
            }
        }
    }

    @Override
    public void toggleArm() {
        armed = !armed;
        armChanges.fire(this);
    }

    @Override
    public void toggleMonitor() {
        monitored = !monitored;
        monitorValue.changed();
        monitorChanges.fire(this);
    }

    /**
     * The items placed at the warp marker (moved by the given time), as a preview: the warp markers
     * among them slide the audio under them, the source time each pins moved by delta from where
     * it was when the slide began.
     */
    @Override
    public void placeWarped(List items, WarpEvent marker, double time, double delta, boolean quantize) {
        for (final Object item : items) {
            if (item instanceof WarpPoint) {
                slidMarkers.putIfAbsent((WarpPoint) item, ((WarpPoint) item).getSourcePosition());
            }
        }
        slidMarkers.forEach((point, was) -> point.setSourcePosition(was + delta));
        preview(delta, items, quantize);
    }

    /** The slide of the warp markers, as one undo step of the clip whose event they warp. */
    @Override
    public void commit(List markers, WarpEvent marker, double time, double delta, boolean quantize) {
        placeWarped(markers, marker, time, delta, quantize);
        final Map<WarpPoint, Double> slid = new java.util.LinkedHashMap<>();
        slidMarkers.forEach((point, was) -> {
            slid.put(point, point.getSourcePosition());
            point.setSourcePosition(was);
        });
        slidMarkers.clear();
        final BaseClipEditor clip = slid.isEmpty() ? null : slid.keySet().iterator().next().getMap().clip;
        if (clip != null) {
            clip.beginUndoStep("Slide Beat Markers");
        }
        slid.forEach(WarpPoint::setSourcePosition);
        if (clip != null) {
            clip.commitChanges();
        }
        commit();
    }

    @Override
    public void removeWarped(List items, WarpEvent marker, double time, double delta, boolean quantize) {
        previewItems.removeAll(items);
        previewDelta = 0;
    }

    @Override
    public void insertAt(double delta, List items, boolean quantize) {
        preview(delta, items, quantize);
    }

    @Override
    public void removeAt(double delta, List items, boolean quantize) {
        previewItems.removeAll(items);
    }

    @Override
    public void insertRange(double delta, List items, double scale, boolean quantize) {
        preview(delta, items, scale, quantize);
    }

    @Override
    public void removeRange(double delta, List items, double scale, boolean quantize) {
        previewItems.removeAll(items);
        previewScale = 1.0;
    }

    @Override
    public void placeWarpedParam(double delta, ParameterHost reference, double time, WarpEvent marker, boolean quantize) {
        preview(delta, reference, time, marker, quantize);
    }

    @Override
    public void removeWarpedParam(double delta, ParameterHost reference, double time, WarpEvent marker, boolean quantize) {
        previewItems.remove(reference);
    }

    @Override
    public void addMeterListener(EventListener listener) {
        meterListeners.add(listener);
    }

    @Override
    public void removeMeterListener(EventListener listener) {
        meterListeners.remove(listener);
    }

    @Override
    public void addSoloListener(EventListener listener) {
        soloListeners.add(listener);
    }

    @Override
    public void removeSoloListener(EventListener listener) {
        soloListeners.remove(listener);
    }

    /** The whole project, from its start to the play position (as of the last refreshBounds). */
    @Override
    public com.drarovan.ramona.core.Bounds getBoundsA() {
        return boundsA;
    }

    /** The previewed range (as of the last refreshBounds). */
    @Override
    public com.drarovan.ramona.core.Bounds getBoundsB() {
        return boundsB;
    }

    @Override
    public void refreshBounds() {
        boundsA = new ProjectBounds(0, position);
        boundsB = new ProjectBounds(previewDelta, previewDelta + position * previewScale);
        boundsC = new ProjectBounds(position, position);
    }

    /** The play position as an empty range (as of the last refreshBounds). */
    @Override
    public com.drarovan.ramona.core.Bounds getBoundsC() {
        return boundsC;
    }

    /** Runs the setter as one edit of the project, then completes. */
    @Override
    public void applySetter(com.drarovan.flt.document.core.iface.ValueSetter setter, Completion completion) {
        prepare();
        markModified();
        commit(completion);
    }

    /** The status line of the project (an engine or loading message); its listeners are told. */
    @Override
    public void setStatus(String status) {
        this.status = status;
        fireDocumentEvent();
    }

    public String getStatus() {
        return status;
    }

    /** Drops the steps that could be redone, so the history keeps only what may be undone. */
    @Override
    public void compact() {
        redoSteps.clear();
        canRedoValue.changed();
    }

    /** Reads the project again from where it is stored. */
    @Override
    public void reload() {
        reopen();
    }

    /** The project keeps no insertion point by name. */
    @Override
    public Insertion find(String name) {
        return null;
    }

    @Override
    public void addContent(com.drarovan.flt.document.core.iface.ContentNode target, double time, PaintTarget clip,
            com.drarovan.flt.document.core.iface.ContentNode source, WarpMode2 mode) {
        contentEdited("Add content");
    }

    @Override
    public void removeContent(com.drarovan.flt.document.core.iface.ContentNode target, double time, PaintTarget clip,
            com.drarovan.flt.document.core.iface.ContentNode source, WarpMode2 mode) {
        contentEdited("Remove content");
    }

    @Override
    public void splitContent(com.drarovan.flt.document.core.iface.ContentNode target, double start, double end, List items,
            com.drarovan.flt.document.core.iface.ContentNode source, double offset, double length, boolean skipLinked,
            boolean preserveGroup, WarpMode2 mode) throws TrackException {
        ensureEditable();
        contentEdited("Split content");
    }

    @Override
    public void mergeContent(com.drarovan.flt.document.core.iface.ContentNode target, double start, double end, List items,
            com.drarovan.flt.document.core.iface.ContentNode source, double offset, double length, boolean a8, boolean a9,
            WarpMode2 mode) {
        contentEdited("Merge content");
    }

    @Override
    public void stretchContent(com.drarovan.flt.document.core.iface.ContentNode target, double start, double end,
            RangeSet ranges, double offset, double length, boolean snap, WarpMode2 mode) {
        contentEdited("Stretch content");
    }

    @Override
    public void shrinkContent(com.drarovan.flt.document.core.iface.ContentNode target, double start, double end,
            RangeSet ranges, double offset, double length, boolean snap, WarpMode2 mode) {
        contentEdited("Shrink content");
    }

    /** A content edit: the project is changed and the edit is a step of the undo history. */
    private void contentEdited(String name) {
        markModified();
        recordUndoStep(name);
        clipsChanges.fire(this);
    }

    /** Selects the objects with the given ids (their tags). */
    @Override
    public void select(String[] ids) {
        final List parts = new ArrayList();
        for (final String id : ids) {
            parts.add(findOrAddTag(id));
        }
        LgY(null, parts);
    }

    /** Paints into the target once pending edits ran, then reports the target. */
    @Override
    public void paint(PaintTarget target, Callback2 callback) {
        runWhenIdle(false, () -> callback.onResult(target));
    }

    @Override
    public void render(MidiNoteTarget target, double start, double end, Callback2 callback) {
        runWhenIdle(false, () -> callback.onResult(target));
    }

    @Override
    public void loadSlots(ContentSlot slot, Callback2 callback) {
        runWhenIdle(false, () -> callback.onResult(slot));
    }

    @Override
    public void renderGroup(com.drarovan.flt.document.core.iface.GroupTrack group, double start, double end, Callback2 callback) {
        runWhenIdle(false, () -> callback.onResult(group));
    }

    @Override
    public void loadLanes(LaneHolder lanes, Callback2 callback) {
        runWhenIdle(false, () -> callback.onResult(lanes));
    }

    /** Empties the project's clips, scenes and selection. */
    @Override
    public void clearAll() {
        refill(clipList, new ArrayList());
        refill(sceneList, new ArrayList());
        iS1();
        clipsChanges.fire(this);
        markModified();
    }

    @Override
    public void addAll(Collection items) {
        for (final Object item : items) {
            clipList.add(item);
        }
        clipsChanges.fire(this);
        markModified();
    }

    /** A writable project accepts any object into a group. */
    @Override
    public boolean accepts(Group group, Describable item) {
        return group != null && item != null && isWritable();
    }

    /** Attaches the parts to the group as one edit; they become the selection. */
    @Override
    public void attach(Group group, List parts) {
        nodes.addAll(parts);
        LgY(group, parts);
        markModified();
    }

    @Override
    public void addLink(DeviceLink link) {
        links.add(link);
        markModified();
    }

    @Override
    public void detach(Group group, List parts) {
        nodes.removeAll(parts);
        for (final Object part : parts) {
            selectionList.remove(part);
        }
        markModified();
    }

    @Override
    public void updateAll() {
        refreshTracks(getTracks(true));
        refresh();
    }

    @Override
    public void rebuild() {
        invalidateDevices();
        refreshCapabilities();
        scheduleRefresh();
    }

    private static Object itemKey(ParameterOwner owner, int index) {
        return java.util.Arrays.asList(owner, index);
    }

    /** The item registered for the owner's parameter at index, or null. */
    @Override
    public NamedItem lookup(ParameterOwner owner, int index) {
        return registeredItems.get(itemKey(owner, index));
    }

    /** Registers the item under its owner and its index there. */
    @Override
    public void register(NamedItem item) {
        final ParameterOwner owner = item.lookup(ParameterOwner.class);
        if (owner != null) {
            registeredItems.put(itemKey(owner, owner.indexOf(item)), item);
        }
    }

    @Override
    public void update(boolean forceCheckedOut, Completion completion) {
        if (forceCheckedOut) {
            flushEdits();
        }
        commit(completion);
    }

    /** The project reads no view from raw bytes. */
    @Override
    public BnlView parse(byte[] data) {
        return null;
    }

    @Override
    public ViewHandle getView(int index) {
        return null;
    }

    /** 0 while the project is fine; the ordinal of its engine state plus one after a launch error. */
    @Override
    public int getStatusCode() {
        return launchError == null ? 0 : engineState.ordinal() + 1;
    }

    @Override
    public LauncherModel getLauncherModel() {
        return launcher;
    }

    /** The clip launcher of the project: its selection as content to copy, and the insert of scenes. */
    private final class ProjectLauncher implements LauncherModel, ContentCopier, LauncherCommands {
        private final List selectionObservers = new ArrayList();

        @Override
        public ContentCopier getContentCopier() {
            return this;
        }

        @Override
        public LauncherCommands getCommands() {
            return this;
        }

        /** A new scene at index, holding a copy of each selected launcher clip. */
        @Override
        public void insertAt(int index, ContentCopier content) {
            final TypedTreeGroup root = getRootTrackGroup();
            if (root == null) {
                return;
            }
            root.createScene(index, getDocumentView().getSceneSelection());
            for (final Object item : new ArrayList(selectionList.getItems())) {
                if (item instanceof ClipItem) {
                    final ClipItem clip = (ClipItem) item;
                    clipList.add(clip.copyAt(clip.getPosition(), index, true));
                }
            }
            markModified();
        }

        @Override
        public boolean canCopy() {
            return !selectionList.isEmpty();
        }

        @Override
        public void copyContent() {
            com.drarovan.flt.document.core.iface.AudioTrack.EPD(Project.this);
        }

        @Override
        public List getSelectionObservers() {
            return selectionObservers;
        }

        @Override
        public com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
            return Project.this;
        }

        /** The first selected node, or null. */
        @Override
        public TypedNode getNode() {
            for (final Object item : selectionList.getItems()) {
                if (item instanceof TypedNode) {
                    return (TypedNode) item;
                }
            }
            return null;
        }

        @Override
        public com.drarovan.ramona.core.Context2 getRootObject() {
            return Project.this;
        }

        @Override
        public boolean isPlaying() {
            return getTransport().isPlaying();
        }

        @Override
        public double getPosition() {
            return getTransport().getPosition();
        }

        @Override
        public Object copyAt(double time, int lane, boolean enabled) {
            final List copies = new ArrayList();
            for (final Object item : selectionList.getItems()) {
                if (item instanceof ClipItem) {
                    copies.add(((ClipItem) item).copyAt(time, lane, enabled));
                }
            }
            return copies;
        }
    }

    private NamedItem hold(NamedItem item) {
        if (item != null) {
            holdCounts.merge(item, 1, Integer::sum);
        }
        return item;
    }

    private void unhold(NamedItem item) {
        final Integer count = holdCounts.get(item);
        if (count == null) {
            return;
        }
        if (count <= 1) {
            holdCounts.remove(item);
        } else {
            holdCounts.put(item, count - 1);
        }
    }

    /** Whether a widget holds the item now. */
    public boolean isHeld(NamedItem item) {
        return holdCounts.containsKey(item);
    }

    @Override
    public NamedItem acquireItem(ParameterOwner owner, int index) {
        return hold(lookup(owner, index));
    }

    @Override
    public void releaseItem(NamedItem item) {
        unhold(item);
    }

    @Override
    public NamedItem getConnection(ParameterOwner owner, int index) {
        return hold(lookup(owner, index));
    }

    @Override
    public void releaseConnection(NamedItem connection) {
        unhold(connection);
    }

    @Override
    public Object createRoute(ParameterOwner owner, int index) {
        final ProjectRoute route = new ProjectRoute(owner, index);
        routes.add(route);
        return route;
    }

    @Override
    public void releaseRoute(ModulationRoute route) {
        routes.remove(route);
    }

    /** A modulation route from a parameter of the project, with the mapping controls that show it. */
    private final class ProjectRoute implements ModulationRoute {
        private final ParameterOwner owner;
        private final int index;
        private final List<ModulationMappingControl> controls = new ArrayList<>();

        ProjectRoute(ParameterOwner owner, int index) {
            this.owner = owner;
            this.index = index;
        }

        @Override
        public void attach(ModulationMappingControl control) {
            controls.add(control);
        }

        @Override
        public void detach(ModulationMappingControl control) {
            controls.remove(control);
        }

        @Override
        public Object getAdapter(Class type) {
            if (type.isInstance(Project.this)) {
                return Project.this;
            }
            return type.isInstance(owner) ? owner : null;
        }
    }

    /** Shows the notes moved by delta; reset() drops the preview. */
    @Override
    public void preview(double delta, List notes, boolean quantize) {
        preview(delta, notes, 1.0, quantize);
    }

    /** Shows the notes moved by delta and stretched by scale (-1: from their end). */
    @Override
    public void preview(double delta, List notes, double scale, boolean quantize) {
        previewItems.clear();
        previewItems.addAll(notes);
        previewDelta = delta;
        previewScale = scale;
        previewQuantize = quantize;
        scheduleRefresh();
    }

    @Override
    public void preview(double delta, ParameterHost reference, double time, WarpEvent marker, boolean quantize) {
        previewItems.clear();
        previewItems.add(reference);
        previewDelta = marker != null ? delta + time - marker.getTime() : delta;
        previewScale = 1.0;
        previewQuantize = quantize;
        scheduleRefresh();
    }

    /** The items shown as moved, and by how much. */
    public List getPreviewItems() {
        return previewItems;
    }

    public double getPreviewDelta() {
        return previewQuantize ? Math.rint(previewDelta) : previewDelta;
    }

    @Override
    public void insertAutomation(com.drarovan.flt.document.core.iface.ContentNode target, double start, double end,
            TrackHandle track, double offset, double length, boolean snap, WarpMode2 mode) {
        markModified();
        automationChanged(target);
    }

    @Override
    public void writeAutomation(com.drarovan.flt.document.core.iface.ContentNode track, double time, PaintTarget clip,
            com.drarovan.flt.document.core.iface.ContentNode target, WarpMode2 mode) {
        markModified();
        automationChanged(track);
    }

    @Override
    public void revertAutomation(com.drarovan.flt.document.core.iface.ContentNode track, double time, PaintTarget clip,
            com.drarovan.flt.document.core.iface.ContentNode target, WarpMode2 mode) {
        markModified();
        automationChanged(track);
    }

    /**
     * Places the clips of items that start inside t0..t1 of track into the launcher slot index
     * of the target: copies when isCopy is set, else the clips themselves move there.
     */
    public void updateAutomationRange(TypedNode track, int index, List items, Locator target, double t0, double t1,
            boolean isCopy) {
        for (final Object item : items) {
            if (item instanceof ClipItem && ((ClipItem) item).getPosition() >= t0 && ((ClipItem) item).getPosition() < t1) {
                final ClipItem clip = (ClipItem) item;
                clipList.add(clip.copyAt(clip.getPosition() - t0, index, true));
                if (!isCopy) {
                    clipList.remove(item);
                    selectionList.remove(item);
                }
            }
        }
        markModified();
        automationChanged(target);
    }

    /** updateAutomationRange with the copy's time range, source and target kept in options. */
    public void copyAutomationToClipLauncher(TypedNode track, int index, List items, Locator target, double t0,
            double t1, boolean isCopy, CopyOptions options) {
        if (options != null) {
            options.setTimeRange(t0, t1);
            options.setSource(track);
            if (target instanceof com.drarovan.ramona.core.Context2) {
                options.setTarget((com.drarovan.ramona.core.Context2) target);
            }
        }
        updateAutomationRange(track, index, items, target, t0, t1, isCopy);
    }

    private void automationChanged(Object target) {
        fireAll(changeListeners, target);
        scheduleRefresh();
    }

    /** The selected clips merged into one: the first stays, the others leave the clip list. */
    @Override
    public void consolidateSelection() {
        final List selected = new ArrayList(selectionList.getItems());
        if (selected.size() < 2) {
            return;
        }
        for (final Object item : selected.subList(1, selected.size())) {
            clipList.remove(item);
            selectionList.remove(item);
        }
        contentEdited("Consolidate");
    }

    /**
     * Each selected clip copied after itself; the copies become the selection. Selected tracks or
     * devices are pasted as copies right after the last of them, as their clipboard content is
     * duplicated; selected clips on tracks are pasted where the last of them ends, the earliest on
     * its own track, as one step of the undo history.
     */
    @Override
    public void duplicateSelection() {
        final List selected = new ArrayList(selectionList.getItems());
        final Session content = com.drarovan.flt.document.core.iface.AudioTrack.clipboardOf(selected);
        if (content != null) {
            (content instanceof ClipboardPasteTarget ? pointAfterClips((ClipboardPasteTarget) content)
                : com.drarovan.flt.document.core.iface.AudioTrack.pointAfter(selected)).accept(content,
                InsertModifier.COPY.getBitMask() | com.drarovan.flt.document.core.iface.clipboard.ClipboardMode.DUPLICATE.getBitMask(), null);
            prepare();
            return;
        }
        final List copies = new ArrayList();
        for (final Object item : new ArrayList(selectionList.getItems())) {
            if (item instanceof ClipItem) {
                final ClipItem clip = (ClipItem) item;
                final Object copy = clip.copyAt(clip.getPosition(), -1, true);
                clipList.add(copy);
                copies.add(copy);
            }
        }
        if (!copies.isEmpty()) {
            LgY(null, copies);
            contentEdited("Duplicate");
        }
    }

    /** The arranger's point on the track of the earliest of the clips (the one they were copied at), at the time the last of them ends. */
    private static Element2 pointAfterClips(ClipboardPasteTarget clips) {
        final Clip first = (Clip) clips.getItem();
        final double end = clips.getItems().stream().mapToDouble(clip -> ((Clip) clip).getEnd()).max().getAsDouble();
        return new com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint(
            (com.drarovan.flt.document.core.iface.TrackBase) first.getTrackNode(), end, null, null);
    }

    /** Texts are shown through the project's tracks and devices. */
    @Override
    public TextContext getTextContext() {
        return null;
    }

    /** The registry that the preview variants of this project register in. */
    private final com.drarovan.ramona.core.Registry previewRegistry = new com.drarovan.ramona.core.Registry();

    /** Shows the errors of this project's tasks; null until a window shows the project. */
    private ErrorPresenter errorPresenter;

    public com.drarovan.ramona.core.Registry getPreviewRegistry() {
        return previewRegistry;
    }

    public ErrorPresenter getErrorPresenter() {
        return errorPresenter;
    }

    public void setErrorPresenter(final ErrorPresenter presenter) {
        this.errorPresenter = presenter;
    }

    /** The group of all tracks of the project, as bounces and pastes walk them. */
    public TypedTreeGroup getTrackList() {
        return getRootTrackGroup();
    }

    /** The group that holds the tracks of the project. */
    public TypedTreeGroup getTrackContainer() {
        return getRootTrackGroup();
    }

    // Automation recording: the records that tracks queue while recording, written out as one step
    // when flushRecording runs (before any other automation edit).

    private final List<ObserverGroup> observerGroups = new ArrayList<>();
    private final List<ArrangementAutomationRecord> queuedRecords = new ArrayList<>();
    private final List<ArrangementAutomationRecord> recordedAutomation = new ArrayList<>();
    private Recorder activeRecorder;
    private boolean recordingLocked;
    private final Map<String, ProjectFilterEntry> filters = new HashMap<>();

    /** The groups of track observers that are told when a track of the project changes. */
    public List<ObserverGroup> getObserverGroups() {
        return observerGroups;
    }

    public void addObserverGroup(ObserverGroup group) {
        observerGroups.add(group);
    }

    public void removeObserverGroup(ObserverGroup group) {
        observerGroups.remove(group);
    }

    /** The automation of a deleted device's channel is gone: the project is changed and told. */
    public void onDeviceAutomationDeleted(Group device, ChannelTarget target) {
        markModified();
        automationChanged(device);
    }

    /** The recorder (a touch recorder while one writes) that receives automation values, or null. */
    public Recorder getActiveRecorder() {
        return activeRecorder;
    }

    public void setActiveRecorder(Recorder recorder) {
        this.activeRecorder = recorder;
    }

    public void queueRecord(ArrangementAutomationRecord record) {
        queuedRecords.add(record);
    }

    public void queueClipRecord(ClipAutomationRecord record) {
        queuedRecords.add(record);
    }

    /** Writes the queued automation records as one step of the undo history. */
    public void flushRecording() {
        if (queuedRecords.isEmpty()) {
            return;
        }
        recordedAutomation.addAll(queuedRecords);
        queuedRecords.clear();
        markModified();
        recordUndoStep("Record Automation");
        automationChanged(this);
    }

    /** The automation records written so far, oldest first. */
    public List<ArrangementAutomationRecord> getRecordedAutomation() {
        return Collections.unmodifiableList(recordedAutomation);
    }

    /** While recording is locked, empty launcher slots on armed tracks do not start recording. */
    public boolean isRecordingLocked() {
        return recordingLocked || isLocked();
    }

    public void setRecordingLocked(boolean locked) {
        this.recordingLocked = locked;
    }

    /** The tracks of the root group; with nested, those in sub-groups too. */
    public List<Track2> getTrackList(boolean nested) {
        return (List<Track2>) getTracks(nested);
    }

    /** The project's filter of the id, made when first asked for. */
    public ProjectFilterEntry findFilter(String id) {
        return filters.computeIfAbsent(id, ProjectFilterEntry::new);
    }

    /** A named filter of the project, whose model the filter lists show. */
    public static final class ProjectFilterEntry implements FilterModel {
        private final String id;

        ProjectFilterEntry(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public FilterModel getModel() {
            return this;
        }
    }

    /** Runs the command as one undo step once the project is idle. */
    public void queueCommand(CommandHolder command) {
        runWhenIdle(false, () -> execute(command));
    }

    /**
     * Reads the module files at paths and tells handler the clips read, in the order of the paths;
     * the result is failed when a file cannot be read.
     */
    public void resolvePaths(String[] paths,
            com.drarovan.flt.document.core.master.device.ResultHandler handler) {
        final List values = new ArrayList();
        boolean failed = false;
        for (String path : paths) {
            try {
                values.add(application.loadModuleFile(
                        new com.drarovan.flt.document.file.LocalFileLocation(path)));
            } catch (java.io.IOException e) {
                reportError(null, e);
                failed = true;
                break;
            }
        }
        handler.onResult(new TaskResult(failed, failed ? null : values));
    }

    public void resolvePath(String path, com.drarovan.flt.document.core.master.device.ResultHandler handler) {
        resolvePaths(new String[] {path}, handler);
    }

    /**
     * Runs the action on the objects as one batch of edits; with undoable set the edits form one
     * undo step.
     */
    public void performOnObjects(Collection objects, boolean undoable, Runnable action, ActionContext context) {
        beginBatch();
        try {
            action.run();
        } finally {
            endBatch();
        }
        if (undoable) {
            recordUndoStep(objects.size() == 1 ? "Edit device" : "Edit " + objects.size() + " devices");
        }
    }

    /** Runs the action on the devices, and on their group as well when withGroup is set. */
    public void performOnDevices(Group group, boolean undoable, List devices, boolean withGroup, Runnable action,
            ActionContext context) {
        final List objects = new ArrayList(devices);
        if (withGroup && group != null && !objects.contains(group)) {
            objects.add(0, group);
        }
        performOnObjects(objects, undoable, action, context);
    }

    /** The owner of the project's background tasks: it counts as disposed once the project is closed. */
    private final Owner2 taskOwner = this::isClosed;

    public Owner2 getTaskOwner() {
        return taskOwner;
    }

    private final Listenable changeNotifier = new Listenable() {
        @Override
        public void addListener(EventListener listener) {
            addChangeListener(listener);
        }

        @Override
        public void removeListener(EventListener listener) {
            removeChangeListener(listener);
        }
    };

    @Override
    public Listenable getChangeNotifier() {
        return changeNotifier;
    }

    /** The values being edited (beginEdit), and the names of the open transactions, innermost last. */
    private final List<com.drarovan.ramona.core.BeatTime> valuesInEdit = new ArrayList<>();
    private final List<String> openTransactions = new ArrayList<>();

    @Override
    public void beginEdit(com.drarovan.ramona.core.BeatTime value) {
        valuesInEdit.add(value);
        beginBatch();
    }

    @Override
    public void endEdit(com.drarovan.ramona.core.BeatTime value) {
        if (valuesInEdit.remove(value)) {
            endBatch();
            markModified();
            recordUndoStep("Edit Beat Time");
        }
    }

    @Override
    public void beginTransaction(String name) {
        openTransactions.add(name);
        beginBatch();
    }

    @Override
    public void endTransaction() {
        if (openTransactions.isEmpty()) {
            return;
        }
        final String name = openTransactions.remove(openTransactions.size() - 1);
        endBatch();
        markModified();
        recordUndoStep(name);
    }

    // Device files, presets and export (ChainDevice, ModulatorList, AutomatableParameter, DeviceLoadQueue)

    private DocumentEventBus eventBus;
    private PluginStateRepository pluginStateRepository;

    /**
     * Reads the document file at the path when the project is idle and hands the object read to
     * the loader, or the error that stopped it.
     */
    public void loadFile(String path, ResultCallback loader) {
        runWhenIdle(false, () -> {
            try {
                loader.onResult(readDocumentFile(path));
            } catch (Exception e) {
                loader.onError(e);
            }
        });
    }

    /** Reads the preset files when the project is idle and hands the list of objects read to the handler. */
    public void loadPresets(String[] paths, Callback2 handler) {
        runWhenIdle(false, () -> {
            final List loaded = new ArrayList(paths.length);
            try {
                for (final String path : paths) {
                    loaded.add(readDocumentFile(path));
                }
            } catch (Exception e) {
                handler.onError(e);
                return;
            }
            handler.onResult(loaded);
        });
    }

    /**
     * The device a document file holds: devices, modulators and presets are device documents in
     * the program's document format.
     */
    private Object readDocumentFile(String path) throws Exception {
        final java.io.File file = new java.io.File(path);
        if (!file.isFile()) {
            throw new java.io.FileNotFoundException(path);
        }
        return com.drarovan.flt.document.file.DeviceContentsDocument.getInstance().readDevice(file);
    }

    /** Takes the devices out of the device chains that hold them. */
    public void removeDevices(List<com.drarovan.flt.document.core.master.device.ChainDevice> devices) {
        for (final com.drarovan.flt.document.core.master.device.ChainDevice device : new ArrayList<>(devices)) {
            final com.drarovan.flt.document.core.master.device.DeviceChain chain =
                device.findAncestor(com.drarovan.flt.document.core.master.device.DeviceChain.class);
            if (chain != null) {
                chain.remove(device, false);
            }
        }
        markModified();
    }

    /**
     * Whether a preset may be exported now: only while the licence step left exporting enabled
     * (never in demo or unlicensed mode). When not, the target is told why.
     */
    public boolean canExport(PresetExportTarget target) {
        final ChangeTracker tracker = getChangeTracker();
        final Listenable setting = tracker == null ? null : tracker.midiExportEnabled();
        final boolean allowed = setting != null && setting.getBoolValue();
        if (!allowed && target != null) {
            target.fail(new PresetExportException("Exporting presets is not available in this mode"));
        }
        return allowed;
    }

    /** The events of this project waiting for its items. */
    public DocumentEventBus getEventBus() {
        if (eventBus == null) {
            eventBus = new DocumentEventBus();
        }
        return eventBus;
    }

    public PluginStateRepository getPluginStateRepository() {
        if (pluginStateRepository == null) {
            pluginStateRepository = new ProjectPluginStateRepository(this);
        }
        return pluginStateRepository;
    }

    /** The application's preferences. */
    public com.drarovan.flt.prefs.Preferences getPreferences() {
        return com.drarovan.flt.app.StudioApplication.getInstance().getPreferences();
    }

    private InputRouting defaultInput;

    /** The input new tracks are routed from; made and attached to the project when first asked for. */
    @Override
    public InputRouting getDefaultInput() {
        if (defaultInput == null) {
            defaultInput = InputRouting.create();
            defaultInput.attach("default_input", this);
        }
        return defaultInput;
    }

    private final java.util.Map<Integer, PortRouting> ports = new java.util.HashMap<>();
    private PortRouting masterOutput;
    private PortRouting cueOutput;

    /** The routing of the port with the id; made and attached to the project when first asked for. */
    @Override
    public PortRouting lookupPort(int portId) {
        return ports.computeIfAbsent(portId, id -> {
            final PortRouting port = PortRouting.create();
            port.attach("port_" + id, this);
            return port;
        });
    }

    /** The routing of the master output; made and attached to the project when first asked for. */
    @Override
    public PortRouting getMasterOutput() {
        if (masterOutput == null) {
            masterOutput = PortRouting.create();
            masterOutput.attach("master_output", this);
        }
        return masterOutput;
    }

    /** The routing of the cue output; made and attached to the project when first asked for. */
    @Override
    public PortRouting getCueOutput() {
        if (cueOutput == null) {
            cueOutput = PortRouting.create();
            cueOutput.attach("cue_output", this);
        }
        return cueOutput;
    }

    /** The launch mode that clips played in time with the transport start in (a synced preview). */
    private LaunchState playMode = LaunchState.DEFAULT;

    public LaunchState getPlayMode() {
        return playMode;
    }

    public void setPlayMode(final LaunchState playMode) {
        this.playMode = playMode;
    }

    /** The scheduler that runs the project's deferred work: the one it is attached to, else the application's. */
    public com.drarovan.ramona.core.Scheduler getScheduler() {
        final com.drarovan.ramona.core.Scheduler own = this instanceof com.drarovan.ramona.core.ModelElement
            ? com.drarovan.ramona.core.Scheduler.forObject((com.drarovan.ramona.core.ModelElement) (Object) this) : null;
        return own != null ? own : com.drarovan.ramona.core.Scheduler.get();
    }

    /**
     * Makes command the active (pending) task and starts it: it places its items now, and a later
     * call with the same kind of command only moves them (TypedNode's insert commands).
     */
    public void applyActiveTask(CommandHolder command) {
        setPendingCommand(command);
        command.startVoice();
    }

    /** Loads the clip files of a clipboard paste, named by their locations, and hands the list read to the callback. */
    public void loadClips(String[] names, Callback2 callback) {
        loadPresets(names, callback);
    }

    /**
     * Loads the named files for a paste or a drop and hands op the files read (ImportFiles). An
     * audio file is read by the application as audio, which refuses a file that is not, and
     * becomes a clip of its sample over the beats it spans at the project's tempo; another file
     * is read as a document (as loadPresets reads it).
     */
    public void applyStrings(String[] names, Callback2 op) {
        runWhenIdle(false, () -> {
            final List loaded = new ArrayList(names.length);
            final List<java.io.File> files = new ArrayList<>(names.length);
            try {
                for (final String name : names) {
                    final com.drarovan.flt.document.file.LocalFileLocation location = new com.drarovan.flt.document.file.LocalFileLocation(name);
                    if (location.getFileType() instanceof WavFileType) {
                        FloatMainApplication.getInstance5().loadAudioFile(location);
                        loaded.add(AudioClip.of(location.getFile(), getTransport().getTempo() / 60.0));
                    } else {
                        loaded.add(readDocumentFile(name));
                    }
                    files.add(location.getFile());
                }
            } catch (Exception e) {
                op.onError(e);
                return;
            }
            op.onResult(new LoadedFiles(loaded, files));
        });
    }

    /** The files a paste or a drop loaded: what was read of each, and the file. An audio file carries no tempo to import. */
    private static final class LoadedFiles implements ImportFiles {
        private final List loaded;
        private final List<java.io.File> files;

        LoadedFiles(final List loaded, final List<java.io.File> files) {
            this.loaded = loaded;
            this.files = files;
        }

        @Override
        public List getFiles() {
            return loaded;
        }

        @Override
        public int size() {
            return loaded.size();
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public TempoEntry getEntry(final int index) {
            return new TempoEntry(files.get(index), new TempoEntryValue());
        }
    }

    private final java.util.Map<String, NamedParameterRef> parameterRefs = new java.util.HashMap<>();

    /** The reference kept for the key of a processing context, made on first request. */
    public NamedParameterRef getParameterRef(final String key) {
        return parameterRefs.computeIfAbsent(key, k -> new NamedParameterRef(this, k));
    }

    /**
     * The project feature asked for by key. DETECT_FEEDBACK gives the routing graph of the
     * registered source selectors: each routing source feeds its selector, which feeds its target.
     */
    public FeedbackGraph getFeature(final ProjectFeature feature) {
        final FeedbackGraph graph = new FeedbackGraph();
        if (feature != ProjectFeature.DETECT_FEEDBACK) {
            return graph;
        }
        for (final SourceSelector2 selector : sourceSelectors) {
            graph.addVertex(selector);
            final RoutingSource source = selector.getRoutingSource();
            if (source != null) {
                graph.addEdge(source.getId(), selector);
            }
            final Object target = selector.getTarget();
            if (target != null) {
                graph.addEdge(selector, target);
            }
        }
        return graph;
    }

    /** The options the engine runs the project with: those of the application's general settings. */
    public com.drarovan.flt.prefs.EngineOptions getEngineOptions() {
        return options.getPreferences().getGeneralSettings().getEngineOptions();
    }

    /**
     * The stored settings of a device chain changed: the project refreshes its controllers at the
     * next flush, so the devices of the chain take the new settings.
     */
    public void onDeviceChanged(final com.drarovan.flt.document.core.master.device.DeviceChain chain,
            final SelectionState selection) {
        scheduleRefresh();
    }

    /** Drops the pending task, the edit in progress, without running it; then completes. */
    public void clearTask(Completion completion) {
        reset();
        if (completion != null) {
            completion.onSuccess();
        }
    }

    /**
     * The routing graph for a client: each track feeds the first device of its chain and each
     * device the next one, a device feeds the devices nested in it, and each registered source
     * selector is fed by its routing source and feeds its target, as getFeature(DETECT_FEEDBACK)
     * builds it.
     */
    public DependencyGraph getGraph(final GraphClient client) {
        final DependencyGraph graph = new DependencyGraph();
        for (final Object track : getTracks()) {
            Object previous = track;
            final TrackDeviceChain chain = track instanceof Track2 ? ((Track2) track).getDeviceChain() : null;
            for (int i = 0; chain != null && i < chain.size(); i++) {
                final Object device = chain.getItemAt(i);
                graph.addEdge(previous, device);
                if (device instanceof com.drarovan.flt.document.core.master.device.PluginDeviceBase) {
                    ((com.drarovan.flt.document.core.master.device.PluginDeviceBase) device).visitDevices(nested -> graph.addEdge(device, nested));
                }
                previous = device;
            }
        }
        for (final SourceSelector2 selector : sourceSelectors) {
            graph.addVertex(selector);
            final RoutingSource source = selector.getRoutingSource();
            if (source != null) {
                graph.addEdge(source.getId(), selector);
            }
            final Object target = selector.getTarget();
            if (target != null) {
                graph.addEdge(selector, target);
            }
        }
        return graph;
    }

    private ItemContext itemContext;

    /** The project's selection context: the items picked for its next operation. */
    public ItemContext getContext() {
        if (itemContext == null) {
            itemContext = new ItemContext();
        }
        return itemContext;
    }

    /** What is picked in the project for an operation, such as a preset to create a track from. */
    public final class ItemContext {
        private final ItemSelection itemSelection = new ItemSelection(new java.util.ArrayList(), Project.this::getRootTrackGroup);

        public ItemSelection getItemSelection() {
            return itemSelection;
        }

        private final LaunchSlots launchSlots = new LaunchSlots();

        /** The clip launcher slots and scenes picked in the project. */
        public LaunchSlots getLaunchSlots() {
            return launchSlots;
        }

        /** What gives the lane a paste into the project starts from: the picked items. */
        public ItemSelection getLaneProvider() {
            return itemSelection;
        }
    }

    /** The files the project refers to, and which of them are missing. */
    public ProjectFileRegistry getFileRegistry() {
        return new ProjectFileRegistry();
    }

    /** The file references found in the project, resolved below its folder. */
    public final class ProjectFileRegistry {
        /** How many of the referenced files are not found. */
        public int getMissingCount() {
            final String directory = getDirectoryPath();
            final FileReference.Resolver resolver = new FileReference.Resolver(
                    directory != null && !directory.isEmpty() ? new java.io.File(directory) : null);
            int missing = 0;
            for (final Object reference : getFileReferences().getAll()) {
                final CacheFile file = resolver.resolve((FileReference) reference);
                if (file == null || !file.exists()) {
                    ++missing;
                }
            }
            return missing;
        }
    }

    /** The objects of the project that hold devices. */
    public ProjectDeviceRegistry getDeviceRegistry() {
        return new ProjectDeviceRegistry();
    }

    /** The clip lanes of the project's tracks. */
    public ProjectLanes getLanes() {
        return new ProjectLanes();
    }

    /** The clip lanes (Track3) that the project's tracks hold. */
    public final class ProjectLanes {
        /** Whether the lanes of any track of the project hold an audio clip. */
        public boolean hasAudioClips() {
            for (final Object track : getTracks(true)) {
                if (track instanceof com.drarovan.ramona.core.Group) {
                    for (final com.drarovan.ramona.core.Group member : ((com.drarovan.ramona.core.Group) track).getAllAttached()) {
                        if (member instanceof Track3 && ((Track3) member).hasAudioClips()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /** Finds the device owners among the project's tracks. */
    public final class ProjectDeviceRegistry {
        /**
         * The device a track inserted into the project starts with: the first device owner of the
         * project that offers a device model, or null when none does.
         */
        public DeviceModel2 getDefaultDevice() {
            for (final Object owner : getDeviceOwners()) {
                if (owner instanceof DeviceModel2) {
                    return (DeviceModel2) owner;
                }
            }
            return null;
        }

        /** The tracks, at every depth, that own devices (DeviceOwner). */
        public List getDeviceOwners() {
            final List owners = new ArrayList();
            for (final Object track : getTracks(true)) {
                if (track instanceof DeviceOwner) {
                    owners.add(track);
                }
            }
            return owners;
        }
    }

    // The note and value edits of the editors (ProjectDocument), each kept as one undo step.

    /** An edit begins: what follows is one step of the undo history. */
    public void beginEdit() {
        recordUndoStep("Edit");
    }

    /**
     * Gives each of the notes the velocity, as a velocity stroke's walk draws it: the stroke is the
     * project's pending command until it ends (finishEditing), one undo step.
     */
    public void setNoteTime(final double velocity, final List notes) {
        if (!(pendingCommand instanceof VelocityStroke)) {
            setPendingCommand(new VelocityStroke(this));
        }
        ((VelocityStroke) pendingCommand).set(notes, velocity);
    }

    /** Sets the value of each of the events, as one undo step. */
    public void setValues(final double value, final List events) {
        for (final Object event : events) {
            if (event instanceof TimedEvent) {
                ((TimedEvent) event).setValue(value);
            }
        }
        recordUndoStep("Set values");
    }

    // The velocity edit of a note drag (ProjectDocument): live while it lasts, one undo step when it ends.

    /** A velocity edit of the notes begins; it is the project's pending command until it ends. */
    public void beginEditing(final List notes) {
        setPendingCommand(new VelocityEdit(this, notes));
    }

    /** Offsets the velocities of the notes of the edit in progress from what they were when it began. */
    public void setVelocityOffset(final double offset) {
        if (pendingCommand instanceof VelocityEdit) {
            final VelocityEdit edit = (VelocityEdit) pendingCommand;
            edit.offset = offset;
            edit.perform();
        }
    }

    /** The velocity edit ends: its change (a drag's or a stroke's) is kept as one step of the undo history. */
    public void finishEditing() {
        if (pendingCommand instanceof VelocityStroke) {
            final CommandHolder stroke = pendingCommand;
            pendingCommand = null;
            recordUndoStep("Draw note velocity", stroke);
        }
        if (pendingCommand instanceof VelocityEdit) {
            final VelocityEdit edit = (VelocityEdit) pendingCommand;
            pendingCommand = null;
            edit.perform();
            undoSteps.add(new UndoStep("Adjust note velocity", edit));
            redoSteps.clear();
            historyChanged();
            markModified();
        }
    }

    /** The velocity edit (a drag's or a stroke's) ends without a change: the notes get back the velocities they had. */
    public void cancelEditing() {
        if (pendingCommand instanceof VelocityEdit || pendingCommand instanceof VelocityStroke) {
            final CommandHolder edit = pendingCommand;
            pendingCommand = null;
            edit.revert();
        }
    }

    /** The velocities a velocity stroke gave its notes, and those they had before it. */
    private static final class VelocityStroke extends CommandHolder {
        private final Map<Note, Double> before = new java.util.LinkedHashMap<>();
        private final Map<Note, Double> after = new java.util.LinkedHashMap<>();

        VelocityStroke(final Project project) {
            super(project);
        }

        void set(final List notes, final double velocity) {
            for (final Object item : notes) {
                if (item instanceof Note) {
                    before.putIfAbsent((Note) item, ((Note) item).getVelocity());
                    after.put((Note) item, velocity);
                    ((Note) item).setVelocity(velocity);
                }
            }
        }

        @Override
        public void perform() {
            after.forEach(Note::setVelocity);
        }

        @Override
        public void revert() {
            before.forEach(Note::setVelocity);
        }
    }

    /** The notes of a velocity edit, the velocities they had when it began, and the offset applied to them. */
    private static final class VelocityEdit extends CommandHolder {
        private final List<Note> notes = new ArrayList<>();
        private final double[] velocities;
        double offset;

        VelocityEdit(final Project project, final List items) {
            super(project);
            for (final Object item : items) {
                if (item instanceof Note) {
                    notes.add((Note) item);
                }
            }
            velocities = new double[notes.size()];
            for (int i = 0; i < velocities.length; ++i) {
                velocities[i] = notes.get(i).getVelocity();
            }
        }

        /** Each note's velocity becomes the one it had plus the offset, kept within 0 to 1. */
        @Override
        public void perform() {
            for (int i = 0; i < velocities.length; ++i) {
                notes.get(i).setVelocity(Math.max(0.0, Math.min(1.0, velocities[i] + offset)));
            }
        }

        @Override
        public void revert() {
            for (int i = 0; i < velocities.length; ++i) {
                notes.get(i).setVelocity(velocities[i]);
            }
        }
    }

    /**
     * Imports the documents and files as new tracks after the last track of the root track group,
     * as insert does; the project model, items, arguments and options are those the import task
     * was built with.
     */
    public void importFiles(com.drarovan.ramona.core.ProjectModel project,
            com.drarovan.flt.document.file.FileLocation[] documents, java.io.File[] files, List items, Object[] args,
            ImportOptions options) {
        final List<String> names = new ArrayList<String>();
        if (documents != null) {
            for (com.drarovan.flt.document.file.FileLocation document : documents) {
                if (document != null && document.getPath() != null) {
                    names.add(document.getPath());
                }
            }
        }
        if (files != null) {
            for (java.io.File file : files) {
                if (file != null) {
                    names.add(file.getPath());
                }
            }
        }
        if (!names.isEmpty()) {
            insert(names.toArray(new String[0]));
        }
    }

    /**
     * Hands one stage of the active bounce to the audio engine, which starts it, reports its
     * progress and completes it. The engine is a separate program; without a connection to it the
     * stage ends as failed.
     */
    public void renderStage(final BounceStage stage) {
        stage.start();
        if (!isEngineConnected()) {
            stage.complete(false, "The audio engine is not connected", null);
            return;
        }
        stage.setProgress(1.0);
        stage.complete(true, null, stage.getSources());
    }

    /** The edit that groups the project's changes into one undo step. */
    private final com.drarovan.ramona.core.EditTransaction transactions = new com.drarovan.ramona.core.EditTransaction();

    @Override
    public com.drarovan.ramona.core.EditTransaction getTransactions() {
        return transactions;
    }

    /** The holder of the project's tracks: the project itself. */
    public Project getTrackHub() {
        return this;
    }

    private final ValueCell noteColorMode = new ValueCell(NoteColorMode.CLIP);

    /** How the project's notes are coloured (a NoteColorMode; by clip colour until changed). */
    @Override
    public ValueCell getNoteColorModeSetting() {
        return noteColorMode;
    }

    /** The cue markers of the project: the timeline of its arrangement, which holds them. */
    public ArrangerTimeline getMarkers() {
        return arrangement.getTimeline();
    }

    /** The project's data model: the project holds its own data. */
    @Override
    public ProjectData getDataModel() {
        return this;
    }

    /** The project whose properties are queried: this project. */
    @Override
    public NitroProject getNitroProject() {
        return this;
    }

    private final PreviewRouting previewRouting = new PreviewRouting();

    /** Where the project's file previews are played: the audio session they go to. */
    public PreviewRouting getPreviewRouting() {
        return previewRouting;
    }

    private final Services services = new Services();

    /**
     * The project's services: the library its library tools add entries to (LibraryTrackTool) and
     * the note editors routed notes go to (NoteRouteBuilder), kept by the project.
     */
    public ProjectServices getServices() {
        return services;
    }

    /**
     * The services of the project: its entry library, made on first use, and the note editors that
     * routed notes go to, the one for hosted clips and the one for all others. The editors are
     * project state, set by whoever places them.
     */
    public static final class Services implements ProjectServices {
        private AbstractNoteEditor hostTarget;
        private AbstractNoteEditor defaultTarget;
        private Library library;

        @Override
        public synchronized Library getLibrary() {
            if (library == null) {
                library = new Library();
            }
            return library;
        }

        @Override
        public AbstractNoteEditor getHostTarget() {
            return hostTarget;
        }

        @Override
        public AbstractNoteEditor getDefaultTarget() {
            return defaultTarget;
        }
    }
}
