package unnamed;

import com.drarovan.ramona.core.UndoableAction;
import com.drarovan.flt.document.core.iface.TrackContainer;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboardContent;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.iface.DeviceChain;
import com.drarovan.ramona.core.ChangeCollector;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.DocumentReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Base of tracks: their name, index, content type, playback and arm state, folding and automation lanes, with a hook for each change.
 */
public abstract class TrackBase extends TypedNode implements TrackMember, com.drarovan.flt.document.core.iface.GroupChild {

    /** The name the user gave the track; empty for none (the track shows its numbered name). */
    protected String name = "";
    protected int trackIndex;
    protected TrackContentType contentType;
    protected PlaybackState playbackState;
    protected boolean armed;
    protected boolean expanded;
    protected boolean folded;
    protected boolean releasePending;
    protected final List<AutomationLane> automationLanes = new ArrayList<>();
    protected boolean preview;
    protected boolean extra;
    protected boolean overdubAllowed = true;
    private PlaybackRequest playbackRequest;
    protected ClipModel playingClip;
    protected ClipModel queuedClip;
    /** The parameters on the track, listed in the project's parameter index while attached. */
    protected final TrackParameters parameterRegistry = new TrackParameters();

    /** Whether the track only previews content (as in a browser) and is not part of the song. */
    public boolean isPreview() {
        return preview;
    }

    /** Whether the track is an extra child of its group, outside the regular tracks. */
    public boolean isExtraTrack() {
        return extra;
    }

    public boolean isRegularTrack() {
        return !extra && getTrackKind() == TrackKind.MAIN_TRACK;
    }

    public TypedTreeGroup getOwningGroup() {
        return getGroup();
    }

    /** How many group tracks the track is nested in. */
    public int getNestingLevel() {
        int level = 0;
        for (Object g = getParent(); g instanceof Group; g = ((Group) g).getParent()) {
            final Object ancestor = g;
            if (ancestor instanceof GroupTrack) {
                level++;
            }
        }
        return level;
    }

    public int indexOfMember(TrackMember member) {
        return members.indexOf(member);
    }

    public Project getDocumentRoot() {
        return super.getProject();
    }

    /** The document project the track is in (tracks live in Prj documents), or null. */
    @Override
    public Prj getProject() {
        final Project project = super.getProject();
        return project instanceof Prj ? (Prj) project : null;
    }

    /** The session the track (or else its project) is open in, or null. */
    public com.drarovan.ramona.core.DocumentSession getSession() {
        final com.drarovan.ramona.core.DocumentSession own = com.drarovan.ramona.core.DocumentSession.of(this);
        return own != null ? own : com.drarovan.ramona.core.DocumentSession.of(super.getProject());
    }

    /** Runs the task later in the track's session; false when the track is in none. */
    protected boolean scheduleUpdate(Runnable task) {
        final com.drarovan.ramona.core.DocumentSession session = getSession();
        if (session == null) {
            return false;
        }
        session.runLater(task);
        return true;
    }

    /** The objects the track owns, as collectOwnedObjects lists them. */
    public List getOwnedObjects() {
        final List objects = new ArrayList();
        collectOwnedObjects(objects);
        return objects;
    }

    public boolean supportsAudioInput() {
        return acceptsAudio;
    }

    public boolean supportsNoteInput() {
        return acceptsNotes;
    }

    protected void setOverdubAllowed(boolean overdubAllowed) {
        this.overdubAllowed = overdubAllowed;
    }

    /** Asks for playback of a clip, a slot, or a stop; null withdraws the request. */
    protected void requestPlayback(PlaybackRequest request) {
        playbackRequest = request;
    }

    public PlaybackRequest getPlaybackRequest() {
        return playbackRequest;
    }

    public boolean hasPendingLaunch() {
        return playbackRequest != null;
    }

    public ClipModel getLaunchedClip() {
        return playingClip;
    }

    /** The clip the track plays from now on (a clip model), or none. */
    protected void setLaunchedClip(Object clip) {
        if (playingClip != clip) {
            onPlayingClipChanged((ClipModel) clip);
        }
    }

    public ClipModel getQueuedClip() {
        return queuedClip;
    }

    /** The clip the track plays next (a clip model), or none. */
    protected void setQueuedClip(Object clip) {
        if (queuedClip != clip) {
            onQueuedClipChanged((ClipModel) clip);
        }
    }

    /** Tells the listeners that the title (name or number) of the track changed. */
    protected void refreshTitle() {
        fireChange("title");
    }

    public NoteName getNoteName(int index) {
        return (NoteName) noteNames.get(index);
    }

    protected void insertNoteName(NoteName name, int index) {
        if (noteNames == null) {
            noteNames = new ArrayList();
        }
        noteNames.add(index, name);
        pitchNames.inserted(index, 1);
        fireNoteNamesChanged();
    }

    protected void removeNoteName(NoteName name) {
        final int index = noteNames != null ? noteNames.indexOf(name) : -1;
        if (index >= 0) {
            pitchNames.aboutToRemove(index, 1);
            noteNames.remove(index);
            fireNoteNamesChanged();
        }
    }

    protected void clearNoteNames() {
        if (noteNames != null && !noteNames.isEmpty()) {
            pitchNames.aboutToRemove(0, noteNames.size());
            noteNames.clear();
            fireNoteNamesChanged();
        }
    }

    /** The track's note (pitch) names as a list its observers follow. */
    private final PitchNameList pitchNames = new PitchNameList();

    /** The track's note names, in order, as a list that tells its observers of each insert and removal. */
    public MessageList getPitchNames() {
        return pitchNames;
    }

    /** The note names of the track as a message list; its observers hear of the names added and removed. */
    private final class PitchNameList implements MessageList {
        private final List<BooleanValue2> observers = new ArrayList<>();

        @Override
        public int size() {
            return getNoteNameCount();
        }

        @Override
        public Object get(final int index) {
            return getNoteName(index);
        }

        @Override
        public boolean isListenable() {
            return true;
        }

        @Override
        public void addObserver(final BooleanValue2 observer) {
            observers.add(observer);
            observer.addedAsListenerTo(this);
        }

        @Override
        public void removeObserver(final BooleanValue2 observer) {
            observer.aboutToRemoveAsListenerFrom(this);
            observers.remove(observer);
        }

        void inserted(final int index, final int count) {
            for (final BooleanValue2 observer : new ArrayList<>(observers)) {
                observer.insertedItems(this, index, count);
            }
        }

