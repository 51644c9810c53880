package unnamed;

import com.drarovan.ramona.core.ParameterHandle;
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
import com.drarovan.flt.document.core.iface.GroupChild;
import com.drarovan.flt.document.core.iface.ParameterTarget;
import com.drarovan.flt.document.core.iface.TrackContainer;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboardContent;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.master.device.Device;
import com.drarovan.flt.document.core.iface.DeviceChain;
import com.drarovan.flt.document.core.master.device.DeviceComponent;
import com.drarovan.flt.document.core.master.device.DeviceModule;
import com.drarovan.flt.document.core.master.device.DeviceNode;
import com.drarovan.flt.document.core.master.device.DeviceOwner;
import com.drarovan.flt.document.core.master.device.DeviceWindow;
import com.drarovan.flt.document.core.master.device.PendingMapping;
import com.drarovan.flt.document.core.master.device.PropertyBag;
import com.drarovan.flt.document.core.master.device.WindowedDevice;
import com.drarovan.flt.packaging.core.BuiltinDeviceIds;
import com.drarovan.ramona.core.ChangeCollector;
import com.drarovan.ramona.core.CloneMode;
import com.drarovan.ramona.core.DisplayContext;
import com.drarovan.ramona.core.DocumentSession;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Traversal;
import com.drarovan.ramona.core.UndoableAction;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.DocumentReader;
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
import com.drarovan.ramona.undo.UndoState;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Base of tracks: their name, index, content type, playback and arm state, folding and automation lanes, with a hook for each change.
 */
public abstract class TrackBase extends Group {

    protected String name;
    protected int index;
    protected TrackContentType contentType;
    protected PlaybackState playbackState;
    protected boolean armed;
    protected boolean expanded;
    protected boolean folded;
    protected boolean releasePending;
    protected final List<AutomationLane> automationLanes = new ArrayList<>();

    public abstract SignalType getOutputSignalType();

    public abstract SignalType getInputSignalType();

    public abstract Track2 asTrack();

    public abstract String getTypeName();

    public abstract void onAttached(Prj project);

    public abstract void onDetached(Prj project);

    public abstract boolean canBeDeleted();

    public abstract boolean canBeMoved();

    public abstract boolean canRecordNow(boolean force);

    public boolean isRecordReady() {
        return armed;
    }

    public abstract TrackHeader getHeader();

    public abstract ReadableValue getSendKeyValue();

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public abstract boolean acceptsChange(ChangeContext context);

    protected abstract void onInserted(Prj project, InsertContext context, Group source);

    protected void onAddedTo(Prj project) {
    }

    protected void onRemovedFrom(Prj project, boolean permanently) {
    }

    protected void onNameChanged(String name) {
    }

