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
import com.drarovan.flt.widget.core.timeline.TimelineObject;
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
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A track of clips: its lanes, channels and clips, and the editing of their events. It is the clip
 * lane of a track's timeline: the clips it holds are attached to it, which makes it their owner.
 */
public abstract class ClipTrackBase extends com.drarovan.ramona.core.Group implements ClipLane, com.drarovan.ramona.core.DocumentObject {
    /** The track that the object is or belongs to, or null. */
    public static Track3 of(final Object owner) {
        if (owner instanceof Track3) {
            return (Track3) owner;
        }
        return owner instanceof com.drarovan.ramona.core.Group ? ((com.drarovan.ramona.core.Group) owner).findAncestor(Track3.class) : null;
    }

    /** The project the track belongs to, or null while it is in none. */
    public Project getProject() {
        return findAncestor(Project.class);
    }

    /** The owner of the track's timeline, whose markers its players follow: the project. */
    public Project getOwner() {
        return getProject();
    }

    /** The track's audio and note lanes, kept sorted by key (Track3 inserts by binary search). */
    protected final List audioLaneList = new ArrayList();
    protected final List noteLaneList = new ArrayList();
    private final List channelStates = new ArrayList();
    private final List clips = new ArrayList();
    private final List timelineObjects = new ArrayList();
    private final com.drarovan.ramona.core.UndoScope changeScope = new com.drarovan.ramona.core.UndoScope();
    private String undoLabel;

    protected ClipTrackBase() {
    }

    /** The keys the clip list and the timeline object list are announced under. */
    protected static final Object clipsKey = "clips";
    protected static final Object objectsKey = "timeline_objects";

    /** Tells this track's ancestors that its list under the key (clipsKey, objectsKey) changed. */
    protected void notifyChanged(final Object key) {
        notifyEventFired(key, this, key == clipsKey ? getClips() : key == objectsKey ? getTimelineObjects() : null);
    }

    /** The track that holds this track's clips. */
    public Track2 getOwnerTrack() {
        return findAncestor(Track2.class);
    }

    public com.drarovan.ramona.core.UndoScope getChangeScope() {
        return changeScope;
    }

    public com.drarovan.ramona.core.ProcessorLookup getProcessorLookup() {
        return getLookup();
    }

    /** Starts an undo step of the label over the scopes; false when one is already open. */
    protected boolean beginUndo(final String label, final com.drarovan.ramona.core.UndoScope[] scopes) {
        if (undoLabel != null) {
            return false;
        }
        undoLabel = label;
        clipsBefore = new ArrayList(clips);
        return true;
    }

    /** The clips when the open undo step began. */
    private List clipsBefore;

    /**
     * Ends the open undo step: in a project, the change of the clip list since it began is one step
     * of the project's undo history, which puts the clips back as they were.
     */
    protected void endUndo() {
        final String label = undoLabel;
        undoLabel = null;
        final List before = clipsBefore;
        final List after = new ArrayList(clips);
        clipsBefore = null;
        final Project project = getProject();
        if (project != null && !before.equals(after)) {
            project.execute(label, new CommandHolder(project) {
                @Override
                public void perform() {
                    setClips(after);
                }

                @Override
                public void revert() {
                    setClips(before);
                }
            });
        }
    }

