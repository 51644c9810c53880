package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.io.FileUtils2;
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
import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.core.iface.DeviceChain;
import com.drarovan.flt.document.core.iface.DeviceSlot3;
import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.flt.library.metadata.master.PluginDescriptor;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.ObjectReader;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import com.drarovan.ramona.undo.UndoContext;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import unnamed.Asserts;
import unnamed.AtomObserver;
import unnamed.Attachable;
import unnamed.AudioBusType;
import unnamed.BaseObject;
import unnamed.BitSlotSet;
import unnamed.BooleanValue2;
import unnamed.ByteEncoder;
import unnamed.CacheFile;
import unnamed.Color3;
import unnamed.Completion;
import unnamed.ConnectionAware;
import unnamed.ConnectionGraph;
import unnamed.CoreEditorState;
import unnamed.DocumentContext;
import unnamed.DpiAwareness;
import unnamed.FileUrls;
import unnamed.GraphPass;
import unnamed.IntHashMultiMap;
import unnamed.IntMultiMap;
import unnamed.Labeled2;
import unnamed.LayoutMetrics;
import unnamed.MidiInputPort;
import unnamed.NoteFilter;
import unnamed.NoteFilterSource;
import unnamed.NumberParseException;
import unnamed.ParameterState;
import unnamed.PluginDocument;
import unnamed.PluginEngineCallbacks;
import unnamed.PluginLoadState;
import unnamed.PluginMetadataRegistry;
import unnamed.PluginType;
import unnamed.PluginUiState;
import unnamed.PortFacet;
import unnamed.PortFactory;
import unnamed.PreviewState;
import unnamed.ProgramEntry;
import unnamed.Project;
import unnamed.RemoteControlsPageRef;
import unnamed.RemoteControlsSet;
import unnamed.Scheduler2;
import unnamed.SelectableParameter;
import unnamed.SignalSource;
import unnamed.SlotSet;
import unnamed.SourceSelector2;
import unnamed.StateFileFormat;
import unnamed.TagEntry;
import unnamed.Toggleable2;
import unnamed.Track2;
import unnamed.TrackContainer;
import unnamed.TrackedParameter;
import unnamed.UndoRegistry;
import unnamed.UndoableEdit;
import unnamed.WindowSession;

/**
 * The base of devices that host a plug-in in the audio engine: the hooks of its loading, its buses, chains and programs.
 */
public abstract class PluginDeviceBase extends com.drarovan.ramona.core.Group {
    public String getDisplayName() {
        return null;
    }

    public void read(ObjectReader reader) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    }

    public void copyFrom(Group group) {
    }

    protected DeviceTypeInfo getTypeInfo() {
        return null;
    }

    protected CoreEditorState getEditorState() {
        return null;
    }

    protected OutputChainList createOutputChains() {
        return null;
    }

    protected OutputFx createOutputFx() {
        return null;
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

    public boolean ownsObject(Group ramonaGroup) {
        return false;
    }

    public DeviceSlot3 getDeviceSlot() {
        return null;
    }

    protected Attachable createAttachable() {
        return null;
    }

    protected void setPluginPath(String plugName) {
    }

    protected void onStateFileNameChanged(String fileName) {
    }

    protected void setMidiInputCount(int count) {
    }

    protected void setMidiOutputCount(int count) {
    }

    protected void setReady(boolean state) {
    }

    public void onEngineConnected(Project prj) {
    }

    protected void onPluginLoaded(int pluginPtr) {
    }

    protected void onPluginLoadFailed(int pluginPtr, String failureValue) {
    }

    protected void onPluginCrashed(int pluginPtr) {
    }

    protected void onProjectLocationChanged(Project project, AtomObserver atomObserver, Group group) {
    }

    protected void onLoadStateChanged(PluginLoadState state) {
    }

    public void onStateSaveError(int pluginPtr, String stateFile) {
    }

    protected void onProgramLoaded(int pluginPtr, String latencyStr) {
    }

    protected void onProgramLoadFailed(int pluginId, String text) {
    }

    public void onStateSaved(int pluginPtr, String stateFile) {
    }

    protected void onChainActivated() {
    }

    protected void onCloseRequested() {
    }

    protected void loadProgram(String name) {
    }

    public void saveState(File file, Completion callback) {
    }

    public void onEngineDisconnected(Project project) {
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

    public void onDetached() {
    }

    protected void onAddedToProject(Project project) {
    }

    protected void onRemovedFromProject(Project project, boolean isPluginPtr) {
    }

    protected void onParameterValueChanged() {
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

    protected void setSelectedProgram(ProgramSlot slot) {
    }

    public String getKey() {
        return null;
    }

    public void collectProperties(boolean toParent, Map destination) {
    }

    public NamedValue lookup(String path) throws InvalidPresetIdentifierException {
        return null;
    }

    protected void onLatencyReported(int id) {
    }

    protected void onProcessingChanged(boolean isPresetLoaded) {
    }

    protected void onTailLengthChanged(int targetId) {
    }

    public void remapParameters(ConnectionGraph group, int startPos, int endPos) {
    }

    protected void setWindowVisible(boolean visible) {
    }

    protected void onWindowClosed() {
    }

    protected void onWindowResized(int width, int height) {
    }

    protected void onWindowMoved(int x, int y, boolean hasPosition) {
    }

    public void visitDevices(Consumer callback) {
    }

    public void visitNestedDevices(Consumer callback) {
    }

    public BaseObject buildConnections(ConnectionGraph socketPool, BaseObject connectionProvider, GraphPass rootTag) {
        return null;
    }

    protected void reportMisbehaviour(String badThingDescription) {
    }

    public void checkInvariants() throws InvariantFailedException {
    }

    protected void onLoadStateChanging(PluginLoadState state) {
    }

    protected void onActiveChanged(boolean triggerLevel) {
    }

    public void configureChains(ChainList connectivity) {
    }

    public PortFacet getType() {
        return null;
    }

    public void refresh() {
    }

    protected void onPluginUnloaded(int pluginPtr) {
    }

    protected void onPluginUnloadFailed(int pluginPtr, String message) {
    }

    public void setLocationUri(String uri) {
    }

    protected RemoteControlsSupport getRemoteControlsSupport() {
        return null;
    }

    protected void onRemoteControlsData(byte[] contents) {
    }

    protected void selectRemoteControlsPage(int index) {
    }

    public TrackContainer getTrackContainer() {
        return null;
    }

    public ChainDevice getDeviceNode() {
        return null;
    }
}