        void aboutToRemove(final int index, final int count) {
            for (final BooleanValue2 observer : new ArrayList<>(observers)) {
                observer.aboutToRemoveItems(this, index, count);
            }
        }
    }

    protected void fireNoteNamesChanged() {
        fireChange("note_names");
    }

    private final ChangeSupport changeListeners = new ChangeSupport();
    private final List<Track2> members = new ArrayList<>();
    private UndoableAction undoStep;

    public void addListener(EventListener listener) {
        changeListeners.addListener(listener);
    }

    public void removeListener(EventListener listener) {
        changeListeners.removeListener(listener);
    }

    /** Tells the listeners that the track changed; the key says what. */
    protected void fireChange(Object key) {
        changeListeners.fireValueChanged(this, key, null);
    }

    /** Opens an undo step under the name; the changes until endUndoStep belong to it. */
    protected void beginUndoStep(String name) {
        final UndoableAction step = new UndoableAction() {
        };
        if (step.begin(this, name)) {
            undoStep = step;
        }
    }

    protected void endUndoStep() {
        if (undoStep != null) {
            undoStep.commit();
            undoStep = null;
        }
    }

    /** The group the track sits in (the nearest group node above it), or null. */
    public TypedTreeGroup getGroup() {
        return findAncestor(TypedTreeGroup.class);
    }

    public boolean isMainTrack() {
        return getTrackKind() == TrackKind.MAIN_TRACK;
    }

    public boolean isEffectTrack() {
        return getTrackKind() == TrackKind.EFFECT_TRACK;
    }

    public boolean isMasterTrack() {
        return getTrackKind() == TrackKind.MASTER_TRACK;
    }

    private TrackKind trackKind = TrackKind.MAIN_TRACK;

    /** Whether the track is a main, effect or master track. */
    public TrackKind getTrackKind() {
        return trackKind;
    }

    protected void setTrackKind(TrackKind trackKind) {
        this.trackKind = trackKind;
    }

    /** The tracks that belong to this one (of a group track, its members). */
    public List<Track2> getMembers() {
        return members;
    }

    protected void addMember(Track2 member) {
        members.add(member);
    }

    protected void removeMember(Track2 member) {
        members.remove(member);
    }

    /** The state of the track in each display, by display id. */
    protected final java.util.Map displayStates = new java.util.LinkedHashMap();
    private int focusedDisplayId;

    /** The track's state in the display, made when first asked for. */
    public DisplayState getDisplayState(int displayId) {
        return (DisplayState) displayStates.computeIfAbsent(displayId, id -> createDisplayState());
    }

    public void setFocusedDisplay(int displayId) {
        focusedDisplayId = displayId;
    }

    /** The track's state in the display that has the focus. */
    public TrackDisplayState getFocusedDisplayState() {
        return (TrackDisplayState) getDisplayState(focusedDisplayId);
    }

    protected TimingSettings timingSettings;
    protected TrackTimeline timeline;
    protected DeviceChain deviceChain;
    protected MeterSettings meterSettings;
    protected SlotList<LauncherSlot> slotList;
    protected SendSettings sendSettings;
    protected NoteSettings noteSettings;
    protected ExpressionSettings expressionSettings;
    protected InputRouting inputPorts;
    protected OutputRouting outputRouting;
    protected AudioInputPort audioInputPort;
    protected NotePort noteInputPort;
    protected CrossfadeSettings crossfadeSettings;
    protected MidiSettings midiSettings;
    protected TrackMeters meters;
    protected OutputPort audioOutput;
    protected RoutingNode routingNode;
    protected ClipDefaults clipDefaults;
    protected LauncherSettings launchControl;
    protected AutomationSettings automationSettings;
    protected TrackFolding folding;

    /** Sets the base state of a new track, before its components are made. */
    protected void initBase() {
        activated = true;
        acceptsAudio = true;
        acceptsNotes = true;
        comment = "";
        noteNames = null;
        automationLanes.clear();
    }

    /** Takes a launcher clip out of the slot that holds it. */
    protected void removeClip(SlotClip clip) {
        final Object owner = clip.getOwner();
        if (owner instanceof LauncherSlot) {
            ((LauncherSlot) owner).setClip(null);
        }
    }

    /** The descriptor of the track's observable properties (AbstractObservableItem wants it of every concrete item). */
    @Override
    public ItemFactory getFactory() {
        return ItemFactory.INSTANCE;
    }

    private TrackChannel channel;

    /** The track's mixer channel (volume, pan, sends), made on first use. */
    @Override
    public TrackChannel getChannel() {
        if (channel == null) {
            channel = new TrackChannel(this);
        }
        return channel;
    }

    // The members of the iface track under the names the track keeps them.

    public boolean isSolo() {
        return isSoloed();
    }

    public void setSolo(boolean solo) {
        setSoloed(solo);
    }

    /** Toggles the solo; an exclusive solo first takes the solo from the other tracks of the project. */
    public void toggleSolo(boolean exclusive) {
        final boolean solo = !isSoloed();
        final TypedTreeGroup group = getParentGroup();
        if (exclusive && solo && group != null) {
            group.getRootGroup().forEachTrack(track -> {
                if (track != this) {
                    track.setSoloed(false);
                }
            });
        }
        setSoloed(solo);
    }

    public boolean isVisible() {
        return isVisible2();
    }

    public boolean isRecordArmed() {
        return isArmed();
    }

    public void setRecordArmed(boolean armed) {
        setArmed(armed);
    }

    public boolean isMonitoring() {
        return monitoring;
    }

    /** Renames the track; in a project the rename is one step of the project's undo history. */
    public void setName(String name) {
        final Project project = getDocumentRoot();
        if (project == null) {
            renameTo(name);
            return;
        }
        final String newName = name;
        final String oldName = this.name;
        project.execute("Rename Track", new CommandHolder(project) {
            @Override
            public void perform() {
                TrackBase.this.renameTo(newName);
            }

            @Override
            public void revert() {
                TrackBase.this.renameTo(oldName);
            }
        });
    }

    /** Sets the name and tells the name hook (which relists the parameters) and the title listeners. */
    private void renameTo(String name) {
        applyName(name);
        refreshTitle();
    }