    /** Makes the clip list the given one: the clips that leave it are taken off, the others put on in order. */
    private void setClips(final List list) {
        for (final Object clip : new ArrayList(clips)) {
            if (!list.contains(clip)) {
                removeEvent((TimedEvent) clip, clips.indexOf(clip), false);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (!clips.contains(list.get(i))) {
                insertEvent((TimedEvent) list.get(i), Math.min(i, clips.size()));
            }
        }
    }

    public List getAudioLanes() {
        return audioLaneList;
    }

    public int getAudioLaneCount() {
        return audioLaneList.size();
    }

    public AudioLane getAudioLane(final int index) {
        return (AudioLane) audioLaneList.get(index);
    }

    protected void addAudioLane(final AudioLane lane) {
        audioLaneList.add(lane);
    }

    protected void removeAudioLane(final AudioLane lane, final int index, final boolean dispose) {
        audioLaneList.remove(index);
    }

    /** The number of lanes of the track, audio and note lanes together. */
    public int getLaneCount() {
        return audioLaneList.size() + noteLaneList.size();
    }

    private boolean busy;

    /** Whether the track is taken by an edit in progress (a time shift of its lanes). */
    public boolean isBusy() {
        return busy;
    }

    public void setBusy(final boolean busy) {
        this.busy = busy;
    }

    /** The first lane of the track: its first note lane, else its first audio lane, else null. */
    public TrackLane getFirstLane() {
        if (!noteLaneList.isEmpty()) {
            return (TrackLane) noteLaneList.get(0);
        }
        return audioLaneList.isEmpty() ? null : (TrackLane) audioLaneList.get(0);
    }

    public List getNoteLanes() {
        return noteLaneList;
    }

    public NoteLane getNoteLane(final int index) {
        return (NoteLane) noteLaneList.get(index);
    }

    /** Removes every note lane. */
    protected void resetNoteLanes() {
        noteLaneList.clear();
    }

    public List getChannelStates() {
        return channelStates;
    }

    protected void addChannelState(final ChannelState state) {
        channelStates.add(state);
    }

    /** The clips, in the order of their start times. */
    public List getClips() {
        return clips;
    }

    /** Inserts the clip among the clips in the order of their start times (insertEvent). */
    protected void addClipEvent(final ClipEditorBase clip) {
        int index = 0;
        while (index < clips.size() && ((ClipEditorBase) clips.get(index)).getStartTime() <= clip.getStartTime()) {
            index++;
        }
        insertEvent(clip, index);
    }

    protected void addTimelineObject(final TimelineObject object) {
        insertTimelineObject(object, timelineObjects.size());
    }

    public List getTimelineObjects() {
        return timelineObjects;
    }

    /** The clip that plays at the time, or null. */
    public ClipEditorBase getClipAt(final double time) {
        for (int i = 0; i < clips.size(); i++) {
            final ClipEditorBase clip = (ClipEditorBase) clips.get(i);
            if (clip.getStartTime() <= time && time < clip.getEndTime()) {
                return clip;
            }
        }
        return null;
    }

    /** The clips that overlap the range. */
    public List getClipsInRange(final double start, final double end) {
        final List result = new ArrayList();
        for (int i = 0; i < clips.size(); i++) {
            final ClipEditorBase clip = (ClipEditorBase) clips.get(i);
            if (clip.getStartTime() < end && clip.getEndTime() > start) {
                result.add(clip);
            }
        }
        return result;
    }

    /** The clips that overlap the range, in the order of their start times. */
    public List getItemsBetween(final double start, final double end) {
        return getClipsInRange(start, end);
    }

    public ClipEditorBase findClipInRange(final double start, final double end) {
        final List found = getClipsInRange(start, end);
        return found.isEmpty() ? null : (ClipEditorBase) found.get(0);
    }

    /** The last clip that ends at or before the time, or null. */
    public ClipEditorBase findClipBefore(final double time) {
        ClipEditorBase result = null;
        for (int i = 0; i < clips.size(); i++) {
            final ClipEditorBase clip = (ClipEditorBase) clips.get(i);
            if (clip.getEndTime() <= time) {
                result = clip;
            }
        }
        return result;
    }

    /** The first clip that starts at or after the time, or null. */
    public ClipEditorBase findClipAfter(final double time) {
        for (int i = 0; i < clips.size(); i++) {
            final ClipEditorBase clip = (ClipEditorBase) clips.get(i);
            if (clip.getStartTime() >= time) {
                return clip;
            }
        }
        return null;
    }

    /** Removes the clips that lie within the range. */
    protected void clearRange(final double start, final double end) {
        for (int i = clips.size() - 1; i >= 0; i--) {
            final ClipEditorBase clip = (ClipEditorBase) clips.get(i);
            if (clip.getStartTime() >= start && clip.getEndTime() <= end) {
                removeEvent(clip, i, false);
            }
        }
    }

    /**
     * Hands each clip that overlaps the time range and that the filter accepts to the visitor.
     */
    protected void visitClips(final double start, final double length, final double offset,
        final OrderedEventVisitor visitor, final LaneFilter filter)
    {
        final List found = getClipsInRange(start, start + length);
        for (int i = 0; i < found.size(); i++) {
            final Object clip = found.get(i);
            if (filter.accepts(clip) && clip instanceof ItemFilter) {
                final ClipEditorBase editor = (ClipEditorBase) clip;
                visitor.visit((ItemFilter) clip, null, i, editor.getStartTime() - offset, editor.getStartTime(),
                    editor.getStartTime(), editor.getEndTime(), 1.0, false);
            }
        }
    }

    protected void visitClipRange(final double start, final double length, final double offset, final double rangeStart,
        final double rangeEnd, final boolean includeStart, final boolean includeEnd, final RangeEventVisitor visitor,
        final LaneFilter filter)
    {
        final List found = getClipsInRange(rangeStart, rangeEnd);
        for (int i = 0; i < found.size(); i++) {
            final Object clip = found.get(i);
            if (filter.accepts(clip) && clip instanceof ItemFilter) {
                final ClipEditorBase editor = (ClipEditorBase) clip;
                visitor.visit((ItemFilter) clip, null, i, editor.getStartTime() - offset, editor.getStartTime(),
                    editor.getStartTime(), editor.getEndTime(), 1.0, false);
            }
        }
    }

    /** Ends the set-up of a new track. */
    public void postInitialize() {
        finishCreation();
    }

    /** A track read from a document reads its state from the document's source (readFrom(ObjectSource)). */
    @Override
    public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        readFrom((com.drarovan.ramona.serial.ObjectSource) reader);
    }

