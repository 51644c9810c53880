/*
 * Keeps the document side of a device that hosts a plug-in: its identity, the path and state file
 * it loads from, its load state, audio and MIDI bus counts, parameters laid out in pages,
 * programs, and lazily created output chains, effects and remote controls. Requests go out through
 * the send methods, which log through toEngine; sendLoadPlugin also schedules a failure reply
 * while the state is still LOADING. Replies arrive through the on hooks, which are empty here for
 * subclasses to fill. setLoadState moves the load state, the unloading and active flags and the
 * listeners together, while addParameter, removeParameter and the pages keep the parameter list,
 * its selection and its layout in step.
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
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import unnamed.Asserts;
import unnamed.AtomObserver;
import unnamed.Attachable;
import unnamed.BaseObject;
import unnamed.Completion;
import unnamed.ConnectionGraph;
import unnamed.CoreEditorState;
import unnamed.DeviceTypeInfo;
import unnamed.GraphPass;
import unnamed.Labeled2;
import unnamed.MidiInputPort;
import unnamed.ParameterState;
import unnamed.PluginLoadState;
import unnamed.PortFacet;
import unnamed.Project;
import unnamed.SelectableParameter;
import unnamed.SourceSelector2;
import unnamed.ThreadBoundRunner;
import unnamed.Toggleable2;
import unnamed.TrackContainer;
import com.drarovan.flt.document.core.iface.DeviceSlot3;
import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.undo.Transaction;
import com.drarovan.ramona.undo.UndoManager;

/**
 * The base of devices that host a plug-in in the audio engine: the plug-in's identity and state file, its load
 * state, buses, parameters, programs and output chains, and the hooks the engine's replies arrive through.
 * <p>
 * The audio engine that hosts the plug-ins is not part of this program (stand-in): the requests to it
 * ({@code send...}) are logged and dropped, and its replies come in through the {@code on...} hooks.
 */
public abstract class PluginDeviceBase extends Group {
    /** Note output modes handed to the chain device. */
    public static final int NOTE_OUTPUT_NONE = 0;
    /**
     * getNoteOutputMode reports this while MIDI output is enabled and NOTE_OUTPUT_NONE otherwise;
     * the MIDI output count plays no part in it.
     */
    public static final int NOTE_OUTPUT_MIDI = 1;

    /**
     * Starts at NOT_LOADED. setLoadState derives unloading and active from it on each change.
     */
    protected PluginLoadState loadState = PluginLoadState.NOT_LOADED;
    /**
     * Serves as the plug-in key and, through its last path element, as the plug-in id. Its setter
     * turns null into an empty string.
     */
    protected String pluginPath = "";
    /**
     * setStateFileName fires onStateFileNameChanged when this value actually changes.
     */
    protected String stateFileName = "";
    /**
     * What getPluginState returns; setStateFilePath changes it without firing any hook.
     */
    protected String stateFilePath = "";
    protected boolean scanOnLoad;
    protected boolean unloading;
    protected boolean active;
    protected boolean windowOpen;
    /**
     * Starts true, so windows are allowed until a subclass clears it.
     */
    protected boolean hasEditor = true;
    protected int midiInputCount;
    protected int midiOutputCount;
    protected MidiInputPort midiInput;
    /**
     * Created on the first getOutputChains call through createOutputChains.
     */
    protected OutputChainList outputChains;
    protected final ChainList inputSection = new ChainList();
    protected AutomatableParameter selectedParameter;
    /**
     * Rebuilt from this device's parameter list each time notifyParametersReady runs.
     */
    protected final ParameterPages parameterLayout = new ParameterPages(this);