    /** The project document the track is in, or null. */
    public com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
        return getDocumentRoot();
    }

    /** Whether the track sits in a group below the project's root group. */
    public boolean isGrouped() {
        final TypedTreeGroup group = getParentGroup();
        return group != null && group.getParentGroup() != null;
    }

    /** The curves of the track's values: its channel's. */
    public CurveProvider getCurve() {
        return getChannel();
    }

    /** The object of the type: the track itself, its channel or its project; else null. */
    public <T> T getAs(Class<T> type) {
        if (type.isInstance(this)) {
            return type.cast(this);
        }
        if (type.isInstance(getChannel())) {
            return type.cast(getChannel());
        }
        final Project project = getDocumentRoot();
        return type.isInstance(project) ? type.cast(project) : null;
    }

    /** Hands playback back to the arrangement: the launcher state of the track is reset. */
    public void returnToArrangement() {
        resetLaunchState();
    }

    public void switchPlaybackToArranger() {
        returnToArrangement();
    }

    public void stopPlayback() {
        stop();
    }

    // TypedNode's item hooks for a track: its items after the children are its launcher slots, one per scene.

    /** The number of launcher slots (TypedNode's length; setCount grows or shrinks it). */
    @Override
    public int getLength() {
        return getSlotCount();
    }

    @Override
    public void growTracks(int delta) {
        addSlots(delta);
    }

    @Override
    public void shrinkTracks(int delta) {
        removeLastSlots(delta);
    }

    @Override
    protected void deleteItems(int[] indices) {
        removeSlots(indices);
    }

    // The mixer members of the track's channel strip are its channel's.

    public com.drarovan.ramona.core.Value getVolume() {
        return getChannel().getVolume();
    }

    public com.drarovan.ramona.core.Value getPan() {
        return getChannel().getPan();
    }

    public com.drarovan.ramona.core.Value getSend() {
        return getChannel().getSend();
    }

    public com.drarovan.ramona.core.Value getMeter() {
        return getChannel().getMeter();
    }

    public com.drarovan.ramona.core.Value getSendLevel() {
        return getChannel().getSendLevel();
    }

    public com.drarovan.ramona.core.Value getOutputLevel() {
        return getChannel().getOutputLevel();
    }

    public com.drarovan.ramona.core.Bounds getVolumeBounds() {
        return getChannel().getVolumeBounds();
    }

    public com.drarovan.ramona.core.Bounds getPanBounds() {
        return getChannel().getPanBounds();
    }

    public com.drarovan.ramona.core.Bounds getSendBounds() {
        return getChannel().getSendBounds();
    }

    public void resetVolume() {
        getChannel().resetVolume();
    }

    public void resetPan() {
        getChannel().resetPan();
    }

    public void clearSends() {
        getChannel().clearSends();
    }

    public void clearChannel() {
        getChannel().clearChannel();
    }

    public void resetChannel() {
        getChannel().resetChannel();
    }

    public BooleanParameter getMute() {
        return getChannel().getMute();
    }

    public void addMuteListener(EventListener listener) {
        getChannel().addMuteListener(listener);
    }

    public void removeMuteListener(EventListener listener) {
        getChannel().removeMuteListener(listener);
    }

    /** Creates the track's components through the factory methods, once, when it is set up. */
    protected void setupComponents() {
        timingSettings = createTimingSettings();
        timeline = createTimeline();
        if (timeline != null) {
            timeline.attach("timeline", this);
        }
        deviceChain = createDeviceChain();
        if (deviceChain instanceof Group) {
            ((Group) deviceChain).attach(TrackDeviceChain.DEVICES, this);
        }
        meterSettings = createMeterSettings();
        slotList = createSlotList();
        slotList.attach("slots", this);
        sendSettings = createSendSettings();
        noteSettings = createNoteSettings();
        expressionSettings = createExpressionSettings();
        inputPorts = createInputRouting();
        outputRouting = createOutputRouting();
        audioInputPort = createAudioInput();
        noteInputPort = createNoteInput();
        crossfadeSettings = createCrossfadeSettings();
        midiSettings = createMidiSettings();
        meters = createMeters();
        audioOutput = createAudioOutput();
        routingNode = createRoutingNode();
        clipDefaults = createClipDefaults();
        launchControl = createLauncherSettings();
        automationSettings = createAutomationSettings();
        folding = createFolding();
    }

    public TrackTimeline getTimeline() {
        return timeline;
    }

    /**
     * Writes the track's id, name, kind, content type and colour, then its timeline, its chain's
     * devices and the automation of their parameters.
     */
    @Override
    public void write(com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException {
        super.write(writer);
        writer.write("uuid", getUuid());
        writer.write("name", name);
        writer.write("track_kind", trackKind.name());
        writer.write("content_type", contentType != null ? contentType.name() : null);
        writer.write("color", color != null ? Integer.valueOf(color.toRgb()) : null);
        writer.writeObject("timeline", timeline);
        if (deviceChain instanceof TrackDeviceChain) {
            writer.writeObjects("devices", getDeviceChain().getDevices());
            writer.write("automation", automationObjects());
        }
    }

    /**
     * The automation of the track's lanes whose target is a parameter of a device of its chain: an
     * object a lane, holding the parameter's model path from the track and the lane's points.
     */
    private List<DocumentRewriter> automationObjects() {
        final List<DocumentRewriter> objects = new ArrayList<DocumentRewriter>();
        for (final Object item : automationLanes) {
            final AutomationLane lane = (AutomationLane) item;
            final ModulationTarget parameter = lane.getTargetNode();
            final int device = parameter instanceof DecimalParameter ? getDeviceChain().getDevices().indexOf(parameter.getParent()) : -1;
            final TimelineAutomationLane points = timeline.findAutomationLane((com.drarovan.flt.document.core.iface.ParameterTarget) lane.getTarget());
            if (device < 0 || points == null || points.getEnvelope() == null) {
                continue;
            }
            final DocumentRewriter object = new DocumentRewriter(new com.drarovan.base.serial.NameToken(FloatCoreModule.AUTOMATION_LANE));
            object.setString(new com.drarovan.base.serial.KeyToken("target"), "devices/devices#" + device + "/" + parameter.getNameRaw());
            final List<DocumentRewriter> pointObjects = new ArrayList<DocumentRewriter>();
            for (final Object point : points.getEnvelope().getPointsInRange(0.0, Double.MAX_VALUE)) {
                final DocumentRewriter pointObject = new DocumentRewriter(new com.drarovan.base.serial.NameToken(FloatCoreModule.AUTOMATION_POINT));
                pointObject.set(new com.drarovan.base.serial.KeyToken("time"), ((EnvelopePoint) point).getTime());
                pointObject.set(new com.drarovan.base.serial.KeyToken("value"), ((EnvelopePoint) point).getValue());
                pointObjects.add(pointObject);
            }
            object.put(new com.drarovan.base.serial.KeyToken("points"), pointObjects);
            objects.add(object);
        }
        return objects;
    }

    /**
     * Reads the automation of a parameter of the track's chain (automationObjects) into a lane of the
     * track and its timeline, outside the undo history.
     */
    private void readAutomation(final DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException {
        final String path = reader.readString("target", null);
        DecimalParameter parameter = null;
        try {
            parameter = com.drarovan.ramona.path.PathResolver.create(path).resolve(this, DecimalParameter.class);
        }
        catch (com.drarovan.ramona.path.scanner.ModelPathException e) {
            // reported below as a target the track does not hold
        }
        if (parameter == null) {
            throw new com.drarovan.base.serial.InvalidDocumentException("Unknown automation target " + path + " of track " + name);
        }
        final AutomationTarget target = AutomationTarget.forTarget(parameter);
        insertLaneAt(AutomationLane.create(target.getId()), automationLanes.size());
        final TimelineAutomationLane lane = TimelineAutomationLane.create(target.getId(), timeline.getTimeBase());
        timeline.addAutomationLane(lane);
        final List<DocumentRewriter> points = reader.readList("points");
        final double[] times = new double[points.size()];
        final double[] values = new double[points.size()];
        for (int i = 0; i < times.length; i++) {
            final DocumentReader point = new DocumentReader(points.get(i));
            times[i] = point.readDouble("time", 0.0);
            values[i] = point.readDouble("value", 0.0);
        }
        lane.getEnvelope().insertPoints(times, values, new double[times.length], null);
    }

    /**
     * Reads the track's id, name, kind and content type, then its timeline into the track's own and
     * the devices of its chain.
     */
    @Override
    public void readFrom(DocumentReader reader) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        super.readFrom(reader);
        final Object uuid = reader.read("uuid");
        if (uuid instanceof java.util.UUID) {
            assignUuid((java.util.UUID) uuid);
        }
        name = reader.readString("name", name);
        try {
            trackKind = TrackKind.valueOf(reader.readString("track_kind", trackKind.name()));
            final String type = reader.readString("content_type", null);
            if (type != null) {
                contentType = TrackContentType.valueOf(type);
            }
        }
        catch (IllegalArgumentException e) {
            throw new com.drarovan.base.serial.InvalidDocumentException("Unknown kind or content type of track " + name);
        }
        color = reader.readColor("color", color);
        reader.readInto("timeline", timeline);
        if (deviceChain instanceof TrackDeviceChain) {
            getDeviceChain().takeDevices(reader.readObjects("devices"));
            for (final DocumentRewriter lane : reader.readList("automation")) {
                readAutomation(new DocumentReader(lane));
            }
        }
    }

    /** The track's device chain (the one createDeviceChain made). */
    public TrackDeviceChain getDeviceChain() {
        return (TrackDeviceChain) deviceChain;
    }

    /** The set of devices the track carries: its device chain, where devices pasted on it go. */
    @Override
    public ParamSet getParams() {
        return getDeviceChain();
    }

    public SlotList<LauncherSlot> getSlots() {
        return slotList;
    }

    /**
     * A paste onto this track (the point drops onto it): the group it is in builds the insertion
     * at the point.
     */
    public TrackHeader createHeader(final com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard host,
        final TrackHeaderInsertionPoint insertionPoint, final HeaderContext context) {
        return insertionPoint.getGroup().createTrackHeader(host, insertionPoint, context);
    }

    public InputRouting getInputRouting() {
        return inputPorts;
    }

    public OutputRouting getOutputRouting() {
        return outputRouting;
    }

    public AudioInputPort getAudioInput() {
        return audioInputPort;
    }

    public NotePort getNoteInput() {
        return noteInputPort;
    }
    protected boolean activated;
    protected boolean muted;
    protected boolean frozen;
    protected boolean awaitingLaunch;
    protected boolean launchPending;
    protected boolean stopped;
    protected boolean stopping;
    protected boolean returnPending;
    protected boolean recordingEnabled;
    protected boolean suspended;
    protected boolean monitoring;
    protected boolean acceptsAudio;
    protected boolean acceptsNotes;
    protected boolean recordingPending;
    protected boolean cue;
    protected String comment = "";
    protected List noteNames;

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        if (this.activated != activated) {
            this.activated = activated;
            titleSource.fireChanged();
        }
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        if (this.muted != muted) {
            this.muted = muted;
            onMuteChanged(muted);
        }
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    /** A frozen track's content is fixed. */
    @Override
    public boolean hasFixedContent() {
        return isFrozen();
    }

    public void setAwaitingLaunch(boolean awaitingLaunch) {
        this.awaitingLaunch = awaitingLaunch;
    }

    public void setLaunchPending(boolean launchPending) {
        this.launchPending = launchPending;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void setStopping(boolean stopping) {
        this.stopping = stopping;
    }

    public void setReturnPending(boolean returnPending) {
        this.returnPending = returnPending;
    }

    public void setRecordingEnabled(boolean recordingEnabled) {
        if (this.recordingEnabled != recordingEnabled) {
            this.recordingEnabled = recordingEnabled;
            onRecordModeChanged(recordingEnabled);
        }
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setMonitoring(boolean monitoring) {
        this.monitoring = monitoring;
    }

    public void setAcceptsAudio(boolean acceptsAudio) {
        this.acceptsAudio = acceptsAudio;
    }

    public void setAcceptsNotes(boolean acceptsNotes) {
        this.acceptsNotes = acceptsNotes;
    }

    public boolean isArmed() {
        return armed;
    }

    public void setArmed(boolean armed) {
        if (this.armed != armed) {
            this.armed = armed;
            onArmedChanged(armed);
        }
    }

    public boolean isCueTrack() {
        return cue;
    }

    public void setCue(boolean cue) {
        if (this.cue != cue) {
            this.cue = cue;
            onCueChanged(cue);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public TrackContentType getContentType() {
        return contentType;
    }

    public void setContentType(TrackContentType type) {
        changeContentType(type);
    }

    public String getCommentText() {
        return comment;
    }

    public void setCommentText(String comment) {
        this.comment = comment;
    }

    public int getNoteNameCount() {
        return noteNames == null ? 0 : noteNames.size();
    }

    public List getAutomationLanes() {
        return automationLanes;
    }

    public void insertLaneAt(AutomationLane lane, int index) {
        addLaneAt(lane, index);
    }

    public String getName() {
        return name;
    }

    /** The track's own name, as its model object is named: the name the user gave it. */
    @Override
    public String getNameRaw() {
        return name;
    }

    public String getLabel() {
        return getDisplayName();
    }

    public int getIndex() {
        return trackIndex;
    }

    public void toggleAutomationShown() {
        setAutomationShown(!isAutomationShown());
    }

    public void toggleExistingAutomationShown() {
        setAllAutomationShown(!isAllAutomationShown());
    }

    /** Launches the slot after the launched one, if there is one. */
    public void launchNextSlot() {
        final int next = getLaunchedSlotIndex() + 1;
        if (next < getSlotCount()) {
            activateSlot(next);
        }
    }

    /** Launches the slot before the launched one, if there is one. */
    public void launchPreviousSlot() {
        final int previous = getLaunchedSlotIndex() - 1;
        if (previous >= 0) {
            activateSlot(previous);
        }
    }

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

    public abstract TrackHeaderView getHeader();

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

    /** Ends the creation of a new track, shown in the track list (Track2.create then checks it is consistent). */
    public void onCreated() {
        this.visible = true;
        finishCreation();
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
            final TrackContentType old = this.contentType;
            this.contentType = type;
            onContentTypeChanged(type);
            typeHandlers.fireValueChanged(this, type, old);
        }
    }

    /** The object observers of the track (its views and controller proxies). */
    private final ObserverGroup observers = new ObserverGroup();

    /** The object observers of the track, told of each event fired under it (on the track or its objects). */
    public ObserverGroup getObservers() {
        return observers;
    }

    @Override
    protected void notifyEventFired(final Object key, final com.drarovan.ramona.core.Group owner, final Object event) {
        super.notifyEventFired(key, owner, event);
        for (final Object observer : new ArrayList(observers.getObservers())) {
            ((com.drarovan.ramona.core.ObjectObserver) observer).eventOccurred(event);
        }
    }

    /** The handlers told when the track's content type changes (audio, instrument, hybrid). */
    private final ChangeSupport typeHandlers = new ChangeSupport();

    /**
     * The track's type as a property: its value is the track type, setting a content type changes
     * the track's, and its listeners hear each change of type (as the type handlers do).
     */
    private final MeterSource typeProperty = new MeterSource() {
        @Override
        public Object getValue() {
            return getTrackType();
        }

        @Override
        public void setValue(final Object value) {
            if (value instanceof TrackContentType) {
                changeContentType((TrackContentType) value);
            }
        }

        @Override
        public boolean isSettable() {
            return true;
        }

        @Override
        public boolean isObservable() {
            return true;
        }

        @Override
        public void addListener(final EventListener listener) {
            typeHandlers.addListener(listener);
        }

        @Override
        public void removeListener(final EventListener listener) {
            typeHandlers.removeListener(listener);
        }
    };

    public MeterSource getTypeProperty() {
        return typeProperty;
    }

    public void attachTypeHandler(EventHandler handler) {
        typeHandlers.addListener(handler);
    }

    public void detachTypeHandler(EventHandler handler) {
        typeHandlers.removeListener(handler);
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

    /** Switches the playing clip; subclasses act before and after calling this. */
    protected void onPlayingClipChanged(ClipModel clip) {
        playingClip = clip;
    }

    /** Switches the queued clip; subclasses act before and after calling this. */
    protected void onQueuedClipChanged(ClipModel clip) {
        queuedClip = clip;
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

    /** The owner of a track is the container it is in (AbstractObservableItem's owner: its container). */
    @Override
    public TrackContainer getOwner() {
        return getContainer();
    }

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

    protected abstract AudioInputPort createAudioInput();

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

    protected abstract void insertClipAutomationPoint(AutomationTarget target, AutomationMode mode, ClipModel clip, double time, double value, double curve, RenderSink writeMode);

    protected abstract void writeClipAutomation(AutomationTarget target, AutomationMode mode, ClipModel clip, double[] times, double[] values, double[] curves, RenderSink writeMode);

    protected abstract void recordClipAutomation(AutomationTarget target, AutomationMode mode, ClipModel clip, double[] times, double[] values, double[] curves);

    protected abstract void copyTrackAutomationToClip(ClipModel clip, AutomationTarget target);

    public abstract boolean supportsAutomation();

    protected abstract void clearClipAutomationRange(ClipModel clip, AutomationTarget target, AutomationMode mode, double start, double end);

    protected abstract void removeClipAutomationRange(ClipModel clip, AutomationTarget target, AutomationMode mode, double start, double end);

    public void addLaneAt(AutomationLane lane, int index) {
        automationLanes.add(index, lane);
        lane.attach("automation_lanes", this);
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
        lane.attach(null, null);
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

    protected abstract void insertSlot(int index, com.drarovan.flt.document.core.iface.GroupTrack group);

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

    public abstract ArrangerClip createAudioClip(double start, double length);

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
        if (trackIndex < 0) {
            throw new InvariantFailedException("Track index is negative: " + trackIndex);
        }
    }

    public void setIndex(int index) {
        if (this.trackIndex != index) {
            this.trackIndex = index;
            onIndexChanged(index);
        }
    }

    protected void onIndexChanged(int index) {
    }

    public abstract ParameterHandle findParameter(String label);

    public abstract InputRoutingInfo getInputRoutingInfo();

    public abstract AudioClipModel addAudioClip(double start, double length);

    public abstract NoteClip addNoteClip(double start, double length);

    public abstract TrackMember asMember();

    public abstract SlotModel getSlotModel(int index);

    public SlotItem getSlotItem(int index) {
        return (SlotItem) getSlotList().get(index);
    }

    public abstract SlotItem getSlotItemByIndex(int index);

    public abstract SlotItem getLauncherSlotItem(int index);

    public abstract ClipLaneModel getClipLaneModel();

    public abstract TrackBase getClipTrack();

    protected abstract DisplayState createDisplayState();

    /** Makes sure the target has an automation lane, adding one in the mode when it has none. */
    protected void ensureAutomationLane(AutomationTarget target, AutomationMode mode) {
        if (findLane(target) == null) {
            addAutomationLane(target, mode);
        }
    }

    /**
     * As above, with a lane's mode as a lane gives it: an AutomationMode, or a PresetCollection whose
     * absolute mode sets the value and whose other modes move it.
     */
    protected void ensureAutomationLane(AutomationTarget target, Object mode) {
        ensureAutomationLane(target, mode instanceof AutomationMode ? (AutomationMode) mode
            : mode == null || mode == PresetCollection.ABSOLUTE ? AutomationMode.ABSOLUTE : AutomationMode.RELATIVE);
    }

    /**
     * Hands each device of the track's chain, in chain order, to the action. Callers name the
     * device type they take (the device, or the chain device); a chain's devices are both.
     */
    @SuppressWarnings("unchecked")
    protected <T> void forEachDevice(Consumer<T> action) {
        final DeviceChain chain = getDeviceChain();
        final com.drarovan.flt.document.core.iface.DeviceSlot3 slots = chain == null ? null : chain.getHead();
        if (slots == null) {
            return;
        }
        for (int i = 0; i < slots.getCount(); i++) {
            final Object device = slots.getDeviceAt(i);
            if (device instanceof com.drarovan.flt.document.core.master.device.Device
                    || device instanceof com.drarovan.flt.document.core.master.device.ChainDevice) {
                action.accept((T) device);
            }
        }
    }

    /** The first device of the track's chain that names the notes it plays, or null. */
    protected com.drarovan.flt.document.core.master.device.Device getNoteNameDevice() {
        for (final Object device : getDevicesInChain()) {
            if (device instanceof com.drarovan.flt.document.core.master.device.Device
                    && ((com.drarovan.flt.document.core.master.device.Device) device).providesNoteNames()) {
                return (com.drarovan.flt.document.core.master.device.Device) device;
            }
        }
        return null;
    }

    private List getDevicesInChain() {
        final List devices = new ArrayList();
        forEachDevice(devices::add);
        return devices;
    }

    /** The column, row and height (in rows) of the track in the laid-out signal graph. */
    private int graphColumn;
    private int graphRow;
    private int graphSpan;

    protected void setGraphColumn(int column) {
        graphColumn = column;
    }

    protected void setGraphRow(int row) {
        graphRow = row;
    }

    protected void setGraphSpan(int span) {
        graphSpan = span;
    }

    // The track's own points in the signal graph, which Track2.buildGraph adds and connects:
    // input -> device chain -> channel -> pre-fader / output, chain -> sidechain, output -> audio
    // out, pre-fader -> note out.
    private final GraphPoint inputNode = new GraphPoint(this, "input");
    private final GraphPoint sidechainNode = new GraphPoint(this, "sidechain");
    private final GraphPoint outputNode = new GraphPoint(this, "output");
    private final GraphPoint preFaderNode = new GraphPoint(this, "pre-fader");
    private final GraphPoint audioOutNode = new GraphPoint(this, "audio out");
    private final GraphPoint noteOutNode = new GraphPoint(this, "note out");

    public GraphPoint getInputNode() {
        return inputNode;
    }

    public GraphPoint getSidechainNode() {
        return sidechainNode;
    }

    public GraphPoint getOutputNode() {
        return outputNode;
    }

    public GraphPoint getPreFaderNode() {
        return preFaderNode;
    }

    public GraphPoint getAudioOutNode() {
        return audioOutNode;
    }

    public GraphPoint getNoteOutNode() {
        return noteOutNode;
    }

    /** A named point of a track in the signal graph. */
    public static final class GraphPoint implements GraphNode, SignalNode {
        private final TrackBase track;
        private final String name;

        GraphPoint(final TrackBase track, final String name) {
            this.track = track;
            this.name = name;
        }

        public TrackBase getTrack() {
            return track;
        }

        /** The row of the point in the laid-out signal graph: the row of its track. */
        public int getRow() {
            return track.graphRow;
        }

        @Override
        public String toString() {
            return track.getName() + " " + name;
        }
    }

    /**
     * The parameters that lie on one track. Once attached to a project, each is listed in the
     * project's parameter index under the track's name, and renaming the track updates them.
     */
    /** The position of the parameter among the track's parameters, or -1. */
    public int indexOfParameter(final Object parameter) {
        return parameterRegistry.indexOf(parameter);
    }

    protected static final class TrackParameters {
        private final List<Parameter> parameters = new ArrayList<>();
        private Prj project;

        public void attach(final Prj project) {
            this.project = project;
            for (final Parameter parameter : parameters) {
                index(parameter);
            }
        }

        public void add(final Parameter parameter) {
            parameters.add(parameter);
            index(parameter);
        }

        public void remove(final Parameter parameter) {
            parameters.remove(parameter);
            if (project != null) {
                project.getParameterIndex().remove(parameter);
            }
        }

        /** Lists the parameters under the track's current name. */
        public void updateTrack(final Prj project, final TrackBase track) {
            for (final Parameter parameter : parameters) {
                project.getParameterIndex().put(parameter, track.getName());
            }
        }

        /** The position of the parameter among the track's, or -1. */
        public int indexOf(final Object parameter) {
            return parameters.indexOf(parameter);
        }

        private void index(final Parameter parameter) {
            if (project != null) {
                final Track2 track = parameter.getOwnerTrack();
                project.getParameterIndex().put(parameter, track != null ? track.getName() : null);
            }
        }
    }

    // The settings one track copies from another (Track2.copySettingsFrom), and its removal state.

    private Color3 color;
    private int layoutHeight;
    private MonitoringMode monitorMode = MonitoringMode.AUTO;
    private CrossfadeMode crossfadeMode = CrossfadeMode.CROSSFADE_AB;
    private boolean pendingRemoval;

    public Color3 getColor() {
        return color;
    }

    public void setColor(Color3 color) {
        this.color = color;
        fireChange("color");
    }

    /** The height of the track's lanes, in pixels; 0 for the default height. */
    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
        if (headerSize != null) {
            headerSize.setValue(Integer.valueOf(layoutHeight));
        }
        fireChange("layoutHeight");
    }

    public MonitoringMode getMonitorMode() {
        return monitorMode;
    }

    public void setMonitorMode(MonitoringMode monitorMode) {
        this.monitorMode = monitorMode;
        fireChange("monitorMode");
    }

    /** The side of the crossfader the track plays on. */
    public CrossfadeMode getCrossfadeMode() {
        return crossfadeMode;
    }

    public void setCrossfadeMode(CrossfadeMode crossfadeMode) {
        this.crossfadeMode = crossfadeMode;
        fireChange("crossfadeMode");
    }

    /** True once the track is being removed: inputs are no longer attached to it. */
    public boolean isPendingRemoval() {
        return pendingRemoval;
    }

    public void setPendingRemoval(boolean pendingRemoval) {
        this.pendingRemoval = pendingRemoval;
    }

    /** A track hidden from the track list is not drawn: one that is not visible. */
    public boolean isHidden() {
        return !isVisible();
    }

    private int slotChangeDepth;

    /** Starts a batch of changes to the track's launcher slots; they are told once the batch ends. */
    public void beginSlotChanges() {
        slotChangeDepth++;
    }

    /** Ends a batch of slot changes; the last end tells the track's listeners that its slots changed. */
    public void endSlotChanges() {
        assert slotChangeDepth > 0;
        if (--slotChangeDepth == 0) {
            fireChange("slots");
        }
    }

    public boolean isChangingSlots() {
        return slotChangeDepth > 0;
    }

    // The modulation targets of the track: the active ones register here, and the modulation
    // state of each target is kept by its key.

    private final java.util.Set<ModulationTarget> activeTargets = new java.util.LinkedHashSet<>();
    private final java.util.Map<ModulationTargetKey, TargetState> targetStates = new java.util.HashMap<>();

    public void addTarget(ModulationTarget target) {
        activeTargets.add(target);
    }

    public void removeTarget(ModulationTarget target) {
        activeTargets.remove(target);
        if (target instanceof ModulationTargetKey) {
            targetStates.remove((ModulationTargetKey) target);
        }
    }

    /** The modulation state of each target of the track, by the target's key. */
    public java.util.Map<ModulationTargetKey, TargetState> getTargetStates() {
        return targetStates;
    }

    /** Tells the listeners that what the locator points at changed in the given presets. */
    public void notifyChanged(Locator locator, PresetCollection presets) {
        fireChange(locator);
    }

    private final TrackFilters filters = new TrackFilters();

    /** The filters the track's editors visit its lanes and clips through. */
    public TrackFilters getFilters() {
        return filters;
    }

    /** The filters of a track. */
    public static final class TrackFilters {
        /** Keeps what the track shows: its enabled lanes, and any other item. */
        private final LaneFilter visible = item -> !(item instanceof Lane) || ((Lane) item).isEnabled();

        public LaneFilter visibleFilter() {
            return visible;
        }

        /** Keeps what can be selected: what is shown, unless it is a locked clip. */
        private final LaneFilter selectable = item -> visible.accepts(item) && !(item instanceof PaintTarget && ((PaintTarget) item).isLocked());

        public LaneFilter selectableFilter() {
            return selectable;
        }
    }

    private boolean launcherRecording;

    /** Starts recording into the clip launcher (the slot being launched); the track's listeners are told. */
    public void startLauncherRecording() {
        if (!launcherRecording) {
            launcherRecording = true;
            fireChange("launcherRecording");
        }
    }

    public void stopLauncherRecording() {
        if (launcherRecording) {
            launcherRecording = false;
            fireChange("launcherRecording");
        }
    }

    public boolean isLauncherRecording() {
        return launcherRecording;
    }

    // TypedNode's node hooks for a track, mapped by name and use to the track's own slot members
    // (D8): the indices below the position address the track's scene slots.

    /** The number of the track's scene slots (TrackOperations: slots past it are extra slots). */
    @Override
    public int getPosition() {
        return getSlotListSize();
    }

    /** Sets the number of scene slots: grows or shrinks the slot list by the difference. */
    @Override
    public void setPosition(final int newIndex) {
        final int current = getSlotCount();
        if (newIndex > current) {
            addSlots(newIndex - current);
        } else if (newIndex < current) {
            removeLastSlots(current - newIndex);
        }
    }

    /** The bank a track stands in for is the track itself. */
    @Override
    public Track2 getTrackBank() {
        return asTrack();
    }

    /** Arms or disarms recording; true when that changed the state. */
    @Override
    public boolean setArmed2(final boolean arm) {
        final boolean was = isRecordArmed();
        setRecordArmed(arm);
        return was != arm;
    }

    /** Puts the device at the end of the track's chain (as the user would). */
    @Override
    public boolean insertDevice(final Toggleable2 item) {
        final List devices = new ArrayList();
        devices.add(item);
        insertDevices(devices, false, false, true);
        return true;
    }

    @Override
    public List getScenes() {
        return getSlotList();
    }

    @Override
    protected void insertTrack(final int index, final TypedTreeGroup group) {
        insertSlot(index, group);
    }

    @Override
    public void forEachChild(final Consumer action) {
        forEachTrack(action);
    }

    @Override
    public Stream streamChildren() {
        return tracks();
    }

    @Override
    public boolean hasContent() {
        return hasLaunchedClip();
    }

    /** Removes the slot at the index. */
    @Override
    public void removeAt(final int index) {
        removeSlots(new int[] {index});
    }

    @Override
    protected void moveItemsTo(final int[] indices, final int target) {
        reorderSlots(indices, target);
    }

    /** ChannelStrip's move: the slots at the indices go to the target. */
    public void moveItems(final int[] indices, final int target) {
        reorderSlots(indices, target);
    }

    @Override
    protected void duplicateItems(final int[] indices, final int target) {
        duplicateSlots(indices, target);
    }

    /** Empties every slot of the track. */
    @Override
    public void clearSlots() {
        for (final Object slot : getSlotList()) {
            ((LauncherSlot) slot).setClip(null);
        }
    }

    /** True when the slot at the index is free (TypedNode.getTrailingFreeIndex runs over these). */
    @Override
    public boolean hasSlot(final int index) {
        return isSlotEmpty(index);
    }

    @Override
    public int getPlaybackIndex() {
        return getPlayingSlotIndex();
    }

    @Override
    public int getFocusIndex() {
        return getLaunchedSlotIndex();
    }

    private TrackControls controls;

    /** The track's arm and channel controls: its record arm and its channel. */
    @Override
    public TrackControls getControls() {
        if (controls == null) {
            controls = new TrackControls() {
                @Override
                public boolean isArmed() {
                    return isRecordArmed();
                }

                @Override
                public void setArmed(final boolean armed) {
                    setRecordArmed(armed);
                }

                @Override
                public TrackChannel getChannel() {
                    return TrackBase.this.getChannel();
                }
            };
        }
        return controls;
    }

    /** Writes the changes that inserting the track's slots makes (collectSlotInsertion) to the writer. */
    @Override
    protected void removeTrack(final com.drarovan.ramona.core.MessageWriter writer) {
        final ChangeCollector changes = new ChangeCollector();
        collectSlotInsertion(changes);
        writeChanges(changes, writer);
    }

    /** Writes the changes that moving the slots makes (collectSlotReorder) to the writer. */
    @Override
    protected void moveItems(final com.drarovan.ramona.core.MessageWriter writer, final int[] indices, final int target) {
        final ChangeCollector changes = new ChangeCollector();
        collectSlotReorder(changes, indices, target);
        writeChanges(changes, writer);
    }

    private static void writeChanges(final ChangeCollector changes, final com.drarovan.ramona.core.MessageWriter writer) {
        if (changes.isRejected()) {
            writer.fail();
            return;
        }
        for (final Object node : changes.getNodes()) {
            writer.add(node);
        }
    }

    /** The track is selected when the selection holds it. */
    @Override
    public void setSelection(final Set selection) {
        setSelected(selection != null && selection.contains(this));
    }

    /** A local update of the track: its display states follow its model again. */
    @Override
    protected void updateDirect() {
        refreshDisplayStates();
    }

    /** A local load of the track: its state is read again and shown. */
    @Override
    protected void loadDirect() {
        refreshDisplayStates();
    }

    /** A local delete: the track leaves the group it is in. */
    @Override
    protected void deleteDirect() {
        final TypedTreeGroup group = getParentTrack();
        if (group != null) {
            group.removeNode(this);
        }
    }

    /** Whether the track is transient: only there while a mode (TransientMode) keeps it. */
    private boolean transientTrack;

    public boolean isTransient() {
        return transientTrack;
    }

    public void setTransient(final boolean transientTrack) {
        this.transientTrack = transientTrack;
    }

    /** True when the track holds notes: an instrument or hybrid track. */
    public boolean isNoteTrack() {
        return getContentType() != TrackContentType.AUDIO;
    }

    /** A pending launch can be interrupted unless it is already the stop request. */
    public boolean canInterrupt() {
        final Object pending = playbackRequest;
        return pending != null && pending != (Object) StopPlayback.instance();
    }

    // The parts of the track that its header and mixer show; they belong to the track without
    // being its children (Track2.isOwnedPart).
    protected final TrackModelPart titlePart = new TrackModelPart();
    protected final TrackModelPart colorPart = new TrackModelPart();
    protected final TrackModelPart levelPart = new TrackModelPart();
    protected final TrackModelPart panPart = new TrackModelPart();
    protected final TrackModelPart mutePart = new TrackModelPart();

    /** The state the track's title follows: it changes when the track is suspended or resumed. */
    protected final TrackStateSource titleSource = new TrackStateSource();

    private SimpleValue headerSize;

    /** The header of the track: the model of its size holds the height of the track's lanes. */
    protected TrackHeaderView getHeaderModel() {
        if (headerSize == null) {
            headerSize = new SimpleValue(Integer.valueOf(layoutHeight));
        }
        final SimpleValue size = headerSize;
        return () -> size;
    }

    /** The track's channel strip in the mixer: its channel. */
    public TrackChannel getChannelStrip() {
        return getChannel();
    }

    private final MidiControls midiControls = new MidiControls();

    /** The MIDI controls of the track, one per channel, kind and number. */
    public MidiControls getMidiControls() {
        return midiControls;
    }

    /** The node whose content changes when an automation lane is added or removed: the track, which keeps the lanes. */
    protected TrackBase getLaneListNode() {
        return this;
    }

    /** The type of the track: its content type for a main track, else its role (effect or master). */
    public TrackTypeInfo getTypeDescriptor() {
        return getTrackKind() == TrackKind.MAIN_TRACK ? getContentType() : getTrackKind();
    }

    private NoteOutput noteOutput;

    /** The note output of the track, which devices that take notes can be routed to; none on a track without notes. */
    public NoteOutput getNoteOutput() {
        if (noteOutput == null && isNoteTrack()) {
            noteOutput = new NoteOutput() {
                @Override
                public String toString() {
                    return getName() + " note output";
                }
            };
        }
        return isNoteTrack() ? noteOutput : null;
    }

    /**
     * Moves the clips of the slots into this track's slots from slotIndex on, each keeping its
     * distance from the anchor's slot; with copy, copies go there and the slots keep their clips.
     * Slots are added when the target lies past the last one.
     */
    public void moveSlotsToSlot(final List<LauncherSlot> slots, final LauncherSlot anchor, final int slotIndex,
                                final boolean copy, final boolean select, final Object context, final MoveOptions options) {
        final int anchorIndex = anchor.getIndex();
        final Map<LauncherSlot, Clip> placed = new LinkedHashMap<>();
        for (final LauncherSlot slot : slots) {
            final Clip clip = slot.getClip();
            if (clip != null) {
                final LauncherSlot target = slotForPlacement(slotIndex + slot.getIndex() - anchorIndex);
                if (target != null && target != slot) {
                    if (!copy) {
                        slot.setClip(null);
                    }
                    placed.put(target, copy ? clip.copy() : clip);
                }
            }
        }
        placed.forEach(LauncherSlot::setClip);
    }

    /**
     * Moves the clips into this track's slots from slotIndex on, each keeping its distance from
     * the anchor clip's slot (clips outside a slot keep none).
     */
    public void moveClipsToSlot(final List<Clip> clips, final Clip anchor, final int slotIndex, final boolean select,
                                final Object context, final MoveOptions options) {
        final LauncherSlot anchorSlot = (LauncherSlot) anchor.getAncestor(LauncherSlot.class);
        final int anchorIndex = anchorSlot != null ? anchorSlot.getIndex() : 0;
        final Map<LauncherSlot, Clip> placed = new LinkedHashMap<>();
        for (final Clip clip : clips) {
            final LauncherSlot source = (LauncherSlot) clip.getAncestor(LauncherSlot.class);
            final int offset = source != null ? source.getIndex() - anchorIndex : 0;
            final LauncherSlot target = slotForPlacement(slotIndex + offset);
            if (target != null && target != source) {
                if (source != null) {
                    source.setClip(null);
                }
                placed.put(target, clip);
            }
        }
        placed.forEach(LauncherSlot::setClip);
    }

    /** The slot at the index, after adding slots up to it; null for a negative index. */
    private LauncherSlot slotForPlacement(final int index) {
        if (index < 0) {
            return null;
        }
        if (getSlotCount() <= index) {
            addSlots(index + 1 - getSlotCount());
        }
        return getSlots().getSlotAt(index);
    }

    /** Makes the track active (playing its devices) or suspends it. */
    public void setActive(final boolean active) {
        setActivated(active);
    }

    /** The automation lanes of the track, in the order they are shown. */
    public List getLanes() {
        return automationLanes;
    }

    /** Puts the lane among the track's lanes at the index. */
    public void insertLane(AutomationLane lane, int index) {
        addLaneAt(lane, index);
    }

    /** Takes the lane out of the track's lanes; notify tells the track's observers. */
    public void detachLane(AutomationLane lane, boolean notify) {
        removeLane(lane, notify);
    }

    /** Takes the lane out of the track's lanes and tells the track's observers. */
    public void detachLane(AutomationLane lane) {
        removeLane(lane, true);
    }
}