    /**
     * Takes the clips of the source in place of its own; the lanes and channel states that the
     * clips give the track are left for the subclass to build again.
     */
    public void readFrom(com.drarovan.ramona.serial.ObjectSource source) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        takeClips(source.readObjects("clips"));
    }

    /** As readFrom, for a source that holds the state the track had before. */
    public void restoreFrom(com.drarovan.ramona.serial.ObjectSource source) {
        try {
            takeClips(source.readObjects("clips"));
        }
        catch (final com.drarovan.base.serial.SerializationException | IOException e) {
            throw new IllegalStateException("Could not restore the clips of " + getOwnerTrack(), e);
        }
    }

    private void takeClips(final List read) {
        for (final Object clip : clips) {
            ((TimedEvent) clip).attach(null, null);
        }
        clips.clear();
        noteLaneList.clear();
        channelStates.clear();
        for (final Object clip : read) {
            clips.add(clip);
            ((TimedEvent) clip).attach(clipsKey, this);
            onChildAdded(clip);
        }
    }

    /** Writes the clips, in the order of their start times. */
    @Override
    public void write(final com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException {
        super.write(writer);
        writer.writeObjects("clips", clips);
    }

    public void setGroup(com.drarovan.ramona.core.Group group) {
    }

    public void visitEvents(double startTime, double endTime, LaneFilter laneFilter, LaneFilter clipStartFilter, LaneFilter clipEndFilter, DrawOrder drawOrder, RenderContext renderContext) {
    }

    public void visitEventsInRange(double startTime, double endTime, LaneFilter laneFilter, LaneFilter clipStartFilter, LaneFilter clipEndFilter, boolean drawStartBar, boolean drawEndBar, boolean useEventStart, boolean useEventEnd, RenderContext renderContext) {
    }

    public void insertClip(double startTime, double endTime, RenderSink renderSink) {
    }

    public ClipEditorBase createClipFromRange(double startTime, double endTime, LaneFilter laneFilter) {
        return null;
    }

    public void createAudioClip(double startTime, double endTime, RenderSink renderSink) {
    }

    protected void createDefaultClip(double startTime, double endTime) {
    }

    protected void fillRange(double startTime, double deltaTime, int gridResolution, double widthPixels, double gridStartTime, RenderSink renderSink) {
    }

    protected void previewFillRange(double startTime, double deltaTime, int gridResolution, double widthPixels, double gridStartTime) {
    }

    protected void dragEvents(Project project, List selectedEvents, EventRef startEvent, ClipEditorBase clipEditorBase, double mouseX, double mouseY, int gridResolution, int snapMode, boolean dragFromRight, DragMode mode, double originalStartTime, double originalEndTime, boolean quantizeNotes, boolean stretchNotes, Object context) {
    }

    protected void previewDragEvents(Project project, List selectedEvents, EventRef quantizeEvent, ClipEditorBase clipEditorBase, double mouseX, double mouseY, int gridResolution, int snapMode, boolean dragFromRight, DragMode mode, double originalStartTime, double originalEndTime, boolean quantizeNotes, boolean stretchNotes, Object context) {
    }

    protected void insertExpressionEvents(String expressionType, double events[], double values[], double interpolations[], double clickedTime, boolean transferred, double originalTime, RenderSink renderSink) {
    }

    protected void previewExpressionEvents(String expressionType, double events[], double values[], double interpolations[], double clickedTime, boolean transferred, double originalTime) {
    }

    /** Puts the clip at the index of the clip list and attaches it to the track. */
    public void insertEvent(TimedEvent timedEvent, int insertionIndex) {
        notifyInserting(clipsKey, this, timedEvent, insertionIndex);
        clips.add(insertionIndex, timedEvent);
        timedEvent.attach(clipsKey, this);
        onChildAdded(timedEvent);
    }

    /** Takes the clip at the index off the clip list and detaches it. */
    public void removeEvent(TimedEvent timedEvent, int insertionIndex, boolean suppressNotification) {
        if (!suppressNotification) {
            notifyRemoving(clipsKey, this, timedEvent, insertionIndex, true);
        }
        clips.remove(timedEvent);
        timedEvent.attach(null, null);
    }

    protected void clearEvents() {
        notifyChildrenCleared(clipsKey, this);
        for (final Object clip : clips) {
            ((TimedEvent) clip).attach(null, null);
        }
        clips.clear();
    }

    public void insertTimelineObject(TimelineObject audioEffect, int trackIndex) {
        timelineObjects.add(trackIndex, audioEffect);
    }

    protected void removeTimelineObject(TimelineObject audioEffect, int trackIndex, boolean suppressNotification) {
        timelineObjects.remove(audioEffect);
    }

    protected void clearTimelineObjects() {
        timelineObjects.clear();
    }

    public void removeAllAudioLanes() {
    }

    public void addNoteLaneAt(NoteLane lane, int position) {
        insertNoteLane(lane, position);
    }

    protected void removeNoteLane(NoteLane lane, int position, boolean suppressNotification) {
        noteLaneList.remove(lane);
    }

    protected void clearNoteLanes() {
        noteLaneList.clear();
    }

    public void addAudioLaneAt(AudioLane lane, int posiotn) {
        insertAudioLane(lane, posiotn);
    }

    protected void createAudioLane(AudioLane lane) {
    }

    protected void insertAudioLanes(List lanesList, int positionInTrack) {
    }

    public void checkInvariants() throws InvariantFailedException {
    }

    /** Puts the audio lane at index among the track's audio lanes. */
    protected void insertAudioLane(final AudioLane lane, final int index) {
        audioLaneList.add(index, lane);
    }

    /** Puts the note lane at index among the track's note lanes. */
    protected void insertNoteLane(final NoteLane lane, final int index) {
        noteLaneList.add(index, lane);
    }

    /** Takes the audio lane off the track (disposing of it with dispose). */
    protected void deleteAudioLane(final AudioLane lane, final boolean dispose) {
        final int index = audioLaneList.indexOf(lane);
        if (index >= 0) {
            removeAudioLane(lane, index, dispose);
        }
    }

    private double coveredStart = Double.NaN;
    private double coveredEnd = Double.NaN;

    /** Widens the time range the track's clips cover so that it includes start to end. */
    protected void updateRange(final double start, final double end) {
        coveredStart = Double.isNaN(coveredStart) ? start : Math.min(coveredStart, start);
        coveredEnd = Double.isNaN(coveredEnd) ? end : Math.max(coveredEnd, end);
    }

    /** Where the clips of the track start and end (NaN while it has had none). */
    public double getCoveredStart() {
        return coveredStart;
    }

    public double getCoveredEnd() {
        return coveredEnd;
    }

    private TimeUnitFormat timeUnitFormat;

    /** Sets the track up in the time unit its clips and lanes are measured in. */
    protected void setUp(final TimeUnitFormat timeUnitFormat) {
        this.timeUnitFormat = timeUnitFormat;
    }

    public TimeUnitFormat getTimeUnitFormat() {
        return timeUnitFormat;
    }

    // The track as the clip lane of a timeline

    private com.drarovan.flt.document.core.iface.LaneTarget target;
    private final List recordedClips = new ArrayList();
    private final Map<String, NamedLaneData> laneData = new java.util.LinkedHashMap<>();

    /** The lane keeps no clips under its clips. */
    @Override
    public List getUnderlayClips() {
        return Collections.emptyList();
    }

    /** The clips, with none shown under them. */
    @Override
    public EventLayer getMainLayer() {
        return new EventLayer() {
            @Override
            public List getEvents() {
                return getClips();
            }

            @Override
            public List getUnderlayEvents() {
                return getUnderlayClips();
            }
        };
    }

    /** The target the lane was placed on; a lane placed on none stands on its track. */
    @Override
    public Locator getLocator() {
        return target instanceof Locator ? (Locator) target : Locator.of(getOwnerTrack());
    }

    @Override
    public void setTarget(final com.drarovan.flt.document.core.iface.LaneTarget target) {
        this.target = target;
    }

    /** A new lane in the same time unit, on the same target, with a copy of each clip. */
    @Override
    public ClipLane copy() {
        final Track3 copy = Track3.create(getTimeUnitFormat());
        copy.setTarget(target);
        for (final Object clip : clips) {
            copy.attachClip((ClipEditorBase) ((ClipEditorBase) clip).copy(com.drarovan.ramona.core.CopyMode.DEEP));
        }
        return copy;
    }

    @Override
    public List getRecordedClips() {
        return recordedClips;
    }

    @Override
    public int getClipCount() {
        return clips.size();
    }

    /** Puts the clip among the clips by its start time; a clip held by another lane leaves it. */
    @Override
    public void attachClip(final ClipEditorBase clip) {
        final Object owner = clip.getParent();
        if (owner instanceof ClipTrackBase) {
            final ClipTrackBase lane = (ClipTrackBase) owner;
            lane.removeEvent(clip, lane.clips.indexOf(clip), false);
        }
        addClipEvent(clip);
    }

    @Override
    public NoteClip addNoteClip(final BeatTime start, final BeatTime length, final Object owner) {
        final NoteClip clip = NoteClip.create(start.getBeats(), length.getBeats());
        (owner instanceof ClipLane ? (ClipLane) owner : this).attachClip(clip);
        return clip;
    }

    @Override
    public ArrangerClip addAudioClip(final BeatTime start, final BeatTime length, final Object owner) {
        final ArrangerClip clip = ArrangerClip.create(start.getBeats(), start.getBeats() + length.getBeats());
        (owner instanceof ClipLane ? (ClipLane) owner : this).attachClip(clip);
        return clip;
    }

    @Override
    public LaneData getLaneData(final String name, final boolean create) {
        NamedLaneData lane = laneData.get(name);
        if (lane == null && create) {
            lane = new NamedLaneData(name);
            laneData.put(name, lane);
        }
        return lane;
    }

    @Override
    public RegionList getRegions(final String name) {
        return laneData.get(name);
    }
}