    private PortFacet deviceType;
    private String pluginName = "";
    private String vendor = "";
    private String version = "";
    private String subcategory = "";
    private String uri = "";
    private Object pluginType;
    private Object categories;
    private final List<String> tags = new ArrayList<>();
    private boolean initialized;
    private boolean ready;
    private boolean stateModified;
    private boolean savingState;
    private boolean busy;
    private boolean processing;
    private String loadError = "";
    private int latency;
    private int tailLength;
    /**
     * Derived from tailLength by updateTail.
     */
    private boolean tailing;
    private int remapOffset;
    /**
     * Counts toward getAudioInputCount only while audioInputEnabled is set; outputCount pairs with
     * audioOutputEnabled the same way.
     */
    private int inputCount;
    private int outputCount;
    private boolean audioInputEnabled;
    private boolean audioOutputEnabled;
    private boolean midiInputEnabled;
    private boolean midiOutputEnabled;
    /**
     * Created on the first getOutputFx call.
     */
    private OutputFx outputFx;
    private SidechainInput sidechainInput;
    /**
     * Filled on the first getRemoteControls call.
     */
    private RemoteControlsSupport remoteControls;
    private final List<OutputChannelLayout> outputLayouts = new ArrayList<>();
    private final List<AutomatableParameter> parameters = new ArrayList<>();
    /**
     * Held in the order they were added until clearPendingParameterStates empties the list.
     */
    private final List<ParameterState> pendingParameterStates = new ArrayList<>();
    private final List<ProgramSlot> programs = new ArrayList<>();
    private ProgramSlot selectedProgram;
    private Labeled2 currentProgram;
    private int currentProgramIndex;
    private boolean hasPrograms;
    /**
     * Each listener receives the new PluginLoadState after the hooks have run.
     */
    private final List<Consumer> loadStateListeners = new ArrayList<>();
    /**
     * The transaction beginEdit opened. It is null when none is open, or when the undo manager was
     * already recording at beginEdit.
     */
    private Transaction edit;
    /**
     * Created on the first getUiRunner call.
     */
    private ThreadBoundRunner uiRunner;

    public String getDisplayName() {
        return pluginName;
    }

    /** Takes over the plug-in's identity and stored state from another device of the same kind. */
    public void copyFrom(Group group) {
        // Throws ClassCastException when the group is not a PluginDeviceBase. Identity, location,
        // state file names, the initialized flag and MIDI counts are copied; load state,
        // parameters, programs and audio bus settings are not.
        final PluginDeviceBase other = (PluginDeviceBase) group;
        deviceType = other.deviceType;
        pluginName = other.pluginName;
        vendor = other.vendor;
        version = other.version;
        subcategory = other.subcategory;
        uri = other.uri;
        pluginType = other.pluginType;
        categories = other.categories;
        // The tags list is final, so it is cleared and refilled, and the two devices keep separate
        // lists.
        tags.clear();
        tags.addAll(other.tags);
        initialized = other.initialized;
        pluginPath = other.pluginPath;
        stateFileName = other.stateFileName;
        stateFilePath = other.stateFilePath;
        midiInputCount = other.midiInputCount;
        midiOutputCount = other.midiOutputCount;
    }

    protected abstract DeviceTypeInfo getTypeInfo();

    protected abstract CoreEditorState getEditorState();

    protected abstract OutputChainList createOutputChains();

    protected abstract OutputFx createOutputFx();

    protected abstract Attachable createAttachable();

    protected abstract RemoteControlsSupport getRemoteControlsSupport();

    public abstract DeviceSlot3 getDeviceSlot();

    // Identity of the plug-in

    public Project getProject() {
        // May be null. notifyChanged and undoKey both handle that case.
        return findAncestor(Project.class);
    }

    public boolean belongsTo(Project project) {
        // A null project never matches, even for a device that has no project itself.
        return project != null && getProject() == project;
    }

    protected void setPluginInfo(PortFacet deviceType, String name, String vendor, String path) {
        this.deviceType = deviceType;
        // Goes through the setters, so a null name, vendor or path is stored as an empty string.
        setPluginName(name);
        setVendor(vendor);
        setPluginPath(path);
    }

    public PortFacet getDeviceType() {
        return deviceType;
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String name) {
        pluginName = name != null ? name : "";
    }

    public String getName() {
        return getDisplayName();
    }

    /** The key the load queue and the state repository know the plug-in by: the file it is loaded from. */
    public String getPluginKey() {
        return pluginPath;
    }