    protected void onAppearanceChanged(Appearance appearance) {
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    protected void onRecordModeChanged(boolean enabled) {
    }


    public void onCreated() {
    }

    public void afterCopyFrom(Group source) {
    }

    public void afterRead(DocumentReader reader) {
    }

    protected void onAvailabilityChanged(boolean available) {
    }

    public abstract boolean lacksAudio();

    public abstract boolean lacksNotes();

    public void onStructureChanged() {
    }

    public abstract String getDisplayName();

    protected void onCueChanged(boolean cue) {
    }

    protected void changeContentType(TrackContentType type) {
        if (this.contentType != type) {
            this.contentType = type;
            onContentTypeChanged(type);
        }
    }

    protected void onContentTypeChanged(TrackContentType type) {
    }

    public abstract void moveDevice(SignalGraphBuilder graph, int column, int row);

    public boolean isOwnedPart(Group part) {
        for (Group g = part; g != null; g = g.getParent()) {
            if (g == this) {
                return true;
            }
        }
        return false;
    }

    protected abstract TimingSettings createTimingSettings();

    protected abstract TrackTimeline createTimeline();

    protected abstract DeviceChain createDeviceChain();

    protected abstract MeterSettings createMeterSettings();

    public abstract void resetLaunchState();

    public abstract void stop();

    protected void setPlaybackState(PlaybackState state) {
        this.playbackState = state;
    }

    protected void onPlayingClipChanged(ClipModel clip) {
    }

    protected void onQueuedClipChanged(ClipModel clip) {
    }

    public abstract void launchClip(ClipModel clip);

    protected abstract void queueClip(ClipModel clip);

    protected abstract void onReleasePendingRequested(boolean pending);

    protected abstract void onReturnPendingRequested(boolean pending);

    public abstract void requestStopAll();

    public abstract void stopNow();

    public abstract void stopQuantized();

    protected abstract SlotList createSlotList();

    public abstract TrackContainer getContainer();

    public abstract void moveTo(TrackContainer container, ChangeContext context);

    public abstract void addObjects(List objects);

    public abstract void removeObjects(List objects);

    public abstract void pasteClips(List clips, int index, boolean replace);

    public abstract void pasteSlots(List clips, int index, boolean replace, PasteContext context);

    protected abstract void placeClipInSlot(Clip clip, int slotIndex, boolean copy, boolean select, MoveOptions options);

    protected abstract SendSettings createSendSettings();

    protected abstract NoteSettings createNoteSettings();

    protected abstract ExpressionSettings createExpressionSettings();

    protected abstract InputRouting createInputRouting();

    protected abstract OutputRouting createOutputRouting();

    protected abstract AudioPort createAudioInput();

    protected abstract NotePort createNoteInput();

    protected abstract CrossfadeSettings createCrossfadeSettings();

    protected abstract MidiSettings createMidiSettings();

    protected abstract TrackMeters createMeters();

    protected abstract OutputPort createAudioOutput();

    protected abstract RoutingNode createRoutingNode();

    protected abstract ClipDefaults createClipDefaults();

    protected abstract LauncherSettings createLauncherSettings();

    public abstract void deleteAutomationForDevice(DeviceRef device);

    public abstract boolean hasAutomationForDevice(DeviceRef device);

    public abstract void refreshAutomatedParameters();

    protected void onArmRequested(boolean arm) {
        if (this.armed != arm) {
            this.armed = arm;
            onArmedChanged(arm);
        }
    }

    protected void onArmedChanged(boolean armed) {
    }

    protected abstract void onParameterRemoved(Parameter parameter);

    public abstract void onLoopChanged(double start, double end);

    public abstract void onTimeSelectionChanged(double start, double end);

    public abstract void onParameterTouched(Parameter parameter);

    public abstract void showFocusedAutomation();

    protected abstract void insertAutomationPoint(AutomationTarget target, double time, double value, double curve, AutomationWriteContext context);

    protected abstract void recordAutomationPoint(AutomationTarget target, double time, double value, double curve, AutomationWriteContext context);

    protected abstract void writeArrangementAutomation(AutomationTarget target, double[] sampleValue, double[] textValue, double[] curves, AutomationWriteContext context);

    protected abstract void recordArrangementAutomation(AutomationTarget target, double[] times, double[] values, double[] curves, AutomationWriteContext context);

    protected abstract void recordClipAutomationPoint(AutomationTarget target, AutomationMode mode, ClipModel clip, double time, double value, double curve);

    protected abstract void insertClipAutomationPoint(AutomationTarget target, AutomationMode mode, ClipModel clip, double time, double value, double curve, WriteMode writeMode);

    protected abstract void writeClipAutomation(AutomationTarget target, AutomationMode mode, ClipModel clip, double[] times, double[] values, double[] curves, WriteMode writeMode);

    protected abstract void recordClipAutomation(AutomationTarget target, AutomationMode mode, ClipModel clip, double[] times, double[] values, double[] curves);

    protected abstract void copyTrackAutomationToClip(ClipModel clip, AutomationTarget target);

    public abstract boolean supportsAutomation();

    protected abstract void clearClipAutomationRange(ClipModel clip, AutomationTarget target, AutomationMode mode, double start, double end);

    protected abstract void removeClipAutomationRange(ClipModel clip, AutomationTarget target, AutomationMode mode, double start, double end);

    public void addLaneAt(AutomationLane lane, int index) {
        automationLanes.add(index, lane);
    }

    protected abstract void addAutomationLane(AutomationTarget target, AutomationMode mode);

    protected abstract void addMidiAutomationLane(int channel, MidiControlType type, int number);

    public void removeLane(AutomationLane lane, boolean notify) {
        final int index = automationLanes.indexOf(lane);
        if (index >= 0) {
            detachLane(lane, index, notify);
        }
    }

    protected void detachLane(AutomationLane lane, int index, boolean notify) {
        automationLanes.remove(index);
    }

    protected abstract AutomationSettings createAutomationSettings();

    protected abstract TrackFolding createFolding();

    protected void applyName(String name) {
        if (!Objects.equals(this.name, name)) {
            this.name = name;
            onNameChanged(name);
        }
    }

    public abstract int getSlotListSize();

    protected abstract AutomationLane findLaneForParameter(ParameterRef parameter);

    protected abstract AutomationLane findLane(AutomationTarget target);

    public abstract TrackTypeInfo getTrackType();

    public abstract void collectOwnedObjects(List objects);

    public abstract void activateSlot(int index);

    public abstract void refreshDisplayStates();

    protected void onPropertyChanged(Object key, Object value, Group source) {
    }

    public abstract List getSlotList();

    protected abstract void insertSlot(int index, GroupTrack group);

    protected abstract void collectSlotInsertion(ChangeCollector changes);

    protected abstract void reorderSlots(int[] indices, int target);

    protected abstract void duplicateSlots(int[] indices, int target);

    protected abstract void collectSlotReorder(ChangeCollector changes, int[] indices, int target);

    public abstract void forEachTrack(Consumer consumer);

    public abstract Stream tracks();

    public abstract boolean hasLaunchedClip();

    public abstract void copyLaunchedClipTo(int index);

    public abstract boolean isSlotEmpty(int index);

    public abstract int getLaunchedSlotIndex();

    public abstract int getPlayingSlotIndex();

    public List getSlotsAt(int[] indices) {
        final List slots = getSlotList();
        final List result = new ArrayList(indices.length);
        for (final int index : indices) {
            result.add(slots.get(index));
        }
        return result;
    }

    protected abstract void removeSlots(int[] indices);

    public abstract int getSlotCount();

    public abstract void addSlots(int count);

    public abstract void removeLastSlots(int count);

    public abstract void insertDevices(List devices, boolean copy, boolean select, boolean fromUser);

    public abstract void removeDevices(List devices, boolean copy, boolean select, boolean fromUser);

    public abstract GraphNode buildGraph(SignalGraphBuilder graph, GraphNode parentNode, GraphPass pass);

    public abstract void clearDevices();

    public abstract void collectDevices(Set devices);

    public abstract int getArrangementClipCount();

    protected abstract void toggleArm();

    protected abstract void toggleExclusiveArm();

    public abstract void resetMixer();

    public void setReleasePending(boolean pending) {
        this.releasePending = pending;
    }

    protected void onMuteChanged(boolean muted) {
    }

    public abstract NoteClip createNoteClip(double start, double length);

    public abstract AudioClip createAudioClip(double start, double length);

    protected abstract void writeParameterValue(NumericParameter parameter, double beatTime, double value, ValueUnit unit);

    protected abstract void writeBooleanValue(BooleanParameter parameter, double beatTime, boolean value);

    protected abstract void writeMidiControlValue(MidiControl control, double beatTime, double value);

    protected abstract void onParameterSelected(Parameter parameter);

    public abstract InputRouting findInputRouting();

    public abstract NumericParameter findParameterByLabel(String label);

    protected void setFolded(boolean folded) {
        this.folded = folded;
    }

    public abstract PasteResult paste(TrackClipboardContent content, TrackHeaderInsertionPoint point, PasteOptions options);

    public abstract boolean isAutomationShown();

    public abstract void setAutomationShown(boolean shown);

    public abstract boolean isAllAutomationShown();

    public abstract void setAllAutomationShown(boolean shown);

    public void checkInvariants() throws InvariantFailedException {
        if (index < 0) {
            throw new InvariantFailedException("Track index is negative: " + index);
        }
    }

    public void setIndex(int index) {
        if (this.index != index) {
            this.index = index;
            onIndexChanged(index);
        }
    }

    protected void onIndexChanged(int index) {
    }

    public abstract ParameterHandle findParameter(String label);

    public abstract InputRoutingInfo getInputRoutingInfo();

    public abstract AudioClipModel addAudioClip(double start, double length);

    public abstract NoteClipModel addNoteClip(double start, double length);

    public abstract TrackMember asMember();

    public abstract SlotModel getSlotModel(int index);

    public abstract SlotItem getSlotItem(int index);

    public abstract SlotItem getSlotItemByIndex(int index);

    public abstract SlotItem getLauncherSlotItem(int index);

    public abstract ClipLaneModel getClipLaneModel();

    public abstract ClipTrack getClipTrack();

    protected abstract DisplayState createDisplayState();
}
