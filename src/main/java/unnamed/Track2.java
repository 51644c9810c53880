package unnamed;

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
import com.drarovan.flt.document.core.iface.GroupTrack;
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
import com.drarovan.extension.controller.api.MidiOut;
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
import com.drarovan.ramona.core.TrackObserver;
import com.drarovan.flt.prefs.ChannelLayout;

public class Track2 extends TrackBase implements
        NoteNameSource,
        DeviceOwner,
        LauncherSlotOwner,
        AutomationOwner,
        NamedTrack,
        MidiNoteTarget {

    static {
        // Each marker is a fresh Object, so listeners can tell them apart only by identity:
        // onPropertyChanged passes changeMarker with a clip-state change or a launch-state change
        // of a playing clip, and noChangeMarker otherwise.
        noChangeMarker = new Object();
        changeMarker = new Object();
        sharedState = new TrackStateCache();
    }

    // Marker values passed along with change notifications
    public static final Object noChangeMarker;
    public static final Object changeMarker;

    /**
     * Created once in the static block, so every Track2 instance refers to the same cache.
     */
    private static final TrackStateCache sharedState;

    /**
     * True from the moment scheduleTypeRefresh gets a refresh queued until refreshActiveTypes
     * runs; it keeps a burst of clip changes down to one queued refresh.
     */
    private boolean refreshPending;

    /**
     * Set when scheduleDisplayUpdate queues a DisplayUpdateTask and cleared by
     * flushDisplayUpdates, so any number of requests before the flush give one update per display
     * state.
     */
    private boolean listenerAttached;

    /**
     * Nesting depth of beginSuspend and endSuspend; the track counts as suspended while it is
     * above zero, so each begin needs exactly one matching end.
     */
    private int suspendDepth;

    /**
     * Kept in a final field so the same instance that refreshState adds to the title source can
     * later be removed by unregisterListener; each state event refreshes the title.
     */
    private final EventListener suspendHandler = event -> this.onSuspendChange((StateEvent) event);

    /**
     * Added to the input routing in onAddedTo and removed in onRemovedFrom; every routing change
     * re-runs validateArmState, so a track whose input disappears is disarmed.
     */
    private MonitoringListener refreshListener = event -> this.onMonitoringChange((StateEvent) event);
    /**
     * Re-entry guard for automation copies: while set, copyLaneToClip, copyTrackAutomationToClip
     * and syncClipAutomation return at once, so the writes one copy makes cannot trigger another
     * copy in the opposite direction.
     */
    private boolean automationBusy;

    /**
     * Set when scheduleNoteSync defers a syncNotes call and cleared first thing in syncNotes, so
     * at most one deferred sync is queued; checkInvariants expects it clear.
     */
    private boolean notesSyncPending;

    /**
     * Returned by getSendKeyValue; checkInvariants expects it to hold the group's send key on an
     * effect track and to be null on any other kind.
     */
    private final SimpleValue currentValue = new SimpleValue();

    /**
     * The clip features of all timeline and slot clips as last computed by refreshActiveTypes;
     * starts empty for a track with no clips.
     */
    private EnumSet cachedTypes = EnumSet.noneOf(ClipFeature.class);

    /**
     * The order matters: initialize builds the base state and components, and only then does
     * onCreated run refreshState, which needs the ports, title source and launch control in place.
     */
    public static Track2 create() {
        Track2 track = new Track2();
        track.initialize();
        track.onCreated();
        assert Invariants.check(track.isConsistent());
        return track;
    }

    /**
     * Does nothing itself; an instance made here has no components until initialize runs, which is
     * why create() and subclasses call it.
     */
    protected Track2() {
    }

    /**
     * A copy of the track, attached nowhere: a new track of its content type with its name and
     * colour, copies of the devices of its chain, a copy of its clip lane with its clips, and its
     * MIDI atoms with their automation lanes.
     */
    @Override
    public com.drarovan.ramona.core.Group copy(final com.drarovan.ramona.core.CopyMode mode) {
        // create() gives a fully set-up empty track, so the settings below are applied to live
        // components rather than to a bare instance.
        final Track2 copy = Track2.create();
        copy.setContentType(this.getContentType());
        copy.setName(this.getName());
        copy.setColor(this.getColor());
        // The third argument is passed as true; a failure reported to the completion is rethrown
        // as an IllegalStateException naming the source track, so the copy does not return with
        // its chain quietly left partial.
        copy.getDeviceChain().pasteDevices(this.getDeviceChain().getDevices(), 0, true, new Completion() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(final Exception error) {
                throw new IllegalStateException("Could not copy the devices of " + Track2.this.getName(), error);
            }
        });
        // The arrangement clip lane is replaced by a copy of this track's clip lane; launcher slot
        // clips are not touched by this method.
        copy.getTimeline().setClipLane(this.getTimeline().getClipLane().copy());
        // Each atom is re-created on the copy by channel, kind and number through setMidiValue,
        // which gives the copy an atom and an absolute automation lane per atom via
        // addAutomationLane.
        for (final MidiChannelParameter atom : this.getMidiAtoms().getRoot()) {
            copy.setMidiValue(atom.getChannelIndex(), atom.getAutomationType(), atom.getControllerNumber());
        }
        return copy;
    }

    /**
     * initBase must run before setupComponents, since the components are set up on top of the base
     * state; the comment starts as an empty string rather than null.
     */
    protected final void initialize() {
        super.initBase();
        this.setupComponents();
        this.comment = "";
    }

    @Override
    public SignalType getOutputSignalType() {
        // Effect and master tracks always output audio whatever their content; any other kind maps
        // its content type, so a main INSTRUMENT track gets
        // SignalTypes.forContentType(INSTRUMENT).
        TrackKind kind = this.getTrackKind();
        return (kind == TrackKind.EFFECT_TRACK || kind == TrackKind.MASTER_TRACK) ? SignalType.AUDIO : SignalTypes.forContentType(this.getContentType());
    }

    @Override
    public SignalType getInputSignalType() {
        // Every track, whatever its kind or content, takes audio in.
        return SignalType.AUDIO;
    }

    @Override
    public Track2 asTrack() {
        return this;
    }

    public Track2 asClipTrack() {
        return this;
    }

    /**
     * Picks the clip class from the track and seeds its meter from the project's meter map at the
     * clip start.
     */
    public Clip createClip(double start, double length) {
        Clip clip = null;
        // Only a main track with AUDIO content gets an audio clip, whose grid offset is reset to
        // zero beats.
        if ((this.getTrackKind() == TrackKind.MAIN_TRACK) && (this.getContentType() == TrackContentType.AUDIO)) {
            clip = AudioClip.create(start, length);
            clip.getClipProperties().getGrid().setOffset(TimeValue.of(TimeBase.BEATS, 0));
        }
        // Every other case, including a hybrid or instrument main track and any effect or master
        // track, gets a note clip.
        if (clip == null) {
            clip = NoteClip.create(start, length);
        }
        Prj project = this.getProject();
        assert Invariants.check(project != null);
        // Without a project the default meter code is used; the assertion above flags that case in
        // checked runs, but the clip is still built.
        int meter = project != null ? project.getTransport().getMeterMap().meterAt(start) : MeterCodes.defaultCode();
        clip.getClipProperties().setMeter(meter);
        // The loop meter is derived from the clip meter through loopCodeFor, so both stay in step
        // for a new clip.
        clip.getLoopProperties().setMeter(MeterCodes.loopCodeFor(meter));
        return clip;
    }

    @Override
    public String getTypeName() { return "Track"; }

    @Override
    public void onAttached(Prj project) {
        // A track without a playback state has nothing to attach; onAttached and onDetached mirror
        // each other.
        if (this.playbackState != null) {
            this.playbackState.attach(this);
        }
    }

    @Override
    public void onDetached(Prj project) {
        if (this.playbackState != null) {
            this.playbackState.detach(this);
        }
        // Clearing the queued clip on detach means no queued launch survives the track leaving the
        // project.
        this.setQueuedClip((ClipItem)null);
    }

    /**
     * The master track can be neither deleted nor moved; every other kind can.
     */
    @Override
    public boolean canBeDeleted() { return this.getTrackKind() != TrackKind.MASTER_TRACK; }

    @Override
    public boolean canBeMoved() { return this.getTrackKind() != TrackKind.MASTER_TRACK; }

    @Override
    public boolean canRecordNow(boolean force) {
        // Reads as: false unless armed and either force is given or the playback state is a slot
        // playback; with slot playback the answer is isRecordReady(); otherwise (force without
        // slot playback) it is false unless a return is pending and there is no playback state, in
        // which case isRecordReady() decides. Example: armed, force, no playback state, return
        // pending gives isRecordReady(); same but no return pending gives false.
        boolean slotPlayback = this.playbackState instanceof SlotPlayback;
        return (this.armed && (force || slotPlayback)) ? ((!this.returnPending || this.playbackState != null) && !slotPlayback) ? false : this.isRecordReady() : false;
    }

    @Override
    public boolean isRecordReady() {
        InputSource source = this.getInputRouting().getSource();
        // A live input source makes the track ready to record whatever the base check would say.
        if ((source != null) && (source.isLive())) {
            return true;
        }
        return super.isRecordReady();
    }

    @Override
    public TrackHeaderView getHeader() { return this.getHeaderModel(); }

    @Override
    public ReadableValue getSendKeyValue() { return this.currentValue; }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
    }

    /**
     * Refuses every change context, so callers asking this track to accept a change always get
     * false.
     */
    @Override
    public boolean acceptsChange(ChangeContext context) { return false; }

    @Override
    protected void onInserted(Prj project, InsertContext context, Group source) {
        // Pending display updates are flushed before the states are reset, so no queued update
        // lands on a freshly reset state.
        this.flushDisplayUpdates();
        this.resetDisplayStates();
        // A default input is assigned only to a top-level AUDIO track with no input yet, in a
        // project with a session, when the track is not a preview and the insertion source is
        // neither a template root nor inside one; tracks from templates or nested levels keep
        // their input unset.
        if ((this.getInputRouting().getSource() == null) && (this.getContentType() == TrackContentType.AUDIO) && (project.getSession() != null) && !this.isPreview() && !(source instanceof TemplateRoot) && !source.hasAncestor(TemplateRoot.class) && (this.getNestingLevel() == 0)) {
            TrackActions.assignDefaultInput(this.getInputRouting());
        }
    }

    @Override
    protected void onAddedTo(Prj project) {
        // The owning group's layout is invalidated so it re-measures with the new child; a track
        // without an owning group must be the project's root track.
        super.onAddedTo(project);
        GroupTrack owningGroup = this.getOwningGroup();
        if (owningGroup != null) {
            owningGroup.invalidateLayout();
        }else {
            assert Invariants.check(this == project.getRootTrack());
        }
        // While the project is loading, the arm state read from the file is left as it is;
        // otherwise an unavailable input or a deactivated track disarms it now.
        if (!project.isLoading()) {
            this.validateArmState();
        }
        this.getInputRouting().addListener(this.refreshListener);
        DisplayContext display = DocumentSession.getDisplayContext((ModelObject)this);
        // In a session that has a display, a regular non-preview track with devices gets its first
        // device selected in that display when nothing is selected yet; commit applies the
        // selection.
        if ((display != null) && !this.isExtraTrack() && !this.isPreview()) {
            List devices = this.getDeviceChain().getDevices();
            if (!devices.isEmpty()) {
                SelectionList selection = ((TrackDisplayState)this.getDisplayState(display.getDisplayId())).getDeviceSelection();
                if (selection.size() == 0) {
                    selection.add((Group)devices.get(0));
                    selection.commit();
                }
            }
        }
        // The project is told last, once the layout, arm state and device selection above are in
        // place.
        project.onTracksChanged();
    }

    @Override
    protected void onRemovedFrom(Prj project, boolean permanently) {
        // The routing listener comes off first, and the project refreshes its clip features
        // because this track's clips no longer count; super runs last.
        this.getInputRouting().removeListener(this.refreshListener);
        project.refreshClipFeatures();
        super.onRemovedFrom(project, permanently);
    }

    /**
     * Precondition: the track already belongs to this project; the parameter registry is then
     * attached to it.
     */
    public void attachToProject(Prj project) {
        assert Invariants.check(project != null);
        assert Invariants.check(this.getProject() == project);
        this.parameterRegistry.attach(project);
    }

    /**
     * The parameter must already be attached and owned by this track before it is registered;
     * detachItem requires the reverse, that it is already detached.
     */
    public void attachItem(Parameter parameter) {
        assert Invariants.check(parameter != null);
        assert Invariants.check(parameter.isAttached());
        assert Invariants.check(parameter.getOwnerTrack() == this);
        this.parameterRegistry.add(parameter);
    }

    public void detachItem(Parameter parameter) {
        assert Invariants.check(parameter != null);
        assert Invariants.check(!parameter.isAttached());
        assert Invariants.check(parameter.getOwnerTrack() == this);
        this.parameterRegistry.remove(parameter);
    }

    @Override
    protected void onNameChanged(String name) {
        // The parameter index is updated only for real tracks (not preview or extra) in a project
        // that has a parameter index and once the registry exists.
        super.onNameChanged(name);
        Prj project = this.getProject();
        if ((project != null) && (project.getParameterIndex() != null) && (this.parameterRegistry != null) && !this.isPreview() && !this.isExtraTrack()) {
            this.parameterRegistry.updateTrack(project, this);
        }
        // Both arrangement and launcher clips are told of the name change, as each shows the track
        // name.
        for (Clip clip : (List<Clip>) this.getClips()) {
            clip.onTrackNameChanged();
        }
        for (Clip clip : (List<Clip>) this.getSlotClips()) {
            clip.onTrackNameChanged();
        }
    }

    @Override
    protected void onAppearanceChanged(Appearance appearance) {
        // Appearance reaches arrangement clips, launcher clips and device windows; visibility
        // changes below only reach arrangement clips.
        super.onAppearanceChanged(appearance);
        for (Clip clip : (List<Clip>) this.getTimeline().getClipLane().getClips()) {
            clip.onTrackAppearanceChanged();
        }
        for (Clip clip : (List<Clip>) this.getSlotClips()) {
            clip.onTrackAppearanceChanged();
        }
        this.notifyDevices();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        for (Clip clip : (List<Clip>) this.getTimeline().getClipLane().getClips()) {
            clip.onTrackAppearanceChanged();
        }
    }

    /**
     * A deactivated track is always disarmed (setArmed(false) runs even if it is not armed); an
     * active armed track is disarmed when its input routing is not available.
     */
    private void validateArmState() {
        if (!this.activated) {
            this.setArmed(false);
            return;
        }
        if (!this.getInputRouting().isAvailable() && this.isArmed()) {
            this.setArmed(false);
            return;
        }
    }

    @Override
    protected void onRecordModeChanged(boolean enabled) {
        super.onRecordModeChanged(enabled);
        // Overdub is allowed exactly while no return is pending.
        this.setOverdubAllowed(!this.returnPending);
    }

    @Override
    public void readFrom(DocumentReader reader) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
        // super reads the stored fields first; everything after corrects state derived from them.
        super.readFrom(reader);
        GroupTrack group = this.getGroup();
        // The master track of a group takes the group's activation, so a deactivated group loads
        // with a deactivated master.
        if ((group != null) && (this == group.getGroupMasterTrack())) {
            this.activated = group.isActivated();
        }
        // Correct the stored content type to match the clips that were read
        if (this.contentType == TrackContentType.INSTRUMENT) {
            // Worked cases: stored INSTRUMENT with audio clips only becomes AUDIO, with audio and
            // note clips becomes HYBRID; stored AUDIO with note clips only becomes INSTRUMENT,
            // with both becomes HYBRID. A stored HYBRID is kept whatever the clips are.
            if (this.hasAudioContent()) {
                if (this.hasInstrumentContent()) {
                    this.contentType = TrackContentType.HYBRID;
                }else {
                    this.contentType = TrackContentType.AUDIO;
                }
            }
        }else if ((this.contentType == TrackContentType.AUDIO) && this.hasInstrumentContent()) {
            if (this.hasAudioContent()) {
                this.contentType = TrackContentType.HYBRID;
            }else {
                this.contentType = TrackContentType.INSTRUMENT;
            }
        }
        // Runs after the correction so the accept flags in refreshState follow the corrected type.
        this.refreshState();
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // onCreated, afterCopyFrom and afterRead all end here, so a new, copied or read track
        // reaches the same wired state.
        this.refreshState();
    }

    @Override
    public void afterCopyFrom(Group source) {
        super.afterCopyFrom(source);
        this.refreshState();
    }

    @Override
    public void afterRead(DocumentReader reader) {
        super.afterRead(reader);
        this.refreshState();
    }

    /**
     * Wires the title listener and the note and audio input ports, enables launching, restores the
     * playing or recording launcher state and syncs note names.
     */
    private void refreshState() {
        this.titleSource.addListener(this.suspendHandler);
        this.inputPorts.connectNotes((NoteInputPort)this.noteInputPort);
        this.inputPorts.connectAudio((AudioInputPort)this.audioInputPort);
        this.launchControl.setEnabled(true);
        // A playing clip takes precedence over a pending recording; either way the track stops
        // counting as stopping.
        if (this.playingClip != null) {
            this.playingClip.setPlaying(true);
            this.setStopping(false);
        } else if (this.recordingPending) {
            this.startLauncherRecording();
            this.setStopping(false);
        }
        this.syncNotes();
        // INSTRUMENT accepts notes only, AUDIO accepts audio only, and HYBRID accepts both.
        this.setAcceptsAudio(this.contentType != TrackContentType.INSTRUMENT);
        this.setAcceptsNotes(this.contentType != TrackContentType.AUDIO);
    }

    @Override
    protected void onAvailabilityChanged(boolean available) {
        super.onAvailabilityChanged(available);
        // Any change of availability re-checks the arm state, which can disarm the track.
        this.validateArmState();
    }

    public boolean canRecord() {
        // True only when the track holds audio clips and also has note clips or an instrument; an
        // audio-only track without an instrument cannot record by this test.
        return !this.lacksAudio() && !this.lacksNotes();
    }

    @Override
    public boolean lacksAudio() {
        return !this.hasAudioContent();
    }

    @Override
    public boolean lacksNotes() {
        // A track counts as having notes when it holds a note clip or has an instrument device,
        // even with no note clips at all.
        return !this.hasInstrumentContent() && (this.getDeviceChain().getInstrument() == null);
    }

    public boolean hasAudioContent() {
        // Scans arrangement clips then slot clips and stops at the first audio clip; a track with
        // no clips has no audio content.
        return this.allStream().anyMatch(clip -> clip instanceof AudioClip);
    }

    public boolean hasInstrumentContent() {
        return this.allStream().anyMatch(clip -> clip instanceof NoteClip);
    }

    public int getChannelCount() {
        // Fixed at two channels, matching the stereo layout of the audio input that
        // checkInvariants requires.
        return 2;
    }

    @Override
    public void onStructureChanged() {
        super.onStructureChanged();
        this.notifyListeners();
    }

    /**
     * Every observer of every observer group in the project gets trackChanged with this track; a
     * track without a project notifies nobody.
     */
    protected void notifyListeners() {
        Prj project = this.getProject();
        if (project != null) {
            Iterator iterator = project.getObserverGroups().iterator();
            while (iterator.hasNext()) {
                for (TrackObserver observer : (List<TrackObserver>) ((ObserverGroup) iterator.next()).getObservers()) {
                    observer.trackChanged(this);
                }
            }
        }
    }

    @Override
    public String getDisplayName() {
        // A name the user gave shows in place of the numbered one; an empty name shows that.
        if (this.name != null && !this.name.isEmpty()) {
            return this.name;
        }
        GroupTrack group = this.getGroup();
        Prj project = this.getProject();
        // A regular track is numbered by its 1-based position among its group's children; the
        // third child, an AUDIO track with no instrument name, shows "Audio 3".
        if (this.isRegularTrack()) {
            return this.formatTrackName(this.getGroup().indexOfChild((GroupChild)this) + 1);
        }
        if (this.isEffectTrack()) {
            // An effect track shows its first device's name when it has one; otherwise it is
            // numbered among the group's members, the second non-cue one showing "S2 Effect".
            String name = this.getDeviceChain().getFirstDeviceName();
            if (!name.isEmpty()) {
                return name;
            }
            int number = this.getGroup().indexOfMember((TrackMember)this) + 1;
            return "S" + number + (this.isCueTrack() ? " Cue" : " Effect");
        }
        if (this.isMasterTrack()) {
            // The master of the root group shows "Master"; the master of any other group prefixes
            // the group's name.
            return (group == project.getRootGroup()) ? "Master" : group.getName() + " Master";
        }
        if (this.isExtraTrack()) {
            // Extra tracks are numbered after the regular children: with four regular children,
            // the first extra track gets 0 + 4 + 1 = 5.
            return this.formatTrackName(this.getGroup().indexOfExtraChild((GroupChild)this) + this.getGroup().getRegularChildCount() + 1);
        }
        // A track of no known kind fails the assertion and shows an empty name.
        assert Invariants.check(false);
        return "";
    }

    private String formatTrackName(final int number) {
        // Non-audio tracks prefer the first device's name, so an instrument track shows its
        // instrument; audio tracks always get the numbered name.
        if (this.contentType != TrackContentType.AUDIO) {
            String name = this.getDeviceChain().getFirstDeviceName();
            if (!name.isEmpty()) {
                return name;
            }
        }
        switch (this.contentType) {
            case INSTRUMENT: { return "Inst " + number; }
            case AUDIO: { return "Audio " + number; }
            case HYBRID: { return "Hybrid " + number; }
        }
        // Reached only for a content type outside the three cases above.
        assert Invariants.check(false);
        return "Track " + number;
    }

    @Override
    protected void onCueChanged(boolean cue) {
        // An effect track's shown name includes "Cue" or "Effect", so a cue change refreshes the
        // title.
        super.onCueChanged(cue);
        if (this.isEffectTrack()) {
            this.refreshTitle();
        }
    }

    @Override
    protected void changeContentType(TrackContentType type) {
        // The change runs inside one undo step named by the localized text, so undoing the type
        // change restores everything super changes in one go.
        this.beginUndoStep(Localization.text("track.change_track_type"));
        super.changeContentType(type);
        this.endUndoStep();
    }

    @Override
    protected void onContentTypeChanged(TrackContentType type) {
        // Refreshes the title, resets the accept flags and drops an input routing whose source
        // kind the new type cannot take, then fires a layout change.
        super.onContentTypeChanged(type);
        this.refreshTitle();
        this.setAcceptsAudio(this.contentType != TrackContentType.INSTRUMENT);
        this.setAcceptsNotes(this.contentType != TrackContentType.AUDIO);
        InputRouting routing = this.getInputRouting();
        // An audio source is cleared when audio input is no longer supported, and a note source
        // likewise; a HYBRID track keeps either.
        if (!this.supportsAudioInput() && routing.isAudioSource()) {
            routing.clear();
        }
        if (!this.supportsNoteInput() && routing.isNoteSource()) {
            routing.clear();
        }
        this.fireChange(GroupTrack.LAYOUT_CHANGE);
    }

    /**
     * Makes the member list equal to the given collection; removal iterates a snapshot because
     * removeMember changes the list, and a member already present is never added twice.
     */
    public void syncDevices(final Collection members) {
        for (Track2 member : new ArrayList<Track2>(this.getMembers())) {
            if (!members.contains(member)) {
                this.removeMember(member);
            }
        }
        for (Track2 member : (Collection<Track2>) members) {
            if (this.indexOfMember((TrackMember)member) == -1) {
                // New members are added in the collection's order and, in costly checks, must be
                // effectively activated.
                assert Invariants.checkCostly(member.isEffectivelyActivated());
                this.addMember(member);
            }
        }
    }

    /**
     * Walks up through every enclosing group track; one deactivated ancestor makes the track
     * inactive whatever its own flag says.
     */
    public boolean isEffectivelyActivated() {
        for (GroupTrack group = (GroupTrack)this.getAncestor(GroupTrack.class); group != null; group = (GroupTrack)group.getAncestor(GroupTrack.class)) {
            if (!group.isActivated()) {
                return false;
            }
        }
        return this.isActivated();
    }

    @Override
    public void moveDevice(final SignalGraphBuilder graph, final int column, final int row) {
        // The column is taken as given, the row comes from the input node, and the span is the
        // output node's depth minus the depth from this track: output depth 5 and own depth 2 give
        // a span of 3.
        this.setGraphColumn(column);
        this.setGraphRow(this.getInputNode().getRow());
        this.setGraphSpan(graph.depthOf(this.getOutputNode()) - graph.depthOfFrom(this, true));
        this.getChannelStrip().layout(graph, column, row);
    }

    @Override
    public boolean isOwnedPart(Group part) {
        // The title, colour, level, pan and mute parts always count as owned; any other part is
        // decided by super.
        return (part != this.titlePart) && (part != this.colorPart) && (part != this.levelPart) && (part != this.panPart) && (part != this.mutePart) ? super.isOwnedPart(part) : true;
    }

    @Override
    protected TimingSettings createTimingSettings() {
        return TimingSettings.create();
    }

    @Override
    protected TrackTimeline createTimeline() {
        // The arrangement timeline of a new track runs in beats.
        return TrackTimeline.create(TimeBase.BEATS);
    }

    @Override
    protected DeviceChain createDeviceChain() {
        return DeviceChain.create();
    }

    @Override
    protected MeterSettings createMeterSettings() {
        return MeterSettings.create();
    }

    /**
     * Used by createDisplayState, so each display the track is shown in gets its own
     * TrackDisplayState.
     */
    protected TrackDisplayState createChannel() {
        return TrackDisplayState.create(this);
    }

    @Override
    public void resetLaunchState() {
        this.setStopping(false);
        this.setStopping(true);
        this.setLaunchedClip((ClipItem)null);
        this.requestPlayback((PlaybackRequest)null);
        this.setQueuedClip((ClipItem)null);
        this.setStopped(false);
        this.setLaunchPending(false);
        this.setReturnPending(false);
    }

    /**
     * Playback is requested only when the track and all its groups are active.
     */
    public void assignClip(ClipModel clip) {
        if (this.isEffectivelyActivated()) {
            this.requestPlayback((PlaybackRequest)ClipPlayback.create(clip));
        }
    }

    public void assignClipWithLength(ClipModel clip, double time, boolean quantized) {
        this.requestPlayback((PlaybackRequest)TimedClipPlayback.create(clip, LaunchTime.at(time), quantized));
    }

    public void assignLauncherClip(LauncherSlot slot) {
        if (!this.isEffectivelyActivated()) {
            return;
        }
        // The project's transport is started before the slot playback is requested; inactive
        // tracks return before either.
        this.getProject().ensureTransportRunning();
        this.requestPlayback((PlaybackRequest)SlotPlayback.create(slot));
    }

    @Override
    public void stop() {
        // A pending launch that cannot be interrupted is left running, and stop does nothing.
        if (this.hasPendingLaunch() && !this.canInterrupt()) {
            return;
        }
        // An active track asks for playback to stop; an inactive one has no playback to stop, so
        // its state is set straight to stopped.
        if (this.isEffectivelyActivated()) {
            this.requestPlayback((PlaybackRequest)StopPlayback.instance());
        }else {
            this.setStopping(false);
            this.setLaunchedClip((ClipItem)null);
            this.setStopped(true);
            this.setLaunchPending(false);
        }
    }

    @Override
    protected void setPlaybackState(PlaybackState state) {
        // Playback states attach and detach only while the project plays: the old state is
        // detached before the swap and the new one attached after it.
        PlaybackState previous = this.playbackState;
        Prj project = this.getProject();
        boolean playing = (project != null) && project.isPlaying();
        if (playing && (previous != null)) {
            previous.detach(this);
        }
        super.setPlaybackState(state);
        if (playing && (state != null)) {
            state.attach(this);
        }
    }

    @Override
    protected void onPlayingClipChanged(ClipModel clip) {
        // The previous clip is read before super replaces the field, so the playing flag moves
        // from the old clip to the new one; null on either side skips that side.
        ClipModel previous = this.playingClip;
        if (previous != null) {
            previous.setPlaying(false);
        }
        super.onPlayingClipChanged(clip);
        if (clip != null) {
            clip.setPlaying(true);
        }
    }

    @Override
    protected void onQueuedClipChanged(ClipModel clip) {
        // Same hand-over as for the playing clip, for the queued flag.
        ClipModel previous = this.queuedClip;
        if (previous != null) {
            previous.setQueued(false);
        }
        super.onQueuedClipChanged(clip);
        if (clip != null) {
            clip.setQueued(true);
        }
    }

    @Override
    public void launchClip(ClipModel clip) {
        // The launched clip is set and the pending request, stopping, stopped and awaiting-launch
        // flags are cleared.
        this.setLaunchedClip(clip);
        this.requestPlayback((PlaybackRequest)null);
        this.setStopping(false);
        this.setStopped(false);
        this.setAwaitingLaunch(false);
    }

    @Override
    protected void queueClip(ClipModel clip) {
        // Queuing a real clip cancels a pending release or return; a null clip only clears the
        // queue.
        this.setQueuedClip(clip);
        if (clip != null) {
            this.setReleasePending(false);
            this.setReturnPending(false);
        }
    }

    @Override
    protected void onReleasePendingRequested(boolean pending) {
        // Release and return pending exclude each other: setting one clears the other and any
        // queued clip.
        this.setReleasePending(pending);
        if (pending) {
            this.setQueuedClip((ClipItem)null);
            this.setReturnPending(false);
        }
    }

    @Override
    protected void onReturnPendingRequested(boolean pending) {
        this.setReturnPending(pending);
        if (pending) {
            this.setQueuedClip((ClipItem)null);
            this.setReleasePending(false);
        }
    }

    @Override
    public void requestStopAll() {
        this.setLaunchedClip((ClipItem)null);
        this.requestPlayback((PlaybackRequest)null);
        this.setQueuedClip((ClipItem)null);
        this.setStopping(false);
        this.setStopped(false);
        this.setAwaitingLaunch(true);
    }

    @Override
    public void stopNow() {
        this.setStopping(false);
        this.setLaunchedClip((ClipItem)null);
        this.requestPlayback((PlaybackRequest)null);
        this.setQueuedClip((ClipItem)null);
        this.setStopped(true);
        this.setReleasePending(false);
        this.setAwaitingLaunch(false);
        this.setReturnPending(false);
    }

    @Override
    public void stopQuantized() {
        this.setStopping(true);
        this.requestPlayback((PlaybackRequest)null);
        this.setQueuedClip((ClipItem)null);
        this.setLaunchedClip((ClipItem)null);
        this.setStopped(false);
        this.setReleasePending(false);
        this.setAwaitingLaunch(false);
        this.setReturnPending(false);
    }

    @Override
    protected SlotList createSlotList() {
        return SlotList.create();
    }

    public void scheduleTypeRefresh() {
        // The flag is set only when scheduleUpdate accepts the task; if it refuses, a later call
        // tries again.
        if (!this.refreshPending && this.scheduleUpdate(this::refreshActiveTypes)) {
            this.refreshPending = true;
        }
    }

    private void refreshActiveTypes() {
        // The project is told only when the set of features actually changed; the flag is cleared
        // at the end so the next clip change can schedule again.
        final EnumSet types = this.computeActiveTypes();
        if (!types.equals(this.cachedTypes)) {
            this.cachedTypes = types;
            Prj project = this.getProject();
            if (project != null) {
                project.refreshClipFeatures();
            }
        }
        this.refreshPending = false;
    }

    public EnumSet computeActiveTypes() {
        // Flattens each clip's feature sources to their features and gathers them in an EnumSet,
        // so a feature present in several clips appears once; no clips give an empty set.
        return (EnumSet) ((Stream<Clip>) this.allStream()).flatMap(Clip::getFeatureSources).map(ClipFeatureSource::getFeature).collect(Collectors.toCollection(() -> EnumSet.noneOf(ClipFeature.class)));
    }

    public EnumSet getActiveTypes() {
        // Returns the cache without recomputing; the costly check compares it with a fresh
        // computation.
        assert Invariants.checkCostly(this.cachedTypes.equals(this.computeActiveTypes()));
        return this.cachedTypes;
    }

    /** The editor of the track's arrangement: its timeline, with the range tool. */
    public TrackTimeline getEditor() {
        return getTimeline();
    }

    /** The context of the track is its container (AbstractObservableItem answers getContainer()). */
    @Override
    public TrackContainer getContext() {
        return getContainer();
    }

    @Override
    public TrackContainer getContainer() {
        // Regular and extra tracks are held by their group; effect and master tracks by the
        // group's container; any other kind has no container.
        if (!this.isEffectTrack() && !this.isMasterTrack()) {
            if (this.isRegularTrack() || this.isExtraTrack()) {
                return this.getGroup();
            }
            return null;
        }
        return this.getGroup().getContainer();
    }

    @Override
    public void moveTo(TrackContainer container, ChangeContext context) {
        // Moves the device chain and then the channel to the container in the same change context.
        this.getDeviceChain().moveTo(container, context);
        this.getChannel().moveTo(container, context);
    }

    @Override
    public void addObjects(final List objects) {
        // Owned objects are added to the chain and the channel; the list is passed as given to
        // both.
        assert Invariants.check(objects != null);
        this.getDeviceChain().addOwned(objects);
        this.getChannel().addOwned(objects);
    }

    @Override
    public void removeObjects(final List objects) {
        assert Invariants.check(objects != null);
        // The list must equal what getOwnedObjects gives, that is what collectOwnedObjects
        // gathers.
        assert Invariants.check(objects.equals(this.getOwnedObjects()));
        this.getDeviceChain().removeOwned(objects);
        this.getChannel().removeOwned(objects);
    }

    @Override
    public void pasteClips(final List clips, final int index, final boolean replace) {
        SlotPaster.paste(this, clips, index);
    }

    @Override
    public void pasteSlots(final List clips, final int index, boolean replace, final PasteContext context) {
        SlotPaster.pasteWithOptions(this, clips, index, replace, (SlotPasteContext)context);
    }

    @Override
    protected void placeClipInSlot(Clip clip, int slotIndex, boolean copy, boolean select, MoveOptions options) {
        if ((Prj)clip.getAncestor(Prj.class) != null) {
            LauncherSlot slot = (LauncherSlot)clip.getAncestor(LauncherSlot.class);
            if (slot != null) {
                this.moveSlotsToSlot(Collections.singletonList(slot), slot, slotIndex, copy, select, null, options);
                return;
            }
            this.moveClipsToSlot(Collections.singletonList(clip), clip, slotIndex, select, null, options);
        }else {
            this.insertLauncherClip(clip, slotIndex);
        }
    }

    private void insertLauncherClip(final Clip clip, final int slotIndex) {
        // The inserted clip is always a copy; its parameter bindings are rebound from its
        // automation owner to this track, or cleared when it has no owner.
        final Clip copy = clip.copy();
        final Track2 sourceTrack = clip.getAutomationOwner();
        if (sourceTrack != null) {
            copy.rebindParameters(sourceTrack, this, ParameterRebinding.DEFAULT, true);
        }else {
            copy.getClipProperties().clearBindings();
        }
        final UndoableAction action = new InsertLauncherClipAction(this, slotIndex, copy);
        // Everything below runs only when the undoable action begins; if begin returns false the
        // slot is left unchanged.
        final boolean started = action.begin(this, "Insert Launcher Clip");
        if (started) {
            // Scenes are added first so the slot index exists before its clip is set; the content
            // type is updated after, as the new clip can make the track hybrid.
            this.addScenesUpTo(slotIndex);
            this.getSlots().getSlot(slotIndex).setClip((SlotClip)copy);
            this.updateContentType();
            action.commit();
        }
    }

    /** Adds the project's scenes up to the slot index's, so the track has that slot. */
    public void addScenesUpTo(final int slotIndex) {
        // Example: with 4 scenes and slot index 6, 6 − 4 + 1 = 3 scenes are added, giving indices
        // 0 to 6; an index below the scene count adds nothing.
        final int missingScenes = slotIndex - this.getSlots().getSceneCount() + 1;
        if (missingScenes > 0) {
            this.getProject().getRootGroup().addScenes(missingScenes);
        }
    }

    private void onClipInserted(final ChangeCollector changes, final int slotIndex, final Clip clip) {

    }

    @Override
    protected SendSettings createSendSettings() { return SendSettings.create(); }

    @Override
    protected NoteSettings createNoteSettings() {
        return NoteSettings.create();
    }

    @Override
    protected ExpressionSettings createExpressionSettings() {
        return ExpressionSettings.create();
    }

    @Override
    protected InputRouting createInputRouting() {
        return InputRouting.create();
    }

    @Override
    protected OutputRouting createOutputRouting() {
        return OutputRouting.create();
    }

    public void updateStereoMode() {
        this.applyStereoMode();
    }

    /**
     * Only the first device is reset, and only when its component is a DeviceWindow; an empty
     * chain or another component leaves everything unchanged.
     */
    public void resetDeviceState() {
        Device device = this.getDeviceChain().getFirstDevice();
        if (device == null) {
            return;
        }
        DeviceComponent component = device.getComponent();
        if (!(component instanceof DeviceWindow)) {
            return;
        }
        ((DeviceWindow)component).reset();
    }

    private void applyStereoMode() {
        InputRouting routing = this.getInputRouting();
        // Monitoring is on exactly while the track is armed with an audio source.
        boolean monitoring = this.armed && routing.isAudioSource();
        InputSource source = routing.getSource();
        this.setMonitoring(monitoring);
        // For an audio input the channel strip follows the source format, MONO or STEREO; other
        // sources and other formats leave the channel mode as it is.
        if (source instanceof AudioInputSource) {
            switch (((AudioInputSource)source).getFormat()) {
                case MONO: {
                    this.getChannelStrip().setChannelMode(ChannelMode.MONO);
                    break;
                }
                case STEREO: {
                    this.getChannelStrip().setChannelMode(ChannelMode.STEREO);
                    break;
                }
            }
        }
    }

    /**
     * Named after the track when it is created and always STEREO, which checkInvariants requires.
     */
    @Override
    protected AudioInputPort createAudioInput() { return AudioInputPort.create(this.getName(), ChannelLayout.STEREO); }

    @Override
    protected NotePort createNoteInput() { return NotePort.create(this.getName()); }

    @Override
    protected CrossfadeSettings createCrossfadeSettings() {
        return CrossfadeSettings.create();
    }

    @Override
    protected MidiSettings createMidiSettings() {
        return MidiSettings.create();
    }

    @Override
    protected TrackMeters createMeters() {
        return TrackMeters.create(this);
    }

    @Override
    protected OutputPort createAudioOutput() {
        return OutputPort.create("track-audio-out");
    }

    @Override
    protected RoutingNode createRoutingNode() {
        return RoutingNode.create(this);
    }

    @Override
    protected ClipDefaults createClipDefaults() {
        return ClipDefaults.create();
    }

    @Override
    protected LauncherSettings createLauncherSettings() {
        return LauncherSettings.create();
    }

    @Override
    public void deleteAutomationForDevice(final DeviceRef device) {
        this.deleteAllAutomationFor(device.getDevice());
    }

    @Override
    public boolean hasAutomationForDevice(final DeviceRef device) {
        return this.hasAutomationFor(device.getDevice());
    }

    /**
     * The device must lie inside this track; all lane deletions and focus moves run inside one
     * undoable action named for the device.
     */
    public void deleteAllAutomationFor(final Group device) {
        assert Invariants.check(device != null);
        assert Invariants.check(device.getAncestor(Track2.class) == this);
        final UndoableAction action = new DeleteDeviceAutomationAction(this, device);
        boolean started = action.begin(device, "Delete All Automation For Device");
        if (started) {
            this.deleteAutomationFor(device);
            action.commit();
        }
    }

    /**
     * Records each lane of the device for deletion through collectLaneDeletion, which rejects
     * lanes of other tracks.
     */
    public void collectAutomation(final ChangeCollector changes, final Group device) {
        for (final AutomationLane lane : (List<AutomationLane>) this.getAutomationLanes()) {
            if (lane.getTarget().belongsTo((ModelNode)device)) {
                this.collectLaneDeletion(changes, lane);
            }
        }
    }

    /**
     * Clears the device's automation in every arrangement and slot clip; the track's own lanes are
     * left alone.
     */
    public void clearDeviceAutomation(final Group device) {
        assert Invariants.check(device != null);
        assert Invariants.check(device.getAncestor(Track2.class) == this);
        for (final ClipModel clip : (List<ClipModel>) this.getAllItems()) {
            clip.clearAutomationFor(device);
        }
    }

    private void deleteAutomationFor(final Group device) {
        assert Invariants.check(device != null);
        assert Invariants.check(device.getAncestor(Track2.class) == this);
        // Iterates a snapshot because deleteAutomationLane removes lanes from the live list.
        for (final AutomationLane lane : new ArrayList<AutomationLane>(this.getAutomationLanes())) {
            if (lane.getTarget().belongsTo((ModelNode)device)) {
                this.deleteAutomationLane(lane);
            }
        }
        // In a session with a display, each display state focused on the device moves its focus to
        // the channel's default target, and the project is told with that target.
        if (DocumentSession.getDisplayContext((ModelObject)this) != null) {
            final ChannelTarget channelTarget = this.getChannel().getDefaultTarget();
            for (final TrackDisplayState state : (Collection<TrackDisplayState>) this.displayStates.values()) {
                if (state.getFocusedTarget().belongsTo((ModelNode)device)) {
                    state.setFocusedTarget((ParameterTarget)ParameterTargets.forChannel(channelTarget));
                }
            }
            this.getProject().onDeviceAutomationDeleted(device, channelTarget);
        }
    }

    private boolean hasAutomationFor(final Group device) {
        // True as soon as one lane's target belongs to the device; a track with no lanes gives
        // false.
        for (final AutomationLane lane : new ArrayList<AutomationLane>(this.getAutomationLanes())) {
            if (lane.getTarget().belongsTo((ModelNode)device)) {
                return true;
            }
        }
        return false;
    }

    /** The track's automation as a model: clearing a node's automation deletes the track's automation lanes for it. */
    @Override
    public AutomationModel getAutomationModel() {
        // The returned model deletes every lane whose locator is the node itself or equals it;
        // lanes without a locator are skipped, and a snapshot is iterated because deletion changes
        // the list.
        return node -> {
            for (final AutomationLane lane : new ArrayList<AutomationLane>(this.getAutomationLanes())) {
                final Locator locator = lane.getLocator();
                if (locator != null && (locator == node || node.equals(locator))) {
                    this.deleteAutomationLane(lane);
                }
            }
        };
    }

    /**
     * The target must be on this track; its envelope is removed from every arrangement and slot
     * clip.
     */
    private void clearClipAutomationFor(final AutomationTarget target) {
        assert Invariants.check(target != null);
        assert Invariants.check(target.getTrack() == this);
        for (final ClipModel clip : (List<ClipModel>) this.getAllItems()) {
            clip.removeEnvelope(target);
        }
    }

    @Override
    public void refreshAutomatedParameters() {
        // Only timeline lanes whose target has a parameter refresh; MIDI-control lanes without one
        // are skipped.
        for (final TimelineAutomationLane lane : (List<TimelineAutomationLane>) this.getTimeline().getAutomationLanes()) {
            Parameter parameter = lane.getTarget().getParameter();
            if (parameter != null) {
                parameter.refreshAutomationState();
            }
        }
    }

    @Override
    protected void onArmRequested(boolean arm) {
        // An inactive track ignores arm requests; arming also needs an input source, while
        // disarming always goes through.
        if (this.isEffectivelyActivated()) {
            if (!arm || this.getInputRouting().getSource() != null) {
                super.onArmRequested(arm);
            }
        }
    }

    @Override
    protected void onArmedChanged(boolean armed) {
        // Changes on an inactive track are ignored; disarming also clears the record-arm of every
        // launcher slot, and the stereo mode is re-applied because monitoring depends on the arm
        // state.
        if (!this.isEffectivelyActivated()) {
            return;
        }
        super.onArmedChanged(armed);
        if (!armed) {
            for (final LauncherSlot slot : (List<LauncherSlot>) this.getSlots().getAll()) {
                slot.setRecordArmed(false);
            }
        }
        this.applyStereoMode();
    }

    @Override
    protected void onParameterRemoved(Parameter parameter) {
        AutomationLane lane = this.findLaneForParameter((ParameterRef)parameter);
        if (lane != null) {
            deleteAutomationLane(lane);
        }
    }

    @Override
    public void onLoopChanged(double start, double end) {}

    @Override
    public void onTimeSelectionChanged(double start, double end) {}

    @Override
    public void onParameterTouched(Parameter parameter) {
        // The touched parameter is shown in the focused display; a pending mapping that accepts it
        // is completed with the edit state's mapping target and the pending action cleared.
        this.getFocusedDisplayState().showTarget(AutomationTarget.forParameter(parameter));
        Prj project = this.getProject();
        assert Invariants.check(project != null);
        if (project != null) {
            EditState editState = project.getEditState();
            PendingMapping mapping = editState.getPendingMapping();
            if ((mapping != null) && mapping.accepts((MappableTarget)parameter)) {
                mapping.complete(editState.getMappingTarget(), parameter);
                editState.setPendingAction((PendingAction)null);
            }
        }
    }

    /**
     * True on the first arrangement or slot clip with automation for the parameter.
     */
    public boolean hasClipAutomationFor(Parameter parameter) {
        for (final Clip clip : (List<Clip>) this.getAllItems()) {
            if (clip.hasAutomationFor(parameter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showFocusedAutomation() {
        final AutomationTarget target = this.getFocusedDisplayState().getFocusedTarget();
        final AutomationLaneBase selectedLane = this.getFocusedDisplayState().getSelectedLane();
        // The lane is ensured in the mode of the selected lane, or absolute when none is selected,
        // and the display leaves its lane-creating state.
        this.ensureAutomationLane(target, (selectedLane != null) ? selectedLane.getMode() : AutomationMode.ABSOLUTE);
        this.getFocusedDisplayState().setCreatingLane(false);
        final AutomationLane lane = this.findLane(target);
        // The lane is expanded only in a session with a display and only when not all automation
        // is already shown.
        if (lane != null && DocumentSession.getDisplayContext((ModelObject)this) != null) {
            if (!this.getFocusedDisplayState().isAllAutomationShown()) {
                lane.getView().setExpanded(true);
            }
        }
    }

    // Inserts a single arrangement automation event.
    @Override
    protected void insertAutomationPoint(final AutomationTarget target, final double time, final double value, final double curve, final AutomationWriteContext context) {
        // Time, value and curve go in as one-element arrays, so the first and last time are the
        // same point.
        this.writeArrangementAutomation(target, new double[] { time }, new double[] { value }, new double[] { curve }, context);
    }

    // Records a single arrangement automation event.
    @Override
    protected void recordAutomationPoint(final AutomationTarget target, final double time, final double value, final double curve, final AutomationWriteContext context) {
        this.recordArrangementAutomation(target, new double[] { time }, new double[] { value }, new double[] { curve }, context);
    }

    // Inserts arrangement automation events, adding an automation lane for the target if there is none.
    @Override
    protected void writeArrangementAutomation(final AutomationTarget target, final double[] sampleValue, final double[] textValue, final double[] curves, final AutomationWriteContext context) {
        // sampleValue carries the times and textValue the values, as insertAutomationPoint passes
        // them; the first and last time bound the clip copy below, so the array must not be empty.
        assert Invariants.checkCostly(target != null);
        assert Invariants.checkCostly(target.getTrack() == this);
        assert Invariants.checkCostly(context != null);
        // Pending recordings are flushed first, so queued records land before the new points.
        this.getProject().flushRecording();

        final UndoableAction action = new InsertArrangementAutomationAction(this, target, sampleValue, textValue);
        final boolean started = action.begin(this, "Insert Arrangement Automation Events");
        if (started) {
            // A missing lane marks the focused display as creating one before ensureAutomationLane
            // adds it.
            if (this.findLane(target) == null) {
                this.getFocusedDisplayState().setCreatingLane(true);
            }
            this.ensureAutomationLane(target, AutomationMode.ABSOLUTE);
            this.getTimeline().findAutomationLane((ParameterTarget)target).getEnvelope().insertPoints(sampleValue, textValue, curves, context.getWriteMode());
            // Clips overlapping the written span take the updated track automation: times {2.0,
            // 6.0} copy into the clips in 2 to 6.
            this.copyAutomationRange(target, sampleValue[0], sampleValue[sampleValue.length - 1]);
            action.commit();
        }
    }

    @Override
    protected void recordArrangementAutomation(final AutomationTarget target, final double[] times, final double[] values, final double[] curves, final AutomationWriteContext context) {

        // An active touch recorder takes the values directly; otherwise a record is queued on the
        // track's lane for the target, else the lane of a lane write context, else the focused
        // display's default lane, whose target must be this target.
        Prj project = this.getProject();
        Recorder recorder = project.getActiveRecorder();
        if (recorder instanceof TouchRecorder) {
            ((TouchRecorder)recorder).addValues(times, values);
        }else {
            AutomationLaneBase lane = this.findLane(target);
            if (lane == null) {
                if (context instanceof LaneWriteContext) {
                    lane = ((LaneWriteContext)context).getLane();
                }else {
                    lane = this.getFocusedDisplayState().getDefaultLane();
                }
            }
            assert Invariants.checkConsistency(lane != null);
            assert Invariants.checkConsistency(lane.getTarget() == target);
            final ArrangementAutomationRecord record = new ArrangementAutomationRecord(times, values, lane);
            project.queueRecord(record);
        }
    }

    private void collectArrangementAutomation(final ChangeCollector changes, final AutomationTarget target, final double[] times, final double[] values) {
        // Only a possible lane creation is recorded; the points themselves are not.
        this.collectLaneCreation(changes, target);
    }

    // Records a single automation event into a clip.
    @Override
    protected void recordClipAutomationPoint(final AutomationTarget target, final AutomationMode mode, final ClipModel clip, final double time, final double value, final double curve) {
        this.recordClipAutomation(target, mode, clip, new double[] { time }, new double[] { value }, new double[] { curve });
    }

    // Inserts a single automation event into a clip.
    @Override
    protected void insertClipAutomationPoint(final AutomationTarget target, final AutomationMode mode, final ClipModel clip, final double time, final double value, final double curve, final RenderSink writeMode) {
        this.writeClipAutomation(target, mode, clip, new double[] { time }, new double[] { value }, new double[] { curve }, writeMode);
    }

    // Inserts automation events into a clip, creating the clip envelope if there is none.
    @Override
    protected void writeClipAutomation(final AutomationTarget target, final AutomationMode mode, final ClipModel clip, final double[] times, final double[] values, final double[] curves, final RenderSink writeMode) {
        // Pending recordings are flushed, and empty arrays return before any action is made.
        this.getProject().flushRecording();
        if (times.length == 0) {
            return;
        }
        final UndoableAction action = new InsertClipAutomationAction(this, target, mode, clip);
        final AutomationLane lane = this.findLane(target);
        // A lane still recording or overridden is stopped and reset before the action begins, so
        // the inserted points are not overwritten by live input.
        if (lane != null) {
            lane.stopRecording();
            lane.resetOverride();
        }
        final boolean started = action.begin(this, "Insert Clip Automation Events");
        if (started) {
            // The track lane is ensured in the given mode; a clip without an envelope for the
            // target gets one in beats for the target's parameter.
            this.ensureAutomationLane(target, mode);
            ClipEnvelope envelope = clip.findEnvelope(target, mode, true);
            if (envelope == null) {
                envelope = ClipEnvelope.create(mode, AutomationTarget.forParameter(target.getParameter()), TimeBase.BEATS);
                clip.getEnvelopes().addEnvelope(envelope);
            }
            assert Invariants.checkConsistency(envelope != null);
            envelope.getEnvelope().insertPoints(times, values, curves, writeMode);
            action.commit();
        }
    }

    @Override
    protected void recordClipAutomation(final AutomationTarget target, final AutomationMode mode, final ClipModel clip, final double[] times, final double[] values, final double[] curves) {
        final Prj project = this.getProject();
        final Recorder recorder = project.getActiveRecorder();
        if (recorder instanceof TouchRecorder) {
            ((TouchRecorder)recorder).addValues(times, values);
        }else {
            final EditState editState = project.getEditState();
            // The lane comes from the launcher or arranger write context by clip kind, else the
            // track's lane for the target, else the focused display's default lane.
            AutomationLaneBase lane = (clip.isLauncherClip() ? editState.getLauncherWriteContext() : editState.getArrangerWriteContext()).getLane();
            if (lane == null) {
                lane = this.findLane(target);
            }
            if (lane == null) {
                lane = this.getFocusedDisplayState().getDefaultLane();
            }
            assert Invariants.checkConsistency(lane != null);
            assert Invariants.checkConsistency(lane.getTarget() == target);
            final ClipAutomationRecord record = new ClipAutomationRecord(times, values, lane, (Clip)clip, mode);
            project.queueClipRecord(record);
        }
        // A launcher clip's recorded automation is then mirrored toward its lane as a pending
        // envelope through syncClipAutomation with recording set.
        if (clip.isLauncherClip()) {
            this.syncClipAutomation(target, clip, true);
        }
    }

    private void collectClipAutomation(final ChangeCollector changes, final AutomationTarget target, final AutomationMode mode, final ClipModel clip) {
        // collectLaneCreation may already reject; a clip of another track rejects too, otherwise
        // the clip's envelope node is recorded.
        this.collectLaneCreation(changes, target);
        if (clip.getTrack() != this) {
            changes.reject();
            return;
        } else {
            final ClipEnvelope envelope = clip.findEnvelope(target, mode, true);
            if (envelope != null) {
                changes.add(envelope.getEnvelope().getModelNode());
            }
        }
    }

    @Override
    protected void copyTrackAutomationToClip(final ClipModel clip, final AutomationTarget target) {
        final UndoState undoState = UndoState.of((ModelObject)this.getDocumentRoot());
        // Skipped while a copy runs, without an undo state, or while the history is being applied,
        // so applied steps do not trigger fresh copies.
        if (this.automationBusy || undoState == null || undoState.isApplying()) {
            return;
        }
        // Busy is held across the flush so writes the flush triggers cannot start another copy.
        this.automationBusy = true;
        this.getProject().flushRecording();
        if (this.getTimeline().findAutomationLane((ParameterTarget)target) == null) {
            this.automationBusy = false;
            return;
        }
        final UndoableAction action = new CopyAutomationToClipAction(this, clip, target);
        final boolean started = action.begin(this, "Copy Track Automation to Clip");
        if (started) {
            // Cleared before copyLaneToClip because that method returns at once while busy; it is
            // cleared again after, whether or not the action began.
            this.automationBusy = false;
            this.copyLaneToClip(clip, target);
            action.commit();
        }
        this.automationBusy = false;
    }

    public void syncClipAutomation(final AutomationTarget target, final ClipModel clip, final boolean recording) {
        assert Invariants.checkConsistency(target != null);
        assert Invariants.checkConsistency(clip != null);
        final UndoState undoState = UndoState.of((ModelObject)this.getDocumentRoot());
        // Needs a parameter target and an undo state that is recording; otherwise nothing happens.
        if (this.automationBusy || target.getParameter() == null || undoState == null || !undoState.isRecording()) {
            return;
        }
        // Only the clip's absolute envelope for the target is synced; a clip without one changes
        // nothing.
        final ClipEnvelope envelope = clip.findEnvelope(target, AutomationMode.ABSOLUTE, true);
        if (envelope != null) {
            // Without recording, the clip envelope is written into the timeline starting at the
            // clip's start, or, when the clip envelope has no points, the timeline lane is cleared
            // from clip start to clip end.
            if (!recording) {
                this.automationBusy = true;
                if (envelope.getEnvelope().getPointCount() > 0) {
                    final ArrangementEnvelopeWriter writer = new ArrangementEnvelopeWriter(target, false);
                    final EnvelopeCopier copier = new EnvelopeCopier(clip, envelope, writer, clip.getStart());
                    copier.copy(clip.getLength());
                    writer.finish();
                }else {
                    final TimelineAutomationLane timelineLane = this.getTimeline().findAutomationLane((ParameterTarget)target);
                    if (timelineLane != null) {
                        timelineLane.getEnvelope().clearRange(clip.getStart(), clip.getEnd());
                    }
                }
                this.automationBusy = false;
                return;
            }
            // While recording, the track's lane for the target is used, or the focused default
            // lane if it matches the target; with neither, nothing is added.
            AutomationLaneBase lane = this.findLane(target);
            if (lane == null) {
                lane = this.getFocusedDisplayState().getDefaultLane();
                if (!lane.getTarget().matches((ParameterTarget)target)) {
                    lane = null;
                }
            }
            if (lane != null) {
                // A fresh envelope is filled from the clip envelope at offset 0 and handed to the
                // lane as a pending envelope over the clip's start and length; the lane must hold
                // no other pending envelope.
                final Envelope pointsEnvelope = target.getValueModel().createEnvelope(AutomationMode.ABSOLUTE, TimeBase.BEATS);
                final PendingEnvelope pending = PendingEnvelope.create(clip.getStart(), clip.getLength(), pointsEnvelope);
                final EnvelopeWriter writer = new EnvelopeWriter(pointsEnvelope, target, false);
                final EnvelopeCopier copier = new EnvelopeCopier(clip, envelope, writer, 0.0);
                copier.copy(clip.getLength());
                assert Invariants.check(lane.getPendingCount() == 0);
                lane.addPending(pending);
            }
        }
    }

    public void copyAutomationTo(final AutomationTarget target, final Collection clips) {
        assert Invariants.checkConsistency(target != null);
        assert Invariants.checkConsistency(clips != null);
        for (final ClipModel clip : (Collection<ClipModel>) clips) {
            this.copyLaneToClip(clip, target);
        }
    }

    public void copyAutomationRange(final AutomationTarget target, final double start, final double end) {
        assert Invariants.checkConsistency(target != null);
        // Every arrangement clip in the range from start to end receives the track automation of
        // the target.
        this.copyAutomationTo(target, this.getTimeline().getClipLane().getClipsInRange(start, end));
    }

    /**
     * Brings a clip that refers to the lane of the locator in step with the track: the track
     * automation of that lane replaces the clip's, as copyLaneToClip(clip, target) does; undoable
     * runs it as the undoable copy action instead. Nothing happens when the reference lies in no
     * clip or the track has no lane for the locator.
     */
    public void copyLaneToClip(final Locator locator, final OwnerReference reference, final boolean undoable) {
        // The reference is a clip itself or lies inside one; a reference in no clip does nothing.
        final ClipModel clip = reference instanceof ClipModel ? (ClipModel) reference : reference.findOwner(ClipModel.class);
        if (clip == null) {
            return;
        }
        for (final AutomationLane lane : (List<AutomationLane>) this.getAutomationLanes()) {
            final AutomationTarget target = lane.getTrackTarget();
            // Only the first lane whose track target id equals the locator is used.
            if (target != null && locator.equals(target.getId())) {
                if (undoable) {
                    this.copyTrackAutomationToClip(clip, target);
                } else {
                    this.copyLaneToClip(clip, target);
                }
                return;
            }
        }
    }

    // Replaces the clip's automation for the target with the track automation in the clip's range.
    public void copyLaneToClip(final ClipModel clip, final AutomationTarget target) {
        assert Invariants.checkConsistency(clip != null);
        assert Invariants.checkConsistency(target != null);
        final Prj project = this.getProject();
        // Nothing happens while a copy runs, outside a project, or when the target's value model
        // is read-only.
        if (this.automationBusy || project == null || target.getValueModel().isReadOnly()) {
            return;
        }
        this.automationBusy = true;
        final ClipEnvelopeSet envelopes = clip.getEnvelopes();
        final TimelineAutomationLane timelineLane = this.getTimeline().findAutomationLane((ParameterTarget)target);
        final Envelope trackEnvelope = (timelineLane != null) ? timelineLane.getEnvelope() : null;
        boolean clipLoop = envelopes.getLoopSettings().isLoopEnabled();
        boolean previousLoop = false;
        final UndoState undoState = UndoState.of((ModelObject)this);
        // The clip's active envelope for the target is removed; if undo is not recording at that
        // point, the method returns without changing the clip.
        for (final ClipAutomation automation : (List<ClipAutomation>) envelopes.getActiveEnvelopes()) {
            if (!automation.getTarget().matches((ParameterTarget)target)) {
                continue;
            }
            if (!undoState.isRecording()) {
                this.automationBusy = false;
                return;
            }
            previousLoop = automation.getLoopSettings().isLoopEnabled();
            envelopes.removeActive(automation, true);
            break;
        }
        for (final ClipAutomation automation : (List<ClipAutomation>) envelopes.getInactiveEnvelopes()) {
            if (automation.getTarget().matches((ParameterTarget)target)) {
                // A removed inactive envelope that overrides the loop counts as a looping clip for
                // the new automation.
                clipLoop |= automation.isLoopOverridden();
                previousLoop = automation.getLoopSettings().isLoopEnabled();
                envelopes.removeInactive(automation, true);
                break;
            }
        }
        // New clip automation is made only when the track lane is enabled and has points;
        // otherwise the clip is just left without automation for the target.
        if (trackEnvelope != null && trackEnvelope.getPointCount() != 0 && timelineLane.isEnabled()) {
            final ClipAutomation automation = ClipAutomation.create(target.getId(), TimeBase.BEATS);
            clip.attachAutomation(automation, clipLoop);
            // The automation loops on its own only when the clip does not loop and the removed
            // automation did.
            automation.getLoopSettings().setLoopEnabled(!clipLoop && previousLoop);
            envelopes.addAutomation(automation);
            final LoopSettings loopSettings = automation.getLoopSettings();
            loopSettings.setLoopEnabled(!clipLoop && previousLoop);
            // A looped clip sets the automation loop from 0 to the clip length.
            if (clip.isLooped()) {
                final double clipLength = clip.getLength();
                loopSettings.getLoopStart().setValue(0.0);
                loopSettings.getLoopEnd().setValue(clipLength);
            }
            final Envelope clipEnvelope = automation.getEnvelope();
            clipEnvelope.clear();
            final double start = clip.getStart();
            final double end = clip.getEnd();
            final double length = end - start;
            final List points = trackEnvelope.getPointsInRange(start, end);
            final int count = points.size();
            clipEnvelope.clear();
            // Points from clip start to clip end are shifted by the start: a clip from 4 to 8 with
            // track points at 5 and 7 gets points at 1 and 3.
            for (final EnvelopePoint point : (List<EnvelopePoint>) points) {
                final EnvelopePoint copy = point.copy();
                copy.setTime(copy.getTime() - start);
                clipEnvelope.addPoint(copy);
            }
            // Boundary points are added where no copied point sits exactly on a boundary: in the
            // example, a point at 0 with the track value at 4 and one at 4 with the track value at
            // 8.
            if (count == 0 || ((EnvelopePoint) points.get(0)).getTime() != start) {
                clipEnvelope.addPoint(clipEnvelope.createPoint(0.0, trackEnvelope.valueAt(start, true), 0.0, AutomationMode.ABSOLUTE));
            }
            if (count == 0 || ((EnvelopePoint) points.get(count - 1)).getTime() != end) {
                clipEnvelope.addPoint(clipEnvelope.createPoint(length, trackEnvelope.valueAt(end, false), 0.0, AutomationMode.ABSOLUTE));
            }
        }
        this.automationBusy = false;
    }

    /**
     * Lets outside code hold the same guard around its own copies; each set to true needs a later
     * set to false.
     */
    public void setAutomationBusy(final boolean busy) {
        this.automationBusy = busy;
    }

    public boolean isAutomationBusy() {
        return this.automationBusy;
    }

    @Override
    public boolean supportsAutomation() { return true; }

    @Override
    protected void clearClipAutomationRange(final ClipModel clip, final AutomationTarget target, final AutomationMode mode, final double start, final double end) {
        // Points in the range are cleared and the envelope kept; a clip without the envelope is
        // left alone.
        final ClipEnvelope envelope = clip.findEnvelope(target, mode, true);
        if (envelope != null) {
            envelope.getEnvelope().clearRange(start, end);
        }
    }

    @Override
    protected void removeClipAutomationRange(final ClipModel clip, final AutomationTarget target, final AutomationMode mode, final double start, final double end) {
        final ClipEnvelope envelope = clip.findEnvelope(target, mode, true);
        if (envelope != null) {
            // deleteRange is used here instead of clearRange, and the clip is then synced toward
            // its lane with recording set.
            envelope.getEnvelope().deleteRange(start, end);
            this.syncClipAutomation(target, clip, true);
        }
    }

    @Override
    public void addLaneAt(final AutomationLane lane, final int index) {
        // The lane must target this track and no lane may exist for its target yet; display states
        // are told after super so they see the lane in the list.
        assert Invariants.check(lane != null);
        assert Invariants.check(lane.getTarget().getTrack() == this);
        assert Invariants.check(this.findLane(lane.getTarget()) == null);
        super.addLaneAt(lane, index);

        for (final TrackDisplayState state : (Collection<TrackDisplayState>) this.displayStates.values()) {
            state.onLaneAdded((AutomationLaneBase)lane);
        }
    }

    @Override
    protected void addAutomationLane(final AutomationTarget target, final AutomationMode mode) {
        assert Invariants.check(target != null);
        assert Invariants.check(target.getTrack() == this);
        // A target that already has a lane is left alone, so calling this twice adds one lane.
        if (this.findLane(target) != null) {
            return;
        }
        final UndoableAction action = new AddAutomationLaneAction(this, target);
        final boolean started = action.begin(this, "Add Automation Lane");
        if (started) {
            // The lane goes in at index 0, the top; its view mode is set only in a session with a
            // display, and a timeline lane is added in the timeline's time base, all in one
            // action.
            final AutomationLane lane = AutomationLane.create(target.getId());
            this.insertLaneAt(lane, 0);
            if (DocumentSession.getDisplayContext((ModelObject)this) != null) {
                lane.getView().setMode(mode);
            }
            final TimelineAutomationLane timelineLane = TimelineAutomationLane.create(target.getId(), this.getTimeline().getTimeBase());
            this.getTimeline().addAutomationLane(timelineLane);
            action.commit();
        }
    }

    @Override
    protected void addMidiAutomationLane(final int channel, final MidiControlType type, final int number) {
        // Channels run 0 to 15 and control numbers 0 to 127; the work is one undo step rather than
        // an undoable action.
        assert Invariants.checkCostly(channel >= 0 && channel < 16);
        assert Invariants.checkCostly(type != null);
        assert Invariants.checkCostly(number >= 0 && number < 128);
        this.beginUndoStep("Add Automation Lane");
        final MidiControl control = this.getMidiControls().get(channel, type, number);
        assert Invariants.checkCostly(control != null);
        final AutomationTarget target = AutomationTarget.forMidiControl(control);
        if (this.findLane(target) == null) {
            final AutomationLane lane = AutomationLane.create(target.getId());
            this.insertLaneAt(lane, 0);
            if (DocumentSession.getDisplayContext((ModelObject)this) != null) {
                lane.getView().setMode(AutomationMode.ABSOLUTE);
            }
            final TimelineAutomationLane timelineLane = TimelineAutomationLane.create(target.getId(), this.getTimeline().getTimeBase());
            this.getTimeline().addAutomationLane(timelineLane);
        }
        // Focus moves to the control's target whether or not its lane already existed.
        this.getFocusedDisplayState().setFocusedTarget((ParameterTarget)target);
        this.endUndoStep();
    }

    private void collectLaneCreation(final ChangeCollector changes, final AutomationTarget target) {
        // A target of another track rejects the change; a target without a lane records the lane
        // list node, which the creation will change.
        if (target.getTrack() != this) {
            changes.reject();
        }else {
            if (this.findLane(target) == null) {
                changes.add(this.getLaneListNode());
            }
        }
    }

    public void deleteAutomationLane(final AutomationLane lane) {
        final AutomationTarget target = lane.getTarget();
        // In one undoable action named for the target: clip envelopes are cleared, the timeline
        // lane and the track lane are removed, and a MIDI channel parameter target also drops its
        // MIDI atom.
        final UndoableAction action = new DeleteAutomationLaneAction(this, target, lane);
        final boolean started = action.begin(this, "Delete Automation for " + target.getName());
        if (started) {
            this.clearClipAutomationFor(target);
            final TrackTimeline timeline = this.getTimeline();
            final TimelineAutomationLane timelineLane = timeline.findAutomationLane((ParameterTarget)target);
            if (timelineLane != null) {
                timeline.removeAutomationLane(timelineLane, true);
            }
            this.removeLane(lane, true);
            if (target.getId().getTarget() instanceof MidiChannelParameter) {
                this.getMidiAtoms().removeParameter((MidiChannelParameter) target.getId().getTarget());
            }
            action.commit();
        }
    }

    @Override
    public void removeLane(final AutomationLane lane, final boolean notify) {
        // With notify, the parameter is told before and after the removal so it can bracket the
        // change; without notify it is not told at all.
        if (notify) {
            final Parameter parameter = lane.getTarget().getParameter();
            if (parameter != null) {
                parameter.beginLaneRemoval();
            }
        }
        super.removeLane(lane, notify);
        if (notify) {
            final Parameter parameter = lane.getTarget().getParameter();
            if (parameter != null) {
                parameter.endLaneRemoval();
            }
        }
    }

    public void collectLaneDeletion(final ChangeCollector changes, final AutomationLane lane) {
        // A lane of another track rejects; otherwise the lane list and the lane's own node are
        // recorded.
        if (lane.getTrack() != this) {
            changes.reject();
            return;
        }
        changes.add(this.getLaneListNode());
        changes.add(lane.getNode());
    }

    /** The track's automation as it stands: its lanes, its timeline's lanes and their points. */
    Object captureAutomation() {
        // The returned array holds a snapshot of the lane list, a snapshot of the timeline lane
        // list, and each timeline lane's points copied by time and value; the range from
        // −MAX_VALUE to MAX_VALUE covers every point.
        final List<TimelineAutomationLane> timelineLanes = new ArrayList<TimelineAutomationLane>(this.getTimeline().getAutomationLanes());
        final java.util.Map<TimelineAutomationLane, List<EnvelopePoint>> points = new java.util.HashMap<TimelineAutomationLane, List<EnvelopePoint>>();
        for (final TimelineAutomationLane lane : timelineLanes) {
            final List<EnvelopePoint> copies = new ArrayList<EnvelopePoint>();
            if (lane.getEnvelope() != null) {
                for (final EnvelopePoint point : (List<EnvelopePoint>) lane.getEnvelope().getPointsInRange(-Double.MAX_VALUE, Double.MAX_VALUE)) {
                    copies.add(new EnvelopePoint(point.getTime(), point.getValue()));
                }
            }
            points.put(lane, copies);
        }
        return new Object[] { new ArrayList<AutomationLane>(this.getAutomationLanes()), timelineLanes, points };
    }

    /** Puts the track's automation back as captureAutomation took it. */
    void restoreAutomation(final Object state) {
        // The state must be an array made by captureAutomation on this track.
        final List<AutomationLane> lanes = (List<AutomationLane>) ((Object[]) state)[0];
        final List<TimelineAutomationLane> timelineLanes = (List<TimelineAutomationLane>) ((Object[]) state)[1];
        final java.util.Map<TimelineAutomationLane, List<EnvelopePoint>> points = (java.util.Map<TimelineAutomationLane, List<EnvelopePoint>>) ((Object[]) state)[2];
        // Lanes added since the capture are removed with notification, then captured lanes that
        // are missing are put back at their captured index.
        for (final AutomationLane lane : new ArrayList<AutomationLane>(this.getAutomationLanes())) {
            if (!lanes.contains(lane)) {
                this.removeLane(lane, true);
            }
        }
        for (int i = 0; i < lanes.size(); i++) {
            if (!this.getAutomationLanes().contains(lanes.get(i))) {
                this.addLaneAt(lanes.get(i), i);
            }
        }
        // Extra timeline lanes are removed without notification and missing ones re-added, then
        // every captured lane's points are replaced by the captured copies.
        for (final TimelineAutomationLane lane : new ArrayList<TimelineAutomationLane>(this.getTimeline().getAutomationLanes())) {
            if (!timelineLanes.contains(lane)) {
                this.getTimeline().removeAutomationLane(lane, false);
            }
        }
        for (final TimelineAutomationLane lane : timelineLanes) {
            if (!this.getTimeline().getAutomationLanes().contains(lane)) {
                this.getTimeline().addAutomationLane(lane);
            }
            if (lane.getEnvelope() != null) {
                lane.getEnvelope().clear();
                for (final EnvelopePoint point : points.get(lane)) {
                    lane.getEnvelope().addPoint(new EnvelopePoint(point.getTime(), point.getValue()));
                }
            }
        }
        // One display update is scheduled for all the changes above.
        this.scheduleDisplayUpdate();
    }

    @Override
    protected void detachLane(final AutomationLane lane, final int index, final boolean notify) {
        // Display states are told before super detaches the lane, while it is still in the list.
        for (final TrackDisplayState state : (Collection<TrackDisplayState>) this.displayStates.values()) {
            state.onLaneRemoved(lane);
        }
        super.detachLane(lane, index, notify);
        this.scheduleDisplayUpdate();
    }

    public void resetDisplayStates() {
        for (final TrackDisplayState state : (Collection<TrackDisplayState>) this.displayStates.values()) {
            state.reset();
        }
    }

    @Override
    protected AutomationSettings createAutomationSettings() {
        return AutomationSettings.create();
    }

    @Override
    protected TrackFolding createFolding() {
        return TrackFolding.create();
    }

    @Override
    protected void applyName(final String name) {
        super.applyName(name);
        this.titlePart.setText(name);
    }

    public LauncherSlot getLauncherSlot(final int index) {
        return this.getSlots().getSlot(index);
    }

    public LauncherSlot getSlotByIndex(final int index) {
        return this.getSlots().getSlotAt(index);
    }

    public LauncherSlot getSlotAt(final int index) {
        return (LauncherSlot) super.getSlotItem(index);
    }

    /** The track's launcher slot of the scene at the index (TypedNode's child below its position). */
    @Override
    public LauncherSlot getChildAt(final int index) {
        return this.getSlots().getSlot(index);
    }

    /** The overflow slot at the index past the scenes (TypedNode's clip past its position). */
    @Override
    public LauncherSlot getClipAt(final int index) {
        return this.getSlots().getOverflowSlot(index);
    }

    @Override
    public int getSlotListSize() {
        // Counts scenes, whereas getSlotCount counts the slots in the list.
        return this.getSlots().getSceneCount();
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public List getAllItems() {
        final List items = new ArrayList(8);
        items.addAll(this.getClips());
        items.addAll(this.getSlotClips());
        return items;
    }

    public Stream clipStream() {
        return this.getTimeline().getClipLane().getClips().stream();
    }

    public Stream slotStream() {
        // Empty slots give a null clip and are filtered out.
        return ((List<LauncherSlot>) this.getSlots().getAll()).stream().map(LauncherSlot::getClip).filter(Objects::nonNull);
    }

    public Stream allStream() {
        // Arrangement clips come first, then slot clips, as in getAllItems.
        return Stream.concat(this.clipStream(), this.slotStream());
    }

    @Deprecated
    public List getSlotClips() {
        final List clips = new ArrayList();
        for (final LauncherSlot slot : (List<LauncherSlot>) this.getSlots().getAll()) {
            final Clip clip = slot.getClip();
            if (clip != null) {
                clips.add(clip);
            }
        }
        return clips;
    }

    public List getClips() {
        return this.getTimeline().getClipLane().getClips();
    }

    public List getRecordedClips() {
        return this.getTimeline().getClipLane().getRecordedClips();
    }

    @Override
    protected AutomationLane findLaneForParameter(final ParameterRef parameter) {
        assert Invariants.check(parameter != null);
        for (final AutomationLane lane : (List<AutomationLane>) this.getAutomationLanes()) {
            // Matches the lane's parameter by identity; findLane below matches targets through
            // matches().
            if (lane.getTarget().getParameter() == parameter) {
                return lane;
            }
        }
        return null;
    }

    @Override
    protected AutomationLane findLane(final AutomationTarget target) {
        assert Invariants.check(target != null);
        for (final AutomationLane lane : (List<AutomationLane>) this.getAutomationLanes()) {
            if (lane.getTarget().matches((ParameterTarget)target)) {
                return lane;
            }
        }
        return null;
    }

    @Override
    public TrackTypeInfo getTrackType() { return this.getTypeDescriptor(); }

    @Override
    public void collectOwnedObjects(final List objects) {
        // Devices, then the channel, then the note output when the track has one.
        objects.addAll(this.getDeviceChain().getDevices());
        objects.add(this.getChannel());
        final NoteOutput noteOutput = this.getNoteOutput();
        if (noteOutput != null) {
            objects.add(noteOutput);
        }
    }

    private void scheduleDisplayUpdate() {
        // The flag is set before the task is queued, so calls made while it is pending queue
        // nothing more.
        if (!this.listenerAttached) {
            this.listenerAttached = true;
            final DocumentSession session = this.getSession();
            if (session != null) {
                session.runLater(new DisplayUpdateTask(this, session));
            }else {
                // Without a session nothing can run later, so the update is flushed at once.
                this.flushDisplayUpdates();
            }
        }
    }

    final void flushDisplayUpdates() {
        // Does nothing when no update is pending; otherwise each display state is flushed once and
        // the flag cleared.
        if (this.listenerAttached) {
            for (final TrackDisplayState state : (Collection<TrackDisplayState>) this.displayStates.values()) {
                state.flush();
            }
            this.listenerAttached = false;
        }
    }

    @Override
    public void activateSlot(final int index) {
        final LauncherSlot slot = this.getSlots().getSlot(index);
        assert Invariants.check(slot != null);
        // An empty recordable slot on an armed track starts launcher recording, unless the project
        // locks recording; anything else launches the slot.
        if ((slot.getClip() == null) && this.isArmed() && slot.isRecordable() && !this.getProject().isRecordingLocked()) {
            this.startLauncherRecording();
        }else {
            slot.launch(false);
        }
    }

    public boolean sharesMixerWith(final Track2 other) {
        return this.getDeviceChain().sharesWith(other.getDeviceChain());
    }

    @Override
    public void refreshDisplayStates() {
        // Each display state is re-attached to the track before one update is scheduled for all of
        // them.
        for (final TrackDisplayState state : (Collection<TrackDisplayState>) this.displayStates.values()) {
            state.attachTrack(this);
        }
        this.scheduleDisplayUpdate();
    }

    public void onDeviceModuleChanged(final DeviceModule module) {
        assert Invariants.check(module != null);
        assert Invariants.check(module.getAncestor(Track2.class) == this);
        this.refreshDisplayStates();
    }

    public void requestDisplayUpdate() {
        this.scheduleDisplayUpdate();
    }

    @Override
    protected void onPropertyChanged(final Object key, final Object value, final Group source) {
        super.onPropertyChanged(key, value, source);
        // Keys are compared by identity: a change of this track's own device list re-derives the
        // content type, since adding or removing an instrument changes lacksNotes.
        if ((key == DeviceChain.DEVICES) && (source == this.getDeviceChain())) {
            this.updateContentType();
        } else if (key == ClipModel.LAUNCH_STATE) {
            // A launch-state change fires changeMarker for a playing clip and noChangeMarker
            // otherwise.
            this.fireChange(((ClipItem)source).isPlaying() ? Track2.changeMarker : Track2.noChangeMarker);
        } else if (key == ClipContainer.CLIPS) {
            // Clip list changes refresh the feature cache; a HYBRID track also fires a layout
            // change.
            this.scheduleTypeRefresh();
            this.fireChange(Track2.noChangeMarker);
            if (this.contentType == TrackContentType.HYBRID) {
                this.fireChange(GroupTrack.LAYOUT_CHANGE);
            }
        } else if (key == LauncherSlot.CLIP) {
            this.scheduleTypeRefresh();
        } else if (key == ClipContainer.CLIP_STATE) {
            this.fireChange(Track2.changeMarker);
        } else if (key == EnvelopeData.POINTS) {
            final EnvelopeData envelope = (EnvelopeData)source;
            if (envelope.getOwner() == this.getTimeline()) {
                final DocumentSession session = this.getSession();
                if (session != null) {
                    // Drops the automation lane once its envelope is empty
                    session.runLater(() -> {
                        // The count is read when the task runs, not when the change happened, so
                        // points removed and re-added within the same pass keep the lane.
                        if (envelope.getPointCount() == 0) {
                            final AutomationLane lane = this.findLane(envelope.getTarget());
                            if (lane != null) {
                                this.deleteAutomationLane(lane);
                            }
                        }
                    });
                }
            }
        }
    }

    public void updateContentType() {
        final UndoState undoState = UndoState.of((ModelObject)this);
        // Nothing is re-derived without an undo state or while the history is being applied.
        if ((undoState == null) || undoState.isApplying()) {
            return;
        }
        this.applyContentTypeFromClips();
    }

    private void applyContentTypeFromClips() {
        assert Invariants.check(!UndoState.isApplyingFor((ModelObject)this));
        final boolean noNotes = this.lacksNotes();
        final boolean noAudio = this.lacksAudio();
        // Worked cases: INSTRUMENT with audio and no notes becomes AUDIO; AUDIO with notes and no
        // audio becomes INSTRUMENT; any non-HYBRID with both becomes HYBRID. HYBRID is never left
        // here, and a track with neither keeps its type. Notes include an instrument device, so an
        // AUDIO track with audio clips and an instrument becomes HYBRID.
        if (this.contentType.equals(TrackContentType.INSTRUMENT) && noNotes && !noAudio) {
            this.setContentType(TrackContentType.AUDIO);
        }else if (this.contentType.equals(TrackContentType.AUDIO) && !noNotes && noAudio) {
            this.setContentType(TrackContentType.INSTRUMENT);
        }else if (!this.contentType.equals(TrackContentType.HYBRID) && !noNotes && !noAudio) {
            this.setContentType(TrackContentType.HYBRID);
        }
    }

    @Override
    public List getSlotList() {
        return this.getSlots().getAll();
    }

    @Override
    protected void insertSlot(final int index, final GroupTrack group) {
        // A new empty slot goes in at the index; the group is not consulted.
        this.getSlots().insert(LauncherSlot.create(), index);
    }

    @Override
    protected void collectSlotInsertion(final ChangeCollector changes) {

    }

    @Override
    protected void reorderSlots(final int[] indices, final int target) {
        final List moved = new ArrayList();
        int insertIndex = target;
        final SlotList slots = this.getSlots();
        // All indices refer to positions before any removal; each moved slot that lies before the
        // target pulls the insertion point back by one.
        for (int i = 0; i < indices.length; ++i) {
            final int index = indices[i];
            moved.add(slots.getSlot(index));
            if (index < target) {
                --insertIndex;
            }
        }
        for (final LauncherSlot slot : (List<LauncherSlot>) moved) {
            slots.removeSlot(slot, false);
        }
        // Example: indices {1, 2} with target 5 give insertion index 3; after removing those two
        // slots they go in at 3 and 4, just before the slot that was at 5.
        for (final LauncherSlot slot : (List<LauncherSlot>) moved) {
            slots.insert(slot, insertIndex);
            ++insertIndex;
        }
    }

    @Override
    protected void duplicateSlots(final int[] indices, final int target) {
        for (int i = 0; i < indices.length; ++i) {
            // Each copy goes in at target + i, which shifts every slot at or after the target by
            // one; a source at or after the target is therefore read at index + i. Example:
            // indices {4, 6}, target 2: slot 4 is copied to 2, then the old slot 6, now at 7, is
            // copied to 3.
            final LauncherSlot copy = (LauncherSlot)this.getSlots().getSlot(indices[i] >= target ? indices[i] + i : indices[i]).duplicate(CloneMode.FULL);
            this.getSlots().insert(copy, target + i);
        }
    }

    @Override
    protected void collectSlotReorder(final ChangeCollector changes, final int[] indices, final int target) {
    }

    @Override
    public void forEachTrack(final Consumer consumer) {
        // A single track visits only itself; tracks() likewise streams just this track.
        consumer.accept(this);
    }

    @Override
    public Stream tracks() {
        return Stream.of(this);
    }

    @Override
    public boolean hasLaunchedClip() { return this.getLaunchedClip() != null; }

    @Override
    public void copyLaunchedClipTo(final int index) {
        final Clip clip = (Clip)this.getLaunchedClip();
        if (clip != null) {
            // A copy of the launched clip replaces whatever the slot held; with no launched clip
            // nothing changes.
            this.getLauncherSlot(index).setClip((SlotClip)clip.copy());
        }
    }

    @Override
    public boolean isSlotEmpty(final int index) {
        return this.getSlots().getSlot(index).getClip() == null;
    }

    @Override
    public final int getLaunchedSlotIndex() {
        // The launched and playing indices are the same value, from getSelectedIndex.
        return this.getSelectedIndex();
    }

    @Override
    public final int getPlayingSlotIndex() {
        return this.getSelectedIndex();
    }

    public int getSelectedIndex() {
        // The index of the slot that holds the launched clip, or −1 when none is launched; the
        // launched clip must sit in a slot.
        final ClipModel clip = this.getLaunchedClip();
        if (clip == null) {
            return -1;
        }
        final LauncherSlot slot = (LauncherSlot)clip.getOwner();
        assert Invariants.check(slot != null);
        return slot.getIndex();
    }

    @Override
    public List getSlotsAt(final int[] indices) {
        return super.getSlotsAt(indices);
    }

    @Override
    protected void removeSlots(final int[] indices) {
        // Slots are resolved from all indices first and then removed one by one, so removal
        // shifting later indices does not matter.
        for (final LauncherSlot slot : (List<LauncherSlot>) this.getSlotsAt(indices)) {
            this.getSlots().removeSlot(slot, true);
        }
    }

    @Override
    public int getSlotCount() {
        return this.getSlots().size();
    }

    /** Makes room for a paste into the launcher slot: a replacing paste empties the slot first. */
    @Override
    public void prepareSlot(final OrderedMarker marker, final int slot, final boolean replace) {
        // An index past the end or an empty slot is left alone, as is any slot when replace is
        // false.
        if (replace && slot < this.getSlotCount() && !this.isSlotEmpty(slot)) {
            this.getSlots().getSlot(slot).setClip((SlotClip) null);
        }
    }

    /** Puts the pasted marker's clip into the launcher slot, as a copy (as clips from elsewhere go in). */
    @Override
    public void commitSlot(final OrderedMarker marker, final int slot, final boolean replace, final TrackLane lane) {
        final TargetClip clip = marker.getClip();
        // Only Clip targets are placed; they go in as copies, unselected, with no move options.
        if (clip instanceof Clip) {
            this.placeClipInSlot((Clip) clip, slot, true, false, null);
        }
    }

    /** The track's colour as a value its panels are filled with; the default colour while it has none (as its clips are drawn). */
    @Override
    public Object getColorValue() {
        return new ColorValue(this.getColor() != null ? this.getColor() : Color3.DEFAULT);
    }

    /** The first line of the track's label: its shown name. */
    @Override
    public Object getPrimaryText() {
        return new StringValue(this.getDisplayName());
    }

    /** The second line of the track's label: its comment. */
    @Override
    public Object getSecondaryText() {
        return new StringValue(this.getCommentText());
    }

    /** The root of the track's tree: the document the track is in (the project is the root track). */
    @Override
    public MidiNoteTarget.Root getRoot() {
        // The document is read each time the root is asked for, not when this method runs.
        return this::getDocument;
    }

    @Override
    public void addSlots(final int count) {
        // Appends count empty slots; zero or less adds nothing.
        for (int i = 0; i < count; ++i) {
            final LauncherSlot slot = LauncherSlot.create();
            this.slotList.add(slot);
        }
    }

    @Override
    public void removeLastSlots(final int count) {
        for (int i = 0; i < count; ++i) {
            // Removes the last slot count times, each time taking the slot that is last at that
            // moment.
            final LauncherSlot slot = this.slotList.getSlotAt(this.slotList.size() - 1);
            this.slotList.deleteSlot(slot, true);
        }
    }

    @Override
    public void insertDevices(final List devices, final boolean copy, final boolean select, final boolean fromUser) {
        // Devices are never inserted as copies here, and a deactivated track takes devices only
        // from the user.
        assert Invariants.check(!copy);
        assert Invariants.check(this.isActivated() || fromUser);
        this.getDeviceChain().insertAll(devices, fromUser);
    }

    @Override
    public void removeDevices(final List devices, final boolean copy, final boolean select, final boolean fromUser) {
        // Only removals from the user remove devices; other requests do nothing.
        if (fromUser) {
            this.getDeviceChain().removeAll(devices, select);
        }
    }

    // Adds this track's signal-graph nodes or connections, depending on the pass.
    @Override
    public GraphNode buildGraph(final SignalGraphBuilder graph, final GraphNode parentNode, final GraphPass pass) {
        // Runs once per pass: the OBJECTS pass adds the track's nodes and active sends (inactive
        // ones only when the graph includes them), and the chain builds its own part in every
        // pass.
        if (pass.equals(GraphPass.OBJECTS)) {
            graph.addNode(this);
            graph.addNode(this.getInputNode());
            graph.addNode(this.getAudioInput());
            graph.addNode(this.getNoteInput());
            graph.addNode(this.getChannel());
            graph.addNode(this.getSidechainNode());
            graph.addNode(this.getOutputNode());
            graph.addNode(this.getPreFaderNode());
            graph.addNode(this.getAudioOutNode());
            graph.addNode(this.getNoteOutNode());
            for (final Send send : (List<Send>) this.getChannel().getSends()) {
                if (!send.isActive() && !graph.includesInactive()) {
                    continue;
                }
                graph.addNode(send);
            }
        }
        final GraphNode chainNode = this.getDeviceChain().buildGraph(graph, this, pass);
        // The CONNECTIONS pass wires both inputs into the track, the input node into the chain,
        // the chain into the channel and the sidechain, the channel into the pre-fader and output
        // nodes, and those into the audio and note outputs.
        if (pass.equals(GraphPass.CONNECTIONS)) {
            graph.connect(this.getAudioInput(), this);
            graph.connect(this.getNoteInput(), this);
            graph.connect(this.getInputNode(), this.getDeviceChain());
            graph.connect(chainNode, this.getChannel());
            graph.connect(this.getChannel(), this.getPreFaderNode());
            graph.connect(chainNode, this.getSidechainNode());
            graph.connect(this.getChannel(), this.getOutputNode());
            graph.connect(this.getOutputNode(), this.getAudioOutNode());
            graph.connect(this.getPreFaderNode(), this.getNoteOutNode());
            final Destination destination = this.getOutputRouting().getOutput();
            // The destination is fed from the audio output when it takes audio, from the note
            // output when it takes notes, and from neither otherwise.
            if (destination instanceof AudioDestination) {
                graph.connect(this.getAudioOutNode(), destination);
            }
            else if (destination instanceof NoteDestination) {
                graph.connect(this.getNoteOutNode(), destination);
            }
            for (final Send send : (List<Send>) this.getChannel().getSends()) {
                if (!send.isActive() && !graph.includesInactive()) {
                    continue;
                }
                graph.connect(this.getChannel(), send);
                graph.connect(send, send.getTarget());
            }
        }
        // Returns null in every pass.
        return null;
    }

    public void scheduleNoteSync() {
        // Without a session the sync runs at once; with one, only one deferred sync is queued
        // until it runs.
        final DocumentSession session = this.getSession();
        if (session == null) {
            this.syncNotes();
        }else {
            if (!this.notesSyncPending) {
                this.notesSyncPending = true;
                session.runDeferred(() -> this.syncNotes());
            }
        }
    }

    // Brings the track's note names in line with those provided by its note-name device.
    private void syncNotes() {
        // The flag is cleared first so a sync requested while this one runs can be queued again.
        this.notesSyncPending = false;
        final Device device = this.getNoteNameDevice();
        // A track without a note-name device drops any names it has and notifies only if there
        // were some.
        if (device == null) {
            if (this.getNoteNameCount() > 0) {
                this.clearNoteNames();
                this.notifyNotesChanged();
                this.fireNoteNamesChanged();
            }
            return;
        }
        boolean changed = false;
        final List names = new ArrayList();
        assert Invariants.checkConsistency(device.providesNoteNames());
        device.collectNoteNames((Collection)names);
        // Both lists are kept sorted by key so binary search works on each: the device's names are
        // sorted here, and the track's names stay sorted through the insert positions below.
        Collections.sort(names, NoteNameOrder.BY_KEY);
        if (this.noteNames != null) {
            for (final NoteName name : new ArrayList<NoteName>(this.noteNames)) {
                // Names the device no longer provides are removed, iterating a copy because
                // removal changes the list.
                if (Collections.binarySearch(names, name, NoteNameOrder.BY_KEY) < 0) {
                    this.removeNoteName(name);
                    changed = true;
                }
            }
        }
        for (final NoteName name : (List<NoteName>) names) {
            if (this.noteNames == null) {
                this.insertNoteName(name, 0);
                changed = true;
                continue;
            }
            final int position = Collections.binarySearch(this.noteNames, name, NoteNameOrder.BY_KEY);
            if (position < 0) {
                // A missing name goes in at its insertion point: a search result of −3 inserts at
                // 2, keeping the list sorted.
                this.insertNoteName(name, -position - 1);
                changed = true;
                continue;
            }
            final NoteName existing = this.getNoteName(position);
            // A name at the same key with the same label and range is kept; otherwise it is
            // replaced in place.
            if (existing.getLabel().equals(name.getLabel()) && existing.getRange().matches(name.getRange())) {
                continue;
            }
            this.removeNoteName(existing);
            this.insertNoteName(name, position);
            changed = true;
        }
        // Listeners hear once per sync, and only when something changed.
        if (changed) {
            this.notifyNotesChanged();
            this.fireNoteNamesChanged();
        }
    }

    private void notifyNotesChanged() {
        final Prj project = this.getProject();
        if (project != null) {
            // Tracks with named notes show used and named notes; tracks without show all notes.
            final NoteDisplayMode mode = (this.getNoteNameCount() > 0) ? NoteDisplayMode.USED_AND_NAMED_NOTES : NoteDisplayMode.ALL_NOTES;
            for (final DisplayState state : (Collection<DisplayState>) this.displayStates.values()) {
                ((TrackDisplayState)state).setNoteDisplay(mode);
            }
            project.onNoteNamesChanged(this);
        }
    }

    private void releaseFromOthers(final Clip clip, final boolean unlink) {
        final Track2 owner = clip.getAutomationOwner();
        // A clip owned by this track or by no track is left alone; a clip of another track must be
        // orphaned, and with unlink it loses its link.
        if (owner == this || owner == null) {
            return;
        }
        assert Invariants.check(clip.isOrphaned());
        if (unlink) {
            clip.setLinked(false);
        }
    }

    public void enableRecording() {
        // Enabling requires recording to be off and disabling requires it on; checkInvariants
        // requires it off, so each enable needs a disable before checks run.
        assert Invariants.check(!this.recordingEnabled);
        this.setRecordingEnabled(true);
    }

    public void disableRecording() {
        assert Invariants.check(this.recordingEnabled);
        this.setRecordingEnabled(false);
    }

    /** Removes the launcher clip given as the paint target it is shown as (a slot clip). */
    public void removeLauncherClip(final PaintTarget clip, final boolean notify) {
        this.removeLauncherClip((SlotClip) clip, notify);
    }

    public void removeLauncherClip(final SlotClip clip, final boolean notify) {
        assert Invariants.check(clip != null);
        assert Invariants.check(clip.belongsTo(this));
        assert Invariants.check(clip.getOwner() instanceof LauncherSlot);
        // Extra tracks ignore the request.
        if (this.isExtraTrack()) {
            return;
        }
        super.removeClip(clip);
        // Read after the clip is removed but before clearIfSelected clears the launched clip, so
        // the notice tells whether the removed clip was launched.
        final boolean wasLaunched = this.getLaunchedClip() == clip;
        this.clearIfSelected((Clip)clip);
        if (notify) {
            TrackActions.post(this, new ClipRemovedNotice(this, clip, wasLaunched));
        }
    }

    private void clearIfSelected(final Clip clip) {
        // Drops the clip as launched clip and cancels a playback request for it; other requests
        // stay.
        if (this.getLaunchedClip() == clip) {
            this.setLaunchedClip((ClipItem)null);
        }
        if (this.getPlaybackRequest() instanceof ClipPlaybackRequest && ((ClipPlaybackRequest)this.getPlaybackRequest()).getClip() == clip) {
            this.requestPlayback((PlaybackRequest)null);
        }
    }

    @Override
    public void clearDevices() {
        this.getDeviceChain().clear();
    }

    @Override
    public void collectDevices(final Set devices) {
        this.getDeviceChain().collectInto(devices);
    }

    @Override
    public int getArrangementClipCount() {
        return this.getTimeline().getClipLane().getClipCount();
    }

    public ClipLane getArrangementClips() {
        return this.getTimeline().getClipLane();
    }

    /** The track's clip launcher: the bank of its launcher slots. */
    public SlotBank getClipLauncher() {
        return this.getSlotBank();
    }

    /** The track's arrangement: its timeline, with the clip lanes and automation laid out on it. */
    public TrackTimeline getArrangement() {
        return this.getTimeline();
    }

    @Override
    protected void toggleArm() {
        this.setArmed(!this.isArmed());
    }

    @Override
    protected void toggleExclusiveArm() {
        // Arming first disarms every track of the project, this one included, so exactly this
        // track ends armed; pressing again on an armed track just disarms it.
        if (!this.armed) {
            this.unsetOtherTracks();
            this.setArmed(true);
        }else {
            this.setArmed(false);
        }
    }

    private void unsetOtherTracks() {
        final Prj project = this.getProject();
        assert Invariants.check(project != null);
        if (project != null) {
            project.getRootGroup().forEachTrack((Consumer<Track2>) track -> track.setArmed(false));
        }
    }

    public void copySettingsFrom(final Track2 other) {
        // Takes over the other track's appearance, activation, mute and solo, monitor and
        // crossfade modes, cue, comment, expansion and channel settings; the other track must be
        // in a group.
        assert Invariants.checkCostly(other.getGroup() != null);
        this.setColor(other.getColor());
        this.setLayoutHeight(other.getLayoutHeight());
        this.setActivated(other.isActivated());
        this.setMuted(other.isMuted());
        this.setSoloed(other.isSoloed());
        this.setMonitorMode(other.getMonitorMode());
        this.setCrossfadeMode(other.getCrossfadeMode());
        this.setCue(other.isCueTrack());
        this.setCommentText(other.getCommentText());
        this.setExpanded(other.isExpanded());
        this.getChannel().copyFrom(other.getChannel());
    }

    @Override
    public void resetMixer() {
        // Resets the channel volume and visits each SendDevice in the chain with a
        // SendResetVisitor.
        this.getChannel().getVolume().reset();
        Traversal.visit(this.getDeviceChain(), SendDevice.class, null, new SendResetVisitor(this));
    }

    @Override
    public void setReleasePending(final boolean pending) {
        super.setReleasePending(pending);
    }

    public void requestDelete() {
        // The track must not be frozen; the confirmation is asked with a FreezeRequest for this
        // track.
        assert Invariants.check(!this.isFrozen());
        Confirmations.ask(this, new FreezeRequest(this));
    }

    /** The source the track's input is routed from, or null when the track takes no input. */
    public InputSource getSourceRef() {
        return this.getInputRouting().getSource();
    }

    public void activateTrack(final FreezeResult result) {
        // Suspends every device and marks the track frozen; deactivateTrack resumes them and
        // unfreezes, each requiring the opposite frozen state.
        assert Invariants.check(!this.isFrozen());
        this.forEachDevice((Consumer<Device>) device -> device.suspend());
        this.setFrozen(true);
    }

    public void deactivateTrack() {
        assert Invariants.check(this.isFrozen());
        this.forEachDevice((Consumer<Device>) device -> device.resume());
        this.setFrozen(false);
    }

    @Override
    protected void onMuteChanged(final boolean muted) {
        // Muting a group's master track refreshes the whole group's state.
        super.onMuteChanged(muted);
        final GroupTrack group = this.getGroup();
        if ((group != null) && (group.getGroupMasterTrack() == this)) {
            group.refreshGroupState();
        }
    }

    @Override
    public NoteClip createNoteClip(double start, double length) {
        // Start must be at least 0 and length above 0; the clip is added to the arrangement lane
        // in beats with a null third argument.
        Checks.requireAtLeast("startTime", start, 0.0);
        Checks.requireGreaterThan("duration", length, 0.0);
        return this.getTimeline().getClipLane().addNoteClip(BeatTime.of(start), BeatTime.of(length), null);
    }

    @Override
    public ArrangerClip createAudioClip(double start, double length) {
        Checks.requireAtLeast("startTime", start, 0.0);
        Checks.requireGreaterThan("duration", length, 0.0);
        return this.getTimeline().getClipLane().addAudioClip(BeatTime.of(start), BeatTime.of(length), null);
    }

    @Override
    protected void writeParameterValue(final NumericParameter parameter, double beatTime, double value, final ValueUnit unit) {
        Checks.requireNonNull("parameter", parameter);
        Checks.requireNonNull("unit", unit);
        Checks.requireAtLeast("beatTime", beatTime, 0.0);
        final AutomationTarget target = AutomationTarget.forNumeric(parameter);
        final ParameterValueMapping mapping = parameter.getValueMapping();
        // The value is converted from its unit to the mapping's unit and then normalized before a
        // single point with curve 0 is written in the project's write context.
        value = mapping.toNormalized(Units.convert(value, unit, mapping.getUnit()));
        this.insertAutomationPoint(target, beatTime, value, 0.0, this.getProject().getEditState().getWriteContext());
    }

    @Override
    protected void writeBooleanValue(final BooleanParameter parameter, double beatTime, final boolean value) {
        Checks.requireNonNull("parameter", parameter);
        Checks.requireAtLeast("beatTime", beatTime, 0.0);
        // A boolean becomes 1.0 for true and 0.0 for false.
        this.insertAutomationPoint(AutomationTarget.forBoolean(parameter), beatTime, value ? 1.0 : 0.0, 0.0, this.getProject().getEditState().getWriteContext());
    }

    @Override
    protected void writeMidiControlValue(final MidiControl control, double beatTime, double value) {
        Checks.requireNonNull("parameter", control);
        Checks.requireAtLeast("beatTime", beatTime, 0.0);
        // The control's range normalizes the value before the point is written.
        value = control.getRange().normalize(value);
        this.insertAutomationPoint(AutomationTarget.forMidiControl(control), beatTime, value, 0.0, this.getProject().getEditState().getWriteContext());
    }

    @Override
    protected void onParameterSelected(final Parameter parameter) {
        // Selecting a parameter reveals its lane when it has one.
        final AutomationLane lane = this.findLaneForParameter((ParameterRef)parameter);
        if (lane != null) {
            lane.reveal();
        }
    }

    @Override
    public InputRouting findInputRouting() {
        final TrackDeviceChain chain = this.getDeviceChain();
        // A one-element array lets the visitor hand back what it finds; the search stops after the
        // first device that yields an input routing, and gives null when none does.
        final InputRouting[] found = new InputRouting[1];

        final InputRoutingFinder finder = new InputRoutingFinder(this, found);
        for (final Device device : (List<Device>) chain.getDevices()) {
            Traversal.visit(device, InputDevice.class, null, finder);
            if (found[0] != null) {
                break;
            }
        }
        return found[0];
    }

    @Override
    public NumericParameter findParameterByLabel(final String label) {
        for (final Device device : (List<Device>) this.getDeviceChain().getDevices()) {
            for (final DeviceNode node : (List<DeviceNode>) device.getModules().getNodes()) {
                // Looks for labelled-parameter nodes in chain order and returns the VALUE property
                // of the first whose LABEL text equals the label exactly; no match gives null.
                if (node.getDefinition().getId().equals(BuiltinDeviceIds.LABELED_PARAMETER)) {
                    final PropertyBag properties = node.getProperties();
                    final LabelParameter labelParameter = (LabelParameter)properties.get("LABEL");
                    if (labelParameter.getText().equals(label)) {
                        return (NumericParameter)properties.get("VALUE");
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void setFolded(final boolean folded) {
        final GroupTrack group = this.getGroup();
        assert Invariants.check(group != null);
        // Folding a group's master track folds the whole group; any other track folds itself.
        if ((group != null) && (this == group.getGroupMasterTrack())) {
            group.setFolded(folded);
        }else {
            super.setFolded(folded);
        }
    }

    public void removeReferencesTo(final int index) {
        // Every clip drops its references to the index, then each lane whose target refers to it
        // is deleted, over a snapshot.
        this.allStream().forEach(clip -> ((Clip) clip).removeReferencesTo(index));
        for (final AutomationLane lane : new ArrayList<AutomationLane>(this.getAutomationLanes())) {
            if (lane.getTarget().refersTo(index, false)) {
                this.deleteAutomationLane(lane);
            }
        }
    }

    @Override
    public PasteResult paste(final TrackClipboardContent content, final TrackHeaderInsertionPoint point, final PasteOptions options) {
        // The insertion point must be valid; it is resolved for the content's kind before pasting.
        assert Invariants.check(point.isValid());
        return content.pasteAt(point.resolve(content.getKind()), options);
    }

    @Override
    public boolean isAutomationShown() {
        return this.getFocusedDisplayState().isAutomationShown();
    }

    @Override
    public void setAutomationShown(final boolean shown) {
        this.getFocusedDisplayState().setAutomationShown(shown);
    }

    @Override
    public boolean isAllAutomationShown() {
        // A track with no timeline lanes counts as showing all automation; otherwise both flags
        // must be on.
        if (this.getTimeline().getAutomationLaneCount() == 0) {
            return true;
        }
        final TrackDisplayState state = this.getFocusedDisplayState();
        return state.isAutomationShown() && state.isAllAutomationShown();
    }

    @Override
    public void setAllAutomationShown(final boolean shown) {
        final TrackDisplayState state = this.getFocusedDisplayState();
        // Showing all automation on a track with no lanes hides automation instead; hiding clears
        // both flags.
        if (shown) {
            if (this.getTimeline().getAutomationLaneCount() == 0) {
                state.setAutomationShown(false);
            }else {
                state.setAutomationShown(true);
                state.setAllAutomationShown(true);
            }
        }
        else {
            state.setAutomationShown(false);
            state.setAllAutomationShown(false);
        }
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        assert Invariants.check(this.getTimeline().getTrack() == this);
        for (final AutomationLaneBase lane : (List<AutomationLaneBase>) this.getAutomationLanes()) {
            // Each lane's parameter must live inside this track, and no two lanes may match each
            // other; the pairwise check is quadratic in the lane count.
            assert Invariants.checkWithMessage(lane.getParameterObject() != null ? (lane.getParameterObject().getAncestor(Track2.class) == this) : true,
                    "Track has an automation lane for a parameter that is not within that track");
            for (final AutomationLaneBase other : (List<AutomationLaneBase>) this.getAutomationLanes()) {
                if (other != lane) {
                    assert Invariants.checkWithMessage(!other.getTarget().matches((ParameterTarget)lane.getTarget()),
                            "Track has multiple automation lanes for the same parameter");
                }
            }
        }
        // Worked cases: HYBRID always passes; INSTRUMENT needs no audio clips; AUDIO needs no note
        // clips and no instrument, which applyContentTypeFromClips otherwise turns into HYBRID.
        assert Invariants.check(this.contentType.equals(TrackContentType.HYBRID) || (this.contentType.equals(TrackContentType.INSTRUMENT) && this.lacksAudio()) || (this.contentType.equals(TrackContentType.AUDIO) && this.lacksNotes()));
        if (this.getProject() != null) {
            assert Invariants.checkCostly(this.getOutputRouting().getDestination() != null);
        }
        assert Invariants.checkConsistency(!this.notesSyncPending);
        assert Invariants.check(this.isEffectTrack() ? (this.currentValue.getValue() != null) : true);
        assert Invariants.check(this.isEffectTrack() ? ((SendKey)this.currentValue.getValue()).equals(this.getGroup().getSendKey()) : true);
        assert Invariants.check(!this.isEffectTrack() ? (this.currentValue.getValue() == null) : true);
        assert Invariants.check(this.getAudioInput().getLayout() == ChannelLayout.STEREO);
        assert Invariants.check(this.getAudioInput().getOwner() == this);
        assert Invariants.check(!this.recordingEnabled);
        assert Invariants.checkCostly(this.checkActiveTypes());
        assert Invariants.checkIndex(this.trackIndex == this.indexInProject());
    }

    private boolean checkActiveTypes() {
        // Without a session the check always passes; with one, the cache must equal a fresh
        // computation.
        if (this.getSession() == null) {
            return true;
        }
        final EnumSet types = this.computeActiveTypes();
        assert Invariants.checkCostly(this.cachedTypes.equals(types));
        return true;
    }

    private int indexInProject() {
        // A track outside a project has index −1; otherwise its position in the root group's list
        // of all tracks.
        final Prj project = this.getProject();
        if (project == null) {
            return -1;
        }
        return project.getRootGroup().getAllTracks().indexOf(this);
    }

    @Override
    public void setIndex(final int index) {
        super.setIndex(index);
    }

    @Override
    protected void onIndexChanged(final int index) {
        super.onIndexChanged(index);
        // A new index refreshes every device window, as onAppearanceChanged does.
        this.notifyDevices();
    }

    private void notifyDevices() {
        this.forEachDevice((Consumer<Device>) device -> {
            // Only windowed devices with an open window are refreshed.
            if (device instanceof WindowedDevice) {
                final DeviceWindow window = ((WindowedDevice)device).getWindow();
                if (window != null) {
                    window.refresh();
                }
            }
        });
    }

    /**
     * Each begin raises the depth and each end lowers it; the track stays suspended until the last
     * end brings it back to zero.
     */
    public void beginSuspend() {
        ++this.suspendDepth;
        this.setSuspended(this.suspendDepth > 0);
    }

    public void endSuspend() {
        --this.suspendDepth;
        this.setSuspended(this.suspendDepth > 0);
    }

    @Override
    public ParameterHandle findParameter(final String label) {
        return this.findParameterByLabel(label);
    }

    @Override
    public InputRoutingInfo getInputRoutingInfo() {
        return this.findInputRouting();
    }

    @Override
    public AudioClipModel addAudioClip(final double start, final double length) {
        return this.createAudioClip(start, length);
    }

    @Override
    public NoteClip addNoteClip(final double start, final double length) {
        return this.createNoteClip(start, length);
    }

    @Override
    public TrackMember asMember() {
        return this.asTrack();
    }

    @Override
    public SlotModel getSlotModel(final int index) {
        return this.getLauncherSlot(index);
    }

    @Override
    public SlotItem getSlotItem(final int index) {
        return this.getSlotAt(index);
    }

    @Override
    public SlotItem getSlotItemByIndex(final int index) {
        return this.getSlotByIndex(index);
    }

    @Override
    public SlotItem getLauncherSlotItem(final int index) {
        return this.getLauncherSlot(index);
    }

    @Override
    public ClipLaneModel getClipLaneModel() {
        return this.getArrangementClips();
    }

    @Override
    public TrackBase getClipTrack() {
        return this.asClipTrack();
    }

    @Override
    protected DisplayState createDisplayState() {
        return this.createChannel();
    }


    private void onMonitoringChange(final StateEvent event) {
        // Any change on the input routing re-checks whether the track may stay armed.
        this.validateArmState();
    }

    private void onSuspendChange(final StateEvent event) {
        this.refreshTitle();
    }

    private MidiAtomSet midiAtoms;

    /** The MIDI atoms of this track: one per channel, kind and number used so far, held by the track. */
    public MidiAtomSet getMidiAtoms() {
        // Made and attached under the name "midiAtoms" on first use, then the same set is
        // returned.
        if (this.midiAtoms == null) {
            this.midiAtoms = new MidiAtomSet();
            this.midiAtoms.attach("midiAtoms", this);
        }
        return this.midiAtoms;
    }

    /**
     * Uses the MIDI control of the channel, kind and number on this track, which creates its atom
     * and the atom's automation lane when it has none yet.
     */
    public void setMidiValue(final int channel, final AutomationType type, final int number) {
        assert Invariants.checkCostly(channel >= 0 && channel < 16);
        assert Invariants.checkCostly(number >= 0 && number < 128);
        this.addAutomationLane(this.getMidiAtoms().getOrCreateAtom(channel, type, number), AutomationMode.ABSOLUTE);
    }

    /** The automation lane of the target on this track, or null when it has none. */
    public AutomationLane getAutomationLaneFor(final AutomationTarget target) {
        return this.findLane(target);
    }

    /**
     * Callers must pair each increment with a decrement; the count never goes below zero in
     * checked runs.
     */
    private int activeDeviceCount;

    /** One more device of the track became active. */
    public void incrementActiveDevices() {
        activeDeviceCount++;
    }

    /** One device of the track stopped being active; it must have been counted as active. */
    public void decrementActiveDevices() {
        assert activeDeviceCount > 0;
        activeDeviceCount--;
    }

    /** How many devices of the track are active. */
    public int getActiveDeviceCount() {
        return activeDeviceCount;
    }

    /** Whether the track was removed from its project: disposed, or no longer attached to a parent. */
    public boolean isDeleted() {
        return isDisposed() || !isAttached();
    }

    private NoteExpressionLaneGroup laneGroup;

    /** The group of note expression lanes of the track, made and attached to it when first asked for. */
    public NoteExpressionLaneGroup getLaneGroup() {
        if (laneGroup == null) {
            laneGroup = NoteExpressionLaneGroup.create(TimeUnitFormat.BEATS);
            laneGroup.attach("laneGroup", this);
        }
        return laneGroup;
    }

    /** Whether the track holds or can play notes: the opposite of lacksNotes. */
    public boolean hasNotes() {
        return !this.lacksNotes();
    }

    /** Whether the track holds audio clips: the opposite of lacksAudio. */
    public boolean hasAudio() {
        return !this.lacksAudio();
    }

    /**
     * Brings the launcher's display up to date after its clips changed (a launcher clip removed
     * from outside the track): the display states are re-attached and an update scheduled.
     */
    public void refreshLauncher() {
        this.refreshDisplayStates();
    }

    /** True when the track is a folder that holds other tracks (a group track). */
    public boolean isFolder() {
        // Track2 itself does not declare GroupTrack, so this is true only for instances of
        // subclasses that do.
        return this instanceof com.drarovan.flt.document.core.iface.GroupTrack;
    }

    /** Whether one of the track's automation lanes automates the parameter. */
    public boolean hasItem(final Object parameter) {
        // Compares each lane's target with the object by identity.
        for (final AutomationLane lane : (List<AutomationLane>) this.getAutomationLanes()) {
            if (lane.getTarget() == parameter) {
                return true;
            }
        }
        return false;
    }

    /** Takes over the other track's settings (as copySettingsFrom): a copy of a track starts out like it. */
    public void copyFrom(final Track2 other) {
        this.copySettingsFrom(other);
    }

    /** Takes back the listener that refreshState registers on the title source. */
    public void unregisterListener() {
        this.titleSource.removeListener(this.suspendHandler);
    }

    /** Adds the lane after the track's automation lanes. */
    public void addLane(final AutomationLane lane) {
        insertLaneAt(lane, getAutomationLanes().size());
    }

    /** Whether the track was removed from its project (isDeleted under the name the lane groups use). */
    public boolean isRemoved() {
        return isDeleted();
    }

    /** The processor lookup the track's tasks run in: the track's own, else its project's. */
    public com.drarovan.ramona.core.ProcessorLookup getProcessorLookup() {
        final Project project = getProject();
        // The track's own lookup wins; without one, the project's; without either, null.
        return getLookup() != null || project == null ? getLookup() : project.getProcessorLookup();
    }

    private TrackConnections connections;

    /** The track's connections to other nodes (its sends), made on first use. */
    public TrackConnections getConnections() {
        if (connections == null) {
            connections = new TrackConnections(this);
        }
        return connections;
    }

    /** The group of tracks this track is in (its parent group). */
    public TypedTreeGroup getTrackGroup() {
        return this.getParentGroup();
    }

    /** Adds the automation lane after the track's others (a lane copied from another track). */
    public void addAutomationLane(final AutomationLane lane) {
        addLane(lane);
    }

    /** Adds the automation lane after the track's others; with notify, the track's views show it. */
    public void addAutomationLane(final AutomationLane lane, final boolean notify) {
        // The lane is added at the end either way; notify only decides whether a display update is
        // scheduled.
        addLane(lane);
        if (notify) {
            this.scheduleDisplayUpdate();
        }
    }

    /**
     * Deletes the automation lanes whose target is in the channel set (the lanes a move of that
     * channel set takes to another track).
     */
    public void removeAutomationAt(final int channelSet) {
        for (final AutomationLane lane : new ArrayList<AutomationLane>(this.getAutomationLanes())) {
            // Iterates a snapshot, since deleting a lane changes the live list.
            if (lane.getLocator().matchesMask(channelSet, true)) {
                this.deleteAutomationLane(lane);
            }
        }
    }

    private SlotBank slotBank;

    /** The track's clip-launcher slots, made on first use. */
    public SlotBank getSlotBank() {
        if (slotBank == null) {
            slotBank = new SlotBank();
        }
        return slotBank;
    }

    private PostFaderDevice postFaderChain;

    /** The track's post-fader device, made once, the first time it is asked for. */
    /** The device that stands for the track: its chain's instrument, else its first device (null when empty). */
    public Device asDeviceBase() {
        // The instrument wins over the first device; an empty chain gives null.
        final Device instrument = this.getDeviceChain().getInstrument();
        return instrument != null ? instrument : this.getDeviceChain().getFirstDevice();
    }

    public PostFaderDevice getPostFaderChain() {
        // Made on the first call and returned unchanged after.
        if (postFaderChain == null) {
            postFaderChain = PostFaderDevice.create();
        }
        return postFaderChain;
    }

    /** A clip was inserted at the slot: the changes record it (the inserted editor is the slot's clip). */
    void onClipInserted(final ChangeCollector changes, final int slotIndex, final ClipEditorBase clip) {
        onClipInserted(changes, slotIndex, (Clip) clip);
    }

    /** The id the track is known by in the document: its uuid (what ObjectFinder.findById matches). */
    public java.util.UUID getId() {
        return getUuid();
    }

    /** What gives this track's lanes the timeline context of its clips: the nearest enclosing provider, or null. */
    public TimelineProvider getTimelineProvider() {
        return findAncestor(TimelineProvider.class);
    }

    /**
     * Readies the track for a bounce of the master: an output that goes neither to an audio nor to a
     * note destination inside the project falls back to the default one, so what it plays reaches
     * the master mix. AudioBounceJob captures the routing before and restores
     * it afterwards.
     */
    public void prepareForBounce() {
        final Destination destination = this.getOutputRouting().getOutput();
        // A null destination, and any audio or note destination, is left as it is.
        if (destination != null && !(destination instanceof AudioDestination) && !(destination instanceof NoteDestination)) {
            this.getOutputRouting().setOutput(null);
        }
    }

    /**
     * The same attach for callers that hold the project as a Project (TrackOperations.deleteTracksNow):
     * the project must be this track's own, which is a Prj.
     */
    public void attachToProject(Project project) {
        // The project must be a Prj, as the cast requires.
        this.attachToProject((Prj) project);
    }

    /**
     * The track's settings as its routing writes them (TrackRouting): the ordered set of devices
     * of its chain.
     */
    public ParamSet getSettings() {
        return this.getDeviceChain();
    }

    /**
     * The selector of the track's input: its input routing, whose source is what the track takes
     * its signal from.
     */
    public InputRouting getInputSelector() {
        return this.getInputRouting();
    }

    /**
     * What a copy of the track is made from: its content type; the group makes a main or an
     * effect track of it (TrackMapper), and copyFrom takes over the rest.
     */
    public TrackContentType getDescriptor() {
        return this.getContentType();
    }

    /**
     * Attaches an automation lane whose owner changed (AutomationLane.refreshOwner): the automated
     * parameter of its target refreshes its automation state, as refreshAutomatedParameters does
     * for each lane (D17).
     */
    public void attachItem(final AutomationLane lane) {
        assert Invariants.check(lane != null);
        // A lane without a target, or whose target has no parameter, changes nothing.
        final AutomationValueTarget target = lane.getTarget();
        final Parameter parameter = (target != null) ? target.getParameter() : null;
        if (parameter != null) {
            parameter.refreshAutomationState();
        }
    }

    /** The plug-ins on the track: the devices of its device chain (NoteContainerBase drops note links to others). */
    public List getPlugins() {
        return this.getDeviceChain().getDevices();
    }

    /** The clip bindings of the track's automation lanes, by target (AutomationLane.validate). */
    public ClipMap getClipMap() {
        return new ClipMap(this);
    }

    /** The clip content of the track: its timeline and slot clips, as editors. */
    public TrackContent getContent() {
        return new TrackContent(this);
    }

    /** The undo history of the track's project, or null while the track is in none. */
    public History getHistory() {
        final Prj project = getProject();
        return project != null ? project.getHistory() : null;
    }

    /** The list of the track's child tracks as its mixer shows it. */
    private final ListView mixerTrackList = new ListView();

    /** The mixer view of the track: the list of its child tracks, whose shown item the mixer sets. */
    public MixerState getMixer() {
        // Every call hands out a view over the same list.
        return () -> mixerTrackList;
    }

    /** The data of the track, by which it is referred to. */
    public TrackData getTrackData() {
        // Each read of the data makes a new reference to this track.
        return () -> new TrackReference(this);
    }

    // The track as the note target its editors write to (MidiNoteTarget): the defaults new notes
    // take, the note range last focused, and the track states the controller proxies mirror.

    /** The length new notes get, in beats: one beat until a drawn or resized note sets it. */
    private double defaultNoteLength = 1.0;

    /** The velocity new notes get: 100 of 127 until a drawn or edited note sets it. */
    private double defaultNoteVelocity = 100.0 / 127.0;

    /** The note the track's editors last focused, with its range. */
    private final FocusedNote focusedNote = new FocusedNote(this);

    public double getDefaultLength() {
        return defaultNoteLength;
    }

    public void setDefaultLength(final double length) {
        this.defaultNoteLength = length;
    }

    public double getDefaultVelocity() {
        return defaultNoteVelocity;
    }

    public void setDefaultVelocity(final double velocity) {
        this.defaultNoteVelocity = velocity;
    }

    /** The length of the note being drawn: the next note drawn takes it too. */
    public void setLength(final double length) {
        setDefaultLength(length);
    }

    /** The velocity of the note being drawn or edited: the next note drawn takes it too. */
    public void setVelocity(final double velocity) {
        setDefaultVelocity(velocity);
    }

    public void setStart(final double start) {
        focusedNote.setStart(start);
    }

    public void setEnd(final double end) {
        focusedNote.setEnd(end);
    }

    /** Sets the focused range's length: its end moves to its start plus the duration. */
    public void setDuration(final double duration) {
        focusedNote.setEnd(focusedNote.getStart() + duration);
    }

    /** The note the track's editors last focused (its range and the note), which they set. */
    public NoteHolder getLastRegion() {
        return focusedNote;
    }

    public boolean isEffect() {
        return isEffectTrack();
    }

    public boolean isMaster() {
        return isMasterTrack();
    }

    /** A frozen track's content is fixed, so its notes cannot be edited. */
    public boolean isLocked() {
        return isFrozen();
    }

    public boolean belongsTo(final com.drarovan.flt.document.core.iface.ProjectDocument document) {
        // True only for the very document the track is in; null is never matched.
        return document != null && document == getDocument();
    }

    /** The kind of device the track plays, by its content type (instrument, audio or hybrid). */
    public EntryKey getDeviceType() {
        final TrackContentType type = getContentType();
        // Looked up by the content type's constant name; a track without a content type gives
        // null.
        return type != null ? EntryKey.valueOf(type.name()) : null;
    }

    /** Expands the track if it is collapsed, collapses it if it is expanded, and returns it. */
    public Track2 toggleExpanded() {
        setExpanded(!isExpanded());
        return this;
    }

    /** The track's default entry in its bank: the track itself, as its bank entry is (getTrackBank). */
    public Track2 getDefaultEntry() {
        return getTrackBank();
    }

    /** The track's crossfade settings (its crossfader side), made when the track was set up. */
    public CrossfadeSettings getCrossFade() {
        return this.crossfadeSettings;
    }

    /** What a selection of the track stands for in the views: one key per track, made when first asked for. */
    private SelectionTarget selectionTarget;

    public SelectionTarget asSelectionTarget() {
        // Made once, so every selection of this track uses the same target instance.
        if (selectionTarget == null) {
            selectionTarget = new TrackSelectionTarget(this);
        }
        return selectionTarget;
    }

    /** The selection target of a track: it stands for the track. */
    public static final class TrackSelectionTarget implements SelectionTarget {
        private final Track2 track;

        TrackSelectionTarget(final Track2 track) {
            this.track = track;
        }

        /** The track the selection stands for. */
        public Track2 getTrack() {
            return track;
        }
    }

    /** The track's change listeners, under the name its note editors use. */
    public void addValueListener(final EventHandler listener) {
        addListener(listener);
    }

    public void removeValueListener(final EventHandler listener) {
        removeListener(listener);
    }

    /** The automation lane of the target, or null when it has none yet. */
    public Object findAutomationLane(final AutomationTarget target) {
        return findLane(target);
    }

    /** Deletes the automation lane of the parameter (and so its automation), when it has one. */
    public void deleteAutomation(final ParameterModel parameter) {
        // Only parameters that are automation targets can have a lane here; any other parameter
        // does nothing.
        final AutomationLane lane = parameter instanceof AutomationTarget ? findLane((AutomationTarget) parameter) : null;
        if (lane != null) {
            deleteAutomationLane(lane);
        }
    }

    /** The track's mute as it is written out: whether it is muted. */
    public Object getMuteValue() {
        return Boolean.valueOf(getMute().get());
    }

    /** The track's pan as it is written out: its channel's pan level. */
    public Object getPanValue() {
        return Double.valueOf(getChannel().getPan().get());
    }

    /**
     * The MIDI controls every note channel of the track has, ahead of any modulation entries: pitch
     * bend, channel pressure and the modulation wheel (control change 1) of the first channel.
     */
    public BuiltInTargets getBuiltInTargets() {
        // The controls are read once; each target is built when asked for, all on the first
        // channel.
        final MidiControls controls = this.getMidiControls();
        return new BuiltInTargets() {
            @Override
            public AutomationTarget getPrimaryTarget() {
                return AutomationTarget.forMidiControl(controls.get(0, MidiControlType.PITCH_BEND, 0));
            }

            @Override
            public AutomationTarget getSecondaryTarget() {
                return AutomationTarget.forMidiControl(controls.get(0, MidiControlType.CHANNEL_PRESSURE, 0));
            }

            @Override
            public AutomationTarget getTertiaryTarget() {
                return AutomationTarget.forMidiControl(controls.get(0, MidiControlType.CONTROL_CHANGE, 1));
            }
        };
    }

    /** Which of the track's note channels its note editors show; all of them at first. */
    private final ValueCell channelFilterMode = new ValueCell(ChannelFilterMode.ALL_CHANNELS);

    /** The setting of which note channels the track's note editors show (a ChannelFilterMode). */
    public Object channelFilterMode() {
        return this.channelFilterMode;
    }

    /** The clip the track is playing now: its launched clip, or null when none is launched. */
    public Object getActiveClip() {
        return this.getLaunchedClip();
    }

    /** The selector of the track's input source: its input routing. */
    public Object getSourceSelector() {
        return getInputSelector();
    }

    /** The lane of the track's note clips on its arrangement. */
    public ClipLane getNoteLanes() {
        return getArrangementClips();
    }

    /**
     * A state of the track as a boolean setting: it reads the track, writes through to it when the
     * state can be set, and tells its listeners of each change made through it.
     */
    private static final class TrackFlag extends BooleanSetting2 {
        private final java.util.function.BooleanSupplier reader;
        private final Consumer<Boolean> writer;

        TrackFlag(final java.util.function.BooleanSupplier reader, final Consumer<Boolean> writer) {
            // The value given to super is read once at construction; getBoolValue always reads the
            // track afresh.
            super(reader.getAsBoolean());
            this.reader = reader;
            this.writer = writer;
        }

        @Override
        public boolean getBoolValue() {
            return reader.getAsBoolean();
        }

        @Override
        public void setBoolValue(final boolean newValue) {
            final boolean old = getBoolValue();
            // A flag without a writer is read only and ignores sets; a writable one writes and
            // fires only when the value actually changes, after the write.
            if (writer != null && newValue != old) {
                writer.accept(newValue);
                fireValueChanged(this, newValue, old);
            }
        }
    }

    private TrackFlag armedFlag;
    private TrackFlag monitoredFlag;
    private TrackFlag autoMonitorFlag;
    private TrackFlag stoppedFlag;
    private TrackFlag stopQueuedFlag;
    private TrackFlag noteDataFlag;
    private TrackFlag audioDataFlag;

    public BooleanSetting2 getArmed() {
        if (armedFlag == null) {
            // Each flag is made on first use and kept, so listeners added to it keep hearing
            // changes.
            armedFlag = new TrackFlag(this::isRecordArmed, this::setRecordArmed);
        }
        return armedFlag;
    }

    public BooleanSetting2 getMonitored() {
        if (monitoredFlag == null) {
            monitoredFlag = new TrackFlag(this::isMonitoring, this::setMonitoring);
        }
        return monitoredFlag;
    }

    /** Whether the track monitors its input automatically (monitor mode AUTO); off sets it OFF. */
    public BooleanSetting2 getAutoMonitor() {
        if (autoMonitorFlag == null) {
            // Turning auto off sets the mode to OFF rather than to whatever mode came before AUTO.
            autoMonitorFlag = new TrackFlag(() -> getMonitorMode() == MonitoringMode.AUTO,
                    auto -> setMonitorMode(auto ? MonitoringMode.AUTO : MonitoringMode.OFF));
        }
        return autoMonitorFlag;
    }

    /** Whether the track's launcher playback is stopped (read only: stopping goes through the launcher). */
    public BooleanSetting2 isStopped() {
        if (stoppedFlag == null) {
            stoppedFlag = new TrackFlag(() -> this.stopped, null);
        }
        return stoppedFlag;
    }

    /** Whether a stop of the track's launcher playback is queued (read only). */
    public BooleanSetting2 isQueuedForStop() {
        if (stopQueuedFlag == null) {
            stopQueuedFlag = new TrackFlag(() -> this.stopping, null);
        }
        return stopQueuedFlag;
    }

    public boolean isStopQueued() {
        return this.stopping;
    }

    /** Sets the stopped state; the listeners of isStopped() hear a change. */
    @Override
    public void setStopped(final boolean stopped) {
        // The old value is read before super changes it, and the flag's listeners hear only a real
        // change and only once the flag exists.
        final boolean old = this.stopped;
        super.setStopped(stopped);
        if (stoppedFlag != null && old != stopped) {
            stoppedFlag.fireValueChanged(stoppedFlag, stopped, old);
        }
    }

    /** Sets the queued-stop state; the listeners of isQueuedForStop() hear a change. */
    @Override
    public void setStopping(final boolean stopping) {
        // Same pattern for the stopping state, which is what isStopQueued and isQueuedForStop
        // read.
        final boolean old = this.stopping;
        super.setStopping(stopping);
        if (stopQueuedFlag != null && old != stopping) {
            stopQueuedFlag.fireValueChanged(stopQueuedFlag, stopping, old);
        }
    }

    public void addStopQueuedListener(final EventListener listener) {
        // Adding a listener makes the flag if it does not exist yet.
        isQueuedForStop().addListener(listener);
    }

    public void removeStopQueuedListener(final EventListener listener) {
        isQueuedForStop().removeListener(listener);
    }

    /** Whether the track takes notes (read only: it follows the track's content type). */
    public BooleanSetting2 canHoldNoteData() {
        if (noteDataFlag == null) {
            noteDataFlag = new TrackFlag(this::supportsNoteInput, null);
        }
        return noteDataFlag;
    }

    /** Whether the track takes audio (read only: it follows the track's content type). */
    public BooleanSetting2 canHoldAudioData() {
        if (audioDataFlag == null) {
            audioDataFlag = new TrackFlag(this::supportsAudioInput, null);
        }
        return audioDataFlag;
    }

    /** The project the track is in, which holds the lanes of all its tracks. */
    public Prj getProjectContext() {
        return getProject();
    }
    /** The track's channel as new notes are drawn on it: its position, and the channel chosen in its editors. */
    public ChannelInfo getChannelInfo() {
        return new ChannelInfo() {
            @Override
            public int getIndex() {
                return getPosition();
            }

            /** The channel chosen last in the editors' channel panel (the note selection's index); the first before one is chosen. */
            @Override
            public int getChannelIndex() {
                // The selection's −1 for nothing chosen is clamped to channel 0.
                return Math.max(0, getSelection().get());
            }
        };
    }

    /** The focused note when it sits on the lane, else null. */
    private Note focusedNoteOn(final int lane) {
        // A focused event that is not a note, or a note on another lane, gives null.
        final Object note = focusedNote.getEvent();
        return note instanceof Note && ((Note) note).getLaneIndex() == lane ? (Note) note : null;
    }

    /** The note an edited event stands for: the event itself, or the note a holder wraps. */
    private static Note noteOf(final Object event) {
        // Notes pass through, note holders give their wrapped note, and anything else gives null.
        if (event instanceof Note) {
            return (Note) event;
        }
        if (event instanceof NoteHolder && ((NoteHolder) event).getEvent() instanceof Note) {
            return (Note) ((NoteHolder) event).getEvent();
        }
        return null;
    }

    /** Sets the velocity of the note being drawn (the focused note on the lane); the next note drawn takes it too. */
    private void writeVelocity(final int lane, final float velocity) {
        // The default velocity is set even when no focused note sits on the lane.
        final Note note = focusedNoteOn(lane);
        if (note != null) {
            note.setVelocity(velocity);
        }
        setVelocity(velocity);
    }

    /** Writes the velocity being drawn to the focused note of the lane, between a begin and the next begin. */
    public ExpressionWriter getExpressionWriter() {
        return new ExpressionWriter() {
            // Writes made before begin are dropped; after it, each write goes to the focused note
            // on the lane, whatever the note index.
            private boolean open;

            @Override
            public void begin() {
                open = true;
            }

            /** The value goes to the note being drawn: the focused note, when it lies on the lane. */
            @Override
            public void write(final int laneIndex, final int noteIndex, final float value) {
                if (open) {
                    writeVelocity(laneIndex, value);
                }
            }
        };
    }

    /** Edits the velocities of the track's notes: the focused note while it is drawn, or the edited events. */
    public VelocityEditor getVelocityEditor() {
        return new VelocityEditor() {
            @Override
            public void beginEdit(final int lane, final int note, final float velocity) {
                writeVelocity(lane, velocity);
            }

            /** Ends the edit of the drawn note: the velocity is the one the next drawn note gets. */
            @Override
            public void endEdit(final int lane, final int note, final float velocity) {
                setVelocity(velocity);
            }

            /**
             * Auditions the edited notes (a velocity drag's repeating task): each is played through
             * the track's note preview at the velocity it has in the edit, and released.
             */
            @Override
            public void beginEditAll(final List events, final Object reference, final int lane, final float velocity) {
                // Each instrument note is played at its velocity and released straight away;
                // events that are not instrument notes are skipped.
                getNoteSink().begin();
                for (final Object event : events) {
                    final Note edited = noteOf(event);
                    if (edited instanceof InstrumentNote) {
                        final InstrumentNote note = (InstrumentNote) edited;
                        getNoteSink().noteOn(note.getChannel(), note.getKey(), (float) note.getVelocity(), 1.0F, System.currentTimeMillis());
                        getNoteSink().release(note.getChannel(), note.getKey(), 1.0F);
                    }
                }
            }

            /** Moves each edited note's velocity by the offset, kept within 0 to 1. */
            @Override
            public void offsetVelocities(final List events, final Object reference, final int lane, final float offset) {
                for (final Object event : events) {
                    final Note edited = noteOf(event);
                    if (edited != null) {
                        // The result is clamped to 0 to 1: 0.9 + 0.2 gives 1.0, and 0.1 − 0.3
                        // gives 0.0.
                        edited.setVelocity(Math.max(0.0, Math.min(1.0, edited.getVelocity() + offset)));
                    }
                }
            }
        };
    }

    /** The notes the track plays outside its clips (previews, controller notes, drawn notes). */
    private final TrackNotePlayer notePlayer = new TrackNotePlayer();

    /** Where the track's lanes play dragged notes as a preview. */
    public NotePreviewSink getNoteSink() {
        // The note preview and the note model are the same player.
        return notePlayer;
    }

    /** The note model of the track: a note added to it is played for its duration. */
    public MidiNoteTarget.NoteModel getModel() {
        return notePlayer;
    }

    /**
     * The track as a MIDI output of a controller: note-ons and note-offs play the key on the
     * message's channel through the track's note preview. The track takes no system exclusive
     * messages (they go to a surface's own MIDI ports), so those are dropped.
     */
    public MidiOut getMidiOutput() {
        return new MidiOut() {
            @Override
            public void sendMidi(final int status, final int data1, final int data2) {
                // The high nibble is the command and the low nibble the channel: 0x93 is a note-on
                // on channel 3.
                final int command = status & 0xF0;
                final int channel = status & 0x0F;
                // A note-on with velocity 0 counts as a note-off, as MIDI allows; velocity is
                // scaled by 127, so 127 plays at 1.0. Other commands are ignored.
                if (command == 0x90 && data2 > 0) {
                    getNoteSink().noteOn(channel, data1, data2 / 127.0F, 1.0F, System.currentTimeMillis());
                } else if (command == 0x80 || command == 0x90) {
                    getNoteSink().release(channel, data1, 1.0F);
                }
            }

            @Override
            public void sendSysex(final String hexString) {
            }
        };
    }

    /** The state the note editors of the track refresh on: whether the track takes notes. */
    public Listenable getControllerState() {
        return canHoldNoteData();
    }

    /** The track's launcher slots as items: a slot's element is the clip it holds. */
    public MidiNoteTarget.SubItems getSubItems() {
        return new MidiNoteTarget.SubItems() {
            @Override
            public int size() {
                return getSlots().size();
            }

            @Override
            public MidiNoteTarget.SubItems.Item getItemAt(final int index) {
                // The slot is looked up once, when the item is asked for; its clip is read each
                // time the item is read.
                final LauncherSlot slot = getSlots().getSlotAt(index);
                return () -> slot.getClip();
            }
        };
    }

    /** The device value the track's widgets selected last, or null. */
    private Object selectedDevice;

    /** Makes the device the track's selected one; a selected device value is told so, the previous one too. */
    private void selectDevice(final Object device) {
        // The previous device is deselected unless it is the same one; selecting null clears the
        // selection without selecting anything.
        if (selectedDevice instanceof DeviceCore && selectedDevice != device) {
            ((DeviceCore) selectedDevice).setSelected(false);
        }
        selectedDevice = device;
        if (device instanceof DeviceCore) {
            ((DeviceCore) device).setSelected(true);
        }
    }

    /** Takes the device value a widget committed as the track's selected one. */
    public void applyTo(final DeviceCore core) {
        selectDevice(core);
    }

    /**
     * Inserts the devices saved in the named device files at position in the track's chain, in
     * order (each file is pasted as the chain pastes a device file); select makes the first of
     * them the selected one. The completion hears of the end, or of the first file that could not
     * be read (the files after it are not inserted).
     */
    public void insertDevices(final String[] deviceNames, final int position, final boolean select, final Object context,
            final Completion completion) {
        final TrackDeviceChain chain = getDeviceChain();
        final int before = chain.size();
        final Exception[] failure = new Exception[1];
        for (final String name : deviceNames) {
            // The position is clamped to the chain and each file goes after the devices pasted so
            // far: with 3 devices and position 5, the first file goes at 3, and if it adds two
            // devices the next goes at 5.
            final int at = Math.max(0, Math.min(position, before)) + (chain.size() - before);
            chain.paste(name, at, new Completion() {
                /** Nothing to do here: the inserted devices are counted from the chain. */
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(final Exception error) {
                    failure[0] = error;
                }
            });
            // The check sees a failure the paste reported before returning; files after a failed
            // one are skipped.
            if (failure[0] != null) {
                break;
            }
        }
        final int inserted = chain.size() - before;
        // The device selected is the one at the clamped position, the first inserted.
        if (select && inserted > 0) {
            selectDevice(chain.getDevices().get(Math.max(0, Math.min(position, before))));
        }
        if (completion != null) {
            if (failure[0] != null) {
                completion.onFailure(failure[0]);
            } else {
                completion.onComplete();
            }
        }
    }

    /** The entries of the track: those of its automation lanes and children that are preset sources. */
    public List getEntries() {
        // Automation lanes come first, then attached children, keeping only preset sources.
        final List entries = new ArrayList();
        for (final Object lane : this.getTimeline().getAutomationLanes()) {
            if (lane instanceof PresetSourceBase) {
                entries.add(lane);
            }
        }
        for (final Object child : this.getAllAttached()) {
            if (child instanceof PresetSourceBase) {
                entries.add(child);
            }
        }
        return entries;
    }
    /** The note selection of the track: the slot its note editors show and the items selected in it. */
    private TrackNoteSelection noteSelection;

    /** The track's note selection, made on first use. */
    public TrackNoteSelection getSelection() {
        // Made on first use; the note state and registration below return this same object.
        if (noteSelection == null) {
            noteSelection = new TrackNoteSelection(this);
        }
        return noteSelection;
    }

    /** The note state the track's editors show: its note selection. */
    public NoteState getNoteState() {
        return getSelection();
    }

    /** Where the clip widgets of the track register: the index of the slot they show (its note selection). */
    public IndexedValue2 getRegistration() {
        return getSelection();
    }

    /** The time offset the clip editors of the track share; an editor scrolled writes it back. */
    private final DoubleProperty editorOffset = new DoubleProperty(0.0);

    /**
     * Shared by all clip editors of the track, starting at 0.
     */
    public Object getOffsetSource() {
        return editorOffset;
    }
    /** The track's arrangement clips by time: the clip that holds a time, or null. */
    public MidiNoteTarget.ClipContentsSource getClipSource() {
        // Clips are searched in lane order and each covers its start up to but not including its
        // end, so a clip from 4 to 8 holds 4 but not 8.
        return () -> time -> {
            for (final Object clip : this.getTimeline().getClipLane().getClips()) {
                final ClipEditorBase item = (ClipEditorBase) clip;
                if (item.getStartTime() <= time && time < item.getEndTime()) {
                    return item;
                }
            }
            return null;
        };
    }

    /** The track's note source: the key of the note its editors focused last. */
    public MidiNoteTarget.NoteKeySource getSource() {
        // Gives the focused note's pitch, or null when the focused event is not a note.
        return () -> {
            final Object note = focusedNote.getEvent();
            return note instanceof Note ? Integer.valueOf(((Note) note).getPitch()) : null;
        };
    }

    /** The track's node in the track tree, made on first use and held. */
    private TrackNodeView trackNode;

    /** The track as its track-tree node: caption, colour, level, group, lanes and timeline over this track. */
    @Override
    public TrackNodeView getTrackNode() {
        // Made once and then returned unchanged.
        if (trackNode == null) {
            trackNode = new TrackNodeView(this);
        }
        return trackNode;
    }
}