    /** The id of the plug-in, as its path names it. */
    public String getPluginId() {
        // Keeps only the last element of the path: for a path ending in Synth.vst3, the id is
        // Synth.vst3. An empty path gives an empty id.
        return new File(pluginPath).getName();
    }

    /** The stored state the plug-in is loaded with. */
    public String getPluginState() {
        return stateFilePath;
    }

    /** The device's entry as device lists show it: its plug-in id, name, vendor, version and subcategory. */
    public unnamed.DeviceEntry toModel() {
        // The anonymous entry reads the fields on each call, so later changes to subcategory,
        // vendor, version, name or path show through it.
        return new unnamed.DeviceEntry() {
            @Override
            public String getCategory() {
                return subcategory;
            }

            @Override
            public String getId() {
                return getPluginId();
            }

            @Override
            public String getName() {
                return getPluginName();
            }

            @Override
            public String getVendor() {
                return vendor;
            }

            @Override
            public String getVersion() {
                return version;
            }
        };
    }

    public void setVendor(String vendor) {
        this.vendor = vendor != null ? vendor : "";
    }

    public void setVersion(String version) {
        this.version = version != null ? version : "";
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory != null ? subcategory : "";
    }

    public void setCategories(Object categories) {
        this.categories = categories;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setUri(String uri) {
        this.uri = uri != null ? uri : "";
    }

    public void setPluginType(Object pluginType) {
        this.pluginType = pluginType;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /** Sets where the plug-in is loaded from. */
    public void setLocation(String location) {
        setPluginPath(location);
    }

    /** Sets where the plug-in is loaded from: the path of the file at the location. */
    public void setLocation(com.drarovan.flt.document.file.LocalFileLocation location) {
        // A null location, or one without a file, resets the path to an empty string.
        setPluginPath(location != null && location.getFile() != null ? location.getFile().getPath() : null);
    }

    protected void setPluginPath(String plugName) {
        pluginPath = plugName != null ? plugName : "";
    }

    /** Whether the plug-in can be loaded only when it is first used; plug-in formats that can say so override this. */
    public boolean supportsDeferredLoad() {
        return false;
    }

    // State file

    public void setStateFileName(String fileName) {
        // Null and the empty string are treated as the same name.
        final String name = fileName != null ? fileName : "";
        // The hook fires only on a real change, so setting the current name again, or null while
        // the name is empty, fires nothing.
        if (!name.equals(stateFileName)) {
            stateFileName = name;
            onStateFileNameChanged(name);
        }
    }

    public void setStateFilePath(String path) {
        stateFilePath = path != null ? path : "";
    }

    /** The state file's name relative to the folder of plug-in states, or "" when there is none. */
    protected String getRelativeStateFile() {
        return stateFileName;
    }

    protected void onStateFileNameChanged(String fileName) {
    }

    public void setStateModified(boolean modified) {
        stateModified = modified;
    }

    /** Whether the plug-in has changed its state since the state file was written. */
    public boolean hasUnsavedState() {
        return stateModified;
    }

    public boolean isSavingState() {
        return savingState;
    }

    public void setSavingState(boolean saving) {
        savingState = saving;
    }

    // Load state

    public PluginLoadState getLoadState() {
        return loadState;
    }

    /**
     * Moves to the new load state: onLoadStateChanging hears the new state first, then the state is set and
     * onLoadStateChanged hears the one before; load state listeners hear the new state last.
     */
    protected void setLoadState(PluginLoadState state) {
        // Null states are rejected when assertions are enabled.
        assert Asserts.check(state != null);
        // Moving to the current state runs no hook and notifies no listener.
        if (state == loadState) {
            return;
        }
        // loadState still holds the old value here, so the hook can compare the two states.
        onLoadStateChanging(state);
        final PluginLoadState previous = loadState;
        loadState = state;
        // active is true only for LOADED and unloading only for UNLOADING; every other state
        // clears both.
        unloading = state == PluginLoadState.UNLOADING;
        final boolean nowActive = state == PluginLoadState.LOADED;
        // onActiveChanged fires only when active flips. NOT_LOADED to LOADING fires nothing,
        // LOADING to LOADED fires true, and LOADED to UNLOADING fires false.
        if (nowActive != active) {
            active = nowActive;
            onActiveChanged(nowActive);
        }
        // The new state is already in loadState, so the hook receives the previous one.
        onLoadStateChanged(previous);
        // A copy is iterated, so a listener may add or remove listeners while being notified.
        for (final Consumer listener : new ArrayList<>(loadStateListeners)) {
            listener.accept(state);
        }
    }

    public void addLoadStateListener(Consumer listener) {
        loadStateListeners.add(listener);
    }

    public void removeLoadStateListener(Consumer listener) {
        loadStateListeners.remove(listener);
    }

    protected void onLoadStateChanging(PluginLoadState state) {
    }

    protected void onLoadStateChanged(PluginLoadState state) {
    }

    protected void onActiveChanged(boolean triggerLevel) {
    }

    public void setLoadError(String error) {
        loadError = error != null ? error : "";
    }

    public String getLoadError() {
        return loadError;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    protected void setReady(boolean state) {
        ready = state;
    }

    public void setLatency(int latency) {
        this.latency = latency;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    protected void onTailLengthChanged(int length) {
        // Only stores the length; tailing stays as it was until updateTail runs.
        tailLength = length;
    }

    /** Keeps whether the plug-in rings on after its input stops in step with the tail it reported. */
    protected void updateTail() {
        // Example: a tail going from 0 to 512 sets tailing and marks the project modified, while
        // 512 to 256 changes nothing.
        final boolean nowTailing = tailLength > 0;
        if (nowTailing != tailing) {
            tailing = nowTailing;
            notifyChanged();
        }
    }

    public void setRemapOffset(int offset) {
        remapOffset = offset;
    }

    // Threads and notification

    public boolean isInMainThread() {
        return isValidThread();
    }

    public boolean isWritable() {
        return isAccessible();
    }

    public ProcessorLookup getProcessorLookup() {
        return getLookup();
    }

    /** Runs the task later on the device's thread, or at once when the device runs in no lookup. */
    protected void invokeLater(Runnable task) {
        // Without a lookup, the task runs synchronously on the caller's thread before this method
        // returns.
        final ProcessorLookup lookup = getProcessorLookup();
        if (lookup != null) {
            lookup.postLater(task);
        } else {
            task.run();
        }
    }

    /** Runs work for the device on the thread that owns it. */
    public ThreadBoundRunner getUiRunner() {
        if (uiRunner == null) {
            uiRunner = new DeviceThreadRunner(this);
        }
        return uiRunner;
    }

    /** Marks the project changed, as the device's stored state has. */
    protected void notifyChanged() {
        // A device outside any project marks nothing.
        final Project project = getProject();
        if (project != null) {
            project.markModified();
        }
    }

    /** The plug-in has reported all its parameters: the pages of parameters follow them. */
    protected void notifyParametersReady() {
        // Rebuilds the pages from the current parameter list, visibility and pinning.
        parameterLayout.refresh();
    }

    public void beginEdit(String label) {
        final UndoManager manager = UndoManager.forObject(undoKey());
        // A transaction opens only when the manager is not already recording, so a nested
        // beginEdit joins the outer edit, and endEdit closes only a transaction this device
        // opened.
        if (!manager.isRecording()) {
            edit = new Transaction(manager, label);
            manager.begin(edit);
        }
    }

    public void endEdit() {
        if (edit != null) {
            // edit is cleared after closing, so a second endEdit does nothing.
            edit.close();
            edit = null;
        }
    }

    private Object undoKey() {
        final Project project = getProject();
        // Edits are grouped per project, or per device when the device has no project.
        return project != null ? (Object) project : this;
    }

    // Buses

    public void setInputCount(int count) {
        inputCount = count;
    }

    public void setOutputCount(int count) {
        outputCount = count;
    }

    public void setAudioInputEnabled(boolean enabled) {
        audioInputEnabled = enabled;
    }

    public void setAudioOutputEnabled(boolean enabled) {
        audioOutputEnabled = enabled;
    }

    public int getAudioInputCount() {
        // Example: with inputCount 2 and audio input disabled, this reports 0.
        return audioInputEnabled ? inputCount : 0;
    }

    public int getAudioOutputCount() {
        return audioOutputEnabled ? outputCount : 0;
    }

    protected void setMidiInputCount(int count) {
        midiInputCount = count;
    }

    protected void setMidiOutputCount(int count) {
        midiOutputCount = count;
    }

    public void setMidiInputEnabled(boolean enabled) {
        midiInputEnabled = enabled;
    }

    public void setMidiOutputEnabled(boolean enabled) {
        midiOutputEnabled = enabled;
    }

    public boolean acceptsNotes() {
        // Follows only the enabled flag, not midiInputCount.
        return midiInputEnabled;
    }

    public int getNoteOutputMode() {
        return midiOutputEnabled ? NOTE_OUTPUT_MIDI : NOTE_OUTPUT_NONE;
    }

    public MidiInputPort getMidiInput() {
        return midiInput;
    }

    public void setMidiInput(MidiInputPort port) {
        midiInput = port;
    }

    public SidechainInput getSidechainInput() {
        return sidechainInput;
    }

    public void addOutputLayout(OutputChannelLayout layout) {
        outputLayouts.add(layout);
    }

    public void clearOutputLayouts() {
        outputLayouts.clear();
    }

    public List<OutputChannelLayout> getOutputLayouts() {
        return outputLayouts;
    }

    public OutputChainList getOutputChains() {
        // If createOutputChains returns null, it is asked again on the next call.
        if (outputChains == null) {
            outputChains = createOutputChains();
        }
        return outputChains;
    }

    /** The chains that hold the devices the plug-in's outputs feed. */
    public ChainList getPluginSlots() {
        // The same object as getOutputChains, handed out as a ChainList.
        return getOutputChains();
    }

    public OutputFx getOutputFx() {
        if (outputFx == null) {
            outputFx = createOutputFx();
        }
        return outputFx;
    }

    protected void setIoConfiguration(int inputRange, int outputRange, int numAudioInputs, int numAudioOutputs) {
    }

    protected void addInputBus(String name, int[] intIds) {
    }

    protected void addOutputBus(String name, int[] audioChannelIds) {
    }

    protected void onIoConfigured() {
    }

    public void addMissingOutputChains() {
    }

    public void insertInto(DeviceSlot3 deviceSlot3, Toggleable2 preset) {
    }

    public void addEntries(List targets) {
    }

    public void removeEntries(List targets) {
    }

    public void clearEntries() {
    }

    public void configureChains(ChainList connectivity) {
    }

    /** Whether the group is one of the device's own parts. */
    public boolean ownsObject(Group ramonaGroup) {
        // Null yields false. A direct child of this device, or any entry in the parameter list,
        // counts as owned.
        return ramonaGroup != null && (ramonaGroup.getParent() == this || parameters.contains(ramonaGroup));
    }

    // Parameters

    public List<AutomatableParameter> getParameters() {
        return parameters;
    }

    public int getParameterCount() {
        return parameters.size();
    }

    public AutomatableParameter getParameter(int index) {
        return parameters.get(index);
    }

    /** Appends the parameter, attaching it to the device if it is not yet. */
    public void addParameter(AutomatableParameter param) {
        // Adding a parameter twice is caught only when assertions are enabled; checkInvariants
        // checks the same rule.
        assert Asserts.check(!parameters.contains(param));
        parameters.add(param);
        // A parameter already attached here keeps its attachment; any other is attached under the
        // PARAMETERS key.
        if (param.getParent() != this) {
            param.attach(PARAMETERS, this);
        }
    }

    /** Takes the parameter out of the list; detach also takes it off the device. */
    public void removeParameter(AutomatableParameter param, boolean detach) {
        parameters.remove(param);
        // A removed parameter cannot stay selected.
        if (selectedParameter == param) {
            selectedParameter = null;
        }
        // With detach set, the parameter is taken off the device only if the device is still its
        // parent.
        if (detach && param.getParent() == this) {
            param.attach(null, null);
        }
    }

    public void selectParameter(SelectableParameter param) {
        // Throws ClassCastException for a SelectableParameter that is not an AutomatableParameter.
        selectedParameter = (AutomatableParameter) param;
    }

    /** Brings the state of every parameter up to date with the plug-in. */
    protected void refreshParameters() {
        // Iterates a copy, so refreshState may add or remove parameters without disturbing the
        // loop.
        for (final AutomatableParameter param : new ArrayList<>(parameters)) {
            param.refreshState();
        }
    }

    public List<ParameterState> getPendingParameterStates() {
        return pendingParameterStates;
    }

    public void addPendingParameterState(ParameterState state) {
        pendingParameterStates.add(state);
    }

    public void clearPendingParameterStates() {
        pendingParameterStates.clear();
    }

    public ParameterPages getParameterPages() {
        return parameterLayout;
    }

    public RemoteControlsSupport getRemoteControls() {
        if (remoteControls == null) {
            // A null answer is not kept, so getRemoteControlsSupport is asked again on the next
            // call.
            remoteControls = getRemoteControlsSupport();
        }
        return remoteControls;
    }

    public void remapParameters(ConnectionGraph group, int startPos, int endPos) {
    }

    // Programs

    public int getProgramCount() {
        return programs.size();
    }

    public ProgramSlot getProgram(int index) {
        return programs.get(index);
    }

    public void addProgram(ProgramSlot slot) {
        programs.add(slot);
    }

    /** Takes the program out; clear also forgets it as the current program. */
    public void removeProgram(ProgramSlot slot, boolean clear) {
        programs.remove(slot);
        // Both references are cleared together when the slot is either the selected or the current
        // program. With clear false, they are left as they are.
        if (clear && (selectedProgram == slot || currentProgram == (Object) slot)) {
            selectedProgram = null;
            currentProgram = null;
        }
    }

    public int indexOf(Labeled2 program) {
        // Returns -1 for a program not in the list.
        return programs.indexOf(program);
    }

    public void setCurrentProgram(Labeled2 program) {
        currentProgram = program;
    }

    public void setCurrentProgramIndex(int index) {
        currentProgramIndex = index;
    }

    public void setHasPrograms(boolean hasPrograms) {
        this.hasPrograms = hasPrograms;
    }

    protected void setSelectedProgram(ProgramSlot slot) {
        selectedProgram = slot;
    }

    protected void loadProgram(String name) {
    }

    // Window

    public void setWindowOpen(boolean open) {
        windowOpen = open;
    }

    public boolean isWindowAllowed() {
        return hasEditor;
    }

    protected String getWindowTitle() {
        return getDisplayName();
    }

    protected void setWindowVisible(boolean visible) {
    }

    // Requests to the engine (stand-in: the engine is not part of this program)

    /**
     * The plug-in host is a stand-in that loads no plug-in: it answers each load, in a later turn,
     * that the plug-in could not be loaded.
     */
    protected void sendLoadPlugin(int pluginPtr, String path, boolean scan, boolean dpiAware, String stateFile, String scope, boolean count) {
        // Only logs the request. The reply below is the only response this class produces.
        toEngine("load plug-in " + pluginPtr + " from " + path + " with state " + stateFile + " in scope " + scope);
        // The queued task rechecks loadState when it runs, so a failure is reported only if the
        // device is still LOADING at that moment. A caller that has not moved the state to
        // LOADING, or has left it, gets no reply.
        unnamed.Ui.invokeLater(() -> {
            if (loadState == PluginLoadState.LOADING) {
                onPluginLoadFailed(pluginPtr, "Could not load " + getPluginName());
            }
        });
    }

    protected void sendUnloadPlugin(int pluginPtr) {
        toEngine("unload plug-in " + pluginPtr);
    }

    /** Lets the engine drop a plug-in it could not unload. */
    protected void forgetPlugin(int pluginPtr) {
        toEngine("forget plug-in " + pluginPtr);
    }

    protected void loadStateFile(String path) {
        toEngine("load state " + path + " into " + getPluginName());
    }

    protected void sendSaveState(int pluginPtr, String path) {
        toEngine("save state of plug-in " + pluginPtr + " to " + path);
    }

    protected void sendLoadProgram(int requestId, String name) {
        toEngine("load program " + name + " (request " + requestId + ")");
    }

    protected void sendOpenWindow(long sessionId, boolean visible, String title, boolean hasCustomSize, int width, int height,
        int x, int y, boolean hasPosition, double screenX, double screenY, double screenWidth, double screenHeight, double scale) {
        toEngine("open window " + title + " in session " + sessionId);
    }

    protected void sendCloseWindow() {
        toEngine("close window of " + getPluginName());
    }

    protected void sendNoteRange(int low, int high) {
        toEngine("note range " + low + ".." + high);
    }

    protected void sendTrackInfo(Object trackId, Object color, String name, String uuid) {
        toEngine("track info " + name + " (" + uuid + ")");
    }

    private void toEngine(String request) {
        // Every send method ends here with a debug log line, so none of them changes any state of
        // the device.
        Asserts.LOG.debug("Engine request for " + getPluginName() + ": " + request);
    }

    // Hooks of the engine's replies

    public void onEngineConnected(Project prj) {
    }

    public void onEngineDisconnected(Project project) {
    }

    protected void onPluginLoaded(int pluginPtr) {
    }

    protected void onPluginLoadFailed(int pluginPtr, String failureValue) {
    }

    protected void onPluginCrashed(int pluginPtr) {
    }

    protected void onPluginUnloaded(int pluginPtr) {
    }

    protected void onPluginUnloadFailed(int pluginPtr, String message) {
    }

    protected void onProjectLocationChanged(Project project, AtomObserver atomObserver, Group group) {
    }

    public void onStateSaveError(int pluginPtr, String stateFile) {
    }

    public void onStateSaved(int pluginPtr, String stateFile) {
    }

    protected void onProgramLoaded(int pluginPtr, String latencyStr) {
    }

    protected void onProgramLoadFailed(int pluginId, String text) {
    }

    protected void onProgramCountChanged(int count) {
    }

    protected void onProgramsRefreshed() {
    }

    protected void onProgramNameChanged(int index, String name) {
    }

    protected void onCurrentProgramChanged(int index) {
    }

    protected void onProgramNames(boolean hasPresets, String names) {
    }

    protected void onChainActivated() {
    }

    protected void onCloseRequested() {
    }

    public void saveState(File file, Completion callback) {
    }

    protected void onParameterListBegin(int pluginPtr, int count) {
    }

    protected void onParameterListEnd(int pluginPtr, boolean isEnabled) {
    }

    protected void onParameterNameChanged(int index, String name, String label) {
    }

    protected void onParameterInfo(int pluginPtr, int paramPtr, String paramValue, double unmodulatedValue, String groupName, String name, boolean isAutomatable, String label, String unitLabel, boolean hasRange, boolean isDiscrete, int rangeMin, int rangeMax, double originValue) {
    }

    protected void onParameterTouched(int paramIndex) {
    }

    protected void onParameterReleased(int paramIndex) {
    }

    protected void onParameterValueChanged() {
    }

    protected void onLatencyReported(int id) {
    }

    protected void onProcessingChanged(boolean isPresetLoaded) {
    }

    protected void onWindowClosed() {
    }

    protected void onWindowResized(int width, int height) {
    }

    protected void onWindowMoved(int x, int y, boolean hasPosition) {
    }

    protected void onRemoteControlsData(byte[] contents) {
    }

    protected void selectRemoteControlsPage(int index) {
    }

    public void onDetached() {
    }

    protected void onAddedToProject(Project project) {
    }

    protected void onRemovedFromProject(Project project, boolean isPluginPtr) {
    }

    protected void reportMisbehaviour(String badThingDescription) {
    }

    // Model

    public String getKey() {
        return null;
    }

    public void collectProperties(boolean toParent, Map destination) {
    }

    public NamedValue lookup(String path) throws InvalidPresetIdentifierException {
        return null;
    }

    /** The child of that path segment: the part lookup finds under it. */
    public NamedValue findChild(String name) throws InvalidPresetIdentifierException {
        // lookup returns null here, so findChild does too unless a subclass overrides lookup.
        return lookup(name);
    }

    public void setLocationUri(String uri) {
        setUri(uri);
    }

    public void visitDevices(Consumer callback) {
    }

    public void visitNestedDevices(Consumer callback) {
    }

    /** Adds the device's own nodes to the graph; the base adds none and hands on the node that feeds it. */
    public BaseObject buildConnections(ConnectionGraph socketPool, BaseObject connectionProvider, GraphPass rootTag) {
        // Returning the given provider unchanged lets the next device connect to the same upstream
        // node.
        return connectionProvider;
    }

    public void checkInvariants() throws InvariantFailedException {
        // The first check holds while no code writes null into loadState.
        assert Asserts.check(loadState != null);
        // Comparing against a HashSet of the list finds duplicates by equals. Example: three
        // parameters with one repeated give sizes 3 and 2.
        assert Asserts.check(parameters.size() == new java.util.HashSet<>(parameters).size());
    }

    public PortFacet getType() {
        return deviceType;
    }

    public void refresh() {
    }

    public TrackContainer getTrackContainer() {
        return null;
    }

    /** The chain device the plug-in sits in. */
    public ChainDevice getDeviceNode() {
        return findAncestor(ChainDevice.class);
    }

    /**
     * The key addParameter attaches parameters under.
     */
    private static final String PARAMETERS = "PARAMETERS";

    /**
     * The sidechain input of a plug-in: the selector of the signal it listens to.
     */
    public static class SidechainInput {
        /**
         * Each device's sidechain input gets its own selector.
         */
        private final SourceSelector2 selector = SourceSelector2.create();

        public SourceSelector2 getSelector() {
            return selector;
        }
    }

    /**
     * The device's parameters laid out in pages of eight, in the order the plug-in reports them.
     */
    public static class ParameterPages implements NamedValue {
        /**
         * Number of parameters per page in the layout.
         */
        public static final int PAGE_SIZE = 8;
        private final PluginDeviceBase device;
        private final List<List<AutomatableParameter>> pages = new ArrayList<>();

        ParameterPages(PluginDeviceBase device) {
            this.device = device;
        }

        public String getKey() {
            return "PARAMETER_PAGES";
        }

        @Override
        public String getText() {
            return getKey();
        }

        public int getPageCount() {
            return pages.size();
        }

        public List<AutomatableParameter> getPage(int index) {
            return pages.get(index);
        }

        /** Lays the pages out again from the visible, unpinned parameters. */
        public void refresh() {
            // Pages are rebuilt from scratch on every refresh, so none keep stale entries.
            pages.clear();
            List<AutomatableParameter> page = null;
            for (final AutomatableParameter param : device.getParameters()) {
                // Hidden and pinned parameters are skipped without leaving gaps, and later
                // parameters move up to fill their places.
                if (!param.isVisible() || param.isPinned()) {
                    continue;
                }
                // A page is opened only when a parameter needs it, so there is never an empty
                // trailing page. Example: 20 eligible parameters give pages of 8, 8 and 4, and
                // none gives no pages.
                if (page == null || page.size() == PAGE_SIZE) {
                    page = new ArrayList<>(PAGE_SIZE);
                    pages.add(page);
                }
                page.add(param);
            }
        }
    }

    /** Runs work on the thread that owns the device, through the device's lookup. */
    private static final class DeviceThreadRunner implements ThreadBoundRunner {
        private final PluginDeviceBase device;

        DeviceThreadRunner(PluginDeviceBase device) {
            this.device = device;
        }

        @Override
        public boolean isMainThread() {
            // Delegates to the device's own thread check.
            return device.isInMainThread();
        }

        @Override
        public void postAsync(Runnable runnable) {
            // Starts a new thread for each call instead of using the device's thread or lookup.
            new Thread(runnable, "plug-in device task").start();
        }

        @Override
        public void postOnThread(Runnable runnable) {
            // postOnThread and execute both go through invokeLater, so with no lookup the runnable
            // runs at once on the caller's thread.
            device.invokeLater(runnable);
        }

        public void execute(Runnable runnable) {
            device.invokeLater(runnable);
        }
    }
}
