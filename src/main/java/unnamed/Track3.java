/*
 * Keeps the track's lane bookkeeping in step with the clips it holds. Inserting or removing a
 * clip, and reading, restoring, regrouping or post-initializing the track, adds or drops
 * references on the clip's key and audio lanes in sorted note and audio lane lists, and channel
 * states follow the note lanes. Edits run inside undo steps opened with beginUndo or a
 * transaction's begin and closed with endUndo or commit. Event lookups walk the clips through
 * visitEvents with a visitor, and several callers catch EventFoundException to return the event it
 * carries. Non-instrument clips are queued in deferredClips and released together by a callback
 * registered with UndoRegistry, or at once by release.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineObject;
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

public class Track3 extends ClipTrackBase
{
    /**
     * True from the moment scheduleRefresh queues a lane-state refresh until that refresh has run,
     * so a burst of lane changes leads to a single refreshLaneStates call.
     */
    private boolean refreshPending;
    /**
     * Arranger clips waiting to be released. It is null when nothing is queued, and also when
     * UndoRegistry.runOnCommit did not accept the callback. addDeferredClip creates it, and the
     * commit callback or release hands it to releaseClips and sets it back to null.
     */
    private Set deferredClips;

    /**
     * Runs initialize and then postInitialize, in that order. postInitialize registers the clips
     * and builds the channel states, and both must be done before the validity assertion.
     */
    public static Track3 create(TimeUnitFormat timeUnitFormat)
    {
        Track3 track = new Track3();
        track.initialize(timeUnitFormat);

        track.postInitialize();

        assert Asserts.check(track.isValid());

        return track;
    }

    protected Track3()
    {
    }

    /**
     * After the base setup and defaults, adds one audio lane on channel 0, key 0. The lane is
     * pinned, so removeLane keeps it even when its reference count drops to zero.
     */
    protected final void initialize(TimeUnitFormat timeUnitFormat)
    {
        super.setUp(timeUnitFormat);
        initDefaults();

        AudioLane audioLane = AudioLane.create(0, 0, this);
        audioLane.setPinned(true);
        addAudioLane(audioLane);
    }

    @Override
    public void postInitialize()
    {
        // refreshAll runs after the base post-initialization, so that lanes and channel states
        // match whatever clips the base class set up.
        super.postInitialize();
        refreshAll();
    }

    @Override
    public void readFrom(com.drarovan.ramona.serial.ObjectSource source)
            throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException
    {
        // The base class reads the stored state first; refreshAll then rebuilds lane references
        // and channel states for the clips that were read.
        super.readFrom(source);
        refreshAll();
    }

    @Override
    public void restoreFrom(com.drarovan.ramona.serial.ObjectSource source)
    {
        // Lane references and channel states are not restored directly; refreshAll rebuilds them
        // from the restored clips.
        super.restoreFrom(source);
        refreshAll();
    }

    @Override
    public void setGroup(com.drarovan.ramona.core.Group group)
    {
        // A group change also rebuilds lane references and channel states through refreshAll.
        super.setGroup(group);
        refreshAll();
    }

    /**
     * Registers every clip, which adds one reference to each of its key and audio lanes. Then adds
     * a ChannelState for each of channels 0 to 15 and recomputes which channels are active.
     */
    private void refreshAll()
    {
        ClipEditorBase clip;
        // The loop's update clause calls registerClip after the body has cast the current element,
        // so each clip is registered exactly once per pass.
        for (Iterator iterator = getClips().iterator(); iterator.hasNext(); registerClip(clip))
            clip = (ClipEditorBase) iterator.next();

        for (int channel = 0; channel <= 15; channel++)
            addChannelState(ChannelState.create(channel));

        refreshLaneStates();
    }

    /**
     * Returns where an event spanning startTime to endTime belongs, or null. With no overlapping
     * clip, a new clip is made on measure boundaries. With exactly one overlapping clip, that clip
     * is used only if it covers the whole range, has the same lane model and, when looped, keeps
     * the range within one repetition.
     */
    public ClipLocation obtainClip(LaneModel laneModel, double startTime, double endTime, TimeGrid grid)
    {
        assert Asserts.check(startTime < endTime);
        assert Asserts.check(BeatMath.isValidTime(startTime));
        assert Asserts.check(BeatMath.isValidTime(endTime));

        List overlappingClips = EventUtils.findOverlapping(getClips(), startTime, endTime);
        if (overlappingClips.isEmpty())
        {
            // The new clip spans whole measures around the request. For example, if snapping gives
            // 4 and 8 for a request of 5.5 to 6.2, the clip length is 4 and the returned offset is
            // 5.5 - 4 = 1.5.
            double snappedStart = grid.snapDown(startTime, GridUnit.MEASURE);
            double snappedEnd = grid.snapUp(endTime, GridUnit.MEASURE);

            ClipEditorBase newClip = laneModel.createClip(snappedStart, BeatMath.clampDuration(snappedEnd - snappedStart));

            // Neighbours are looked up from the requested times, not the snapped ones, so a
            // snapped edge may reach into a neighbour; the two checks below trim it back.
            ClipEditorBase previousClip = (ClipEditorBase) findClipBefore(startTime);
            ClipEditorBase nextClip = (ClipEditorBase) findClipAfter(endTime);

            // Keep the new clip from overlapping its neighbours
            if (previousClip != null && previousClip.getEndTime() > snappedStart)
            {
                double previousEnd = previousClip.getEndTime();
                // Moves the new clip's start up to the previous clip's end when the snapped start
                // falls inside that clip.
                newClip.trimStart(previousEnd, true, null, previousEnd, 0, this);
            }

            if (nextClip != null && nextClip.getStartTime() < snappedEnd)
                newClip.trimEnd(nextClip.getStartTime());

            return new ClipLocation(this, newClip, startTime - snappedStart, 0);
        }

        if (overlappingClips.size() == 1)
        {
            ClipEditorBase clip = (ClipEditorBase) overlappingClips.get(0);

            // A clip that only partly covers the requested range is not used, and null is
            // returned.
            if (clip.getStartTime() > startTime || clip.getEndTime() < endTime)
                return null;

            // The existing clip must use the requested lane model; otherwise null is returned.
            if (clip.getClip().getLaneModel() != laneModel)
                return null;

            LoopRange innerTimeRange = clip.getClipContent().getLoopRange();

            int repetitionIndex = 0;
            double offsetInRepetition = 0.0D;

            if (innerTimeRange.isLooped())
            {
                // For a looped clip, the start and end of the range must fall in the same
                // repetition, or no single location can describe them and null is returned.
                repetitionIndex = innerTimeRange.getRepetitionIndex(startTime - clip.getStartTime(), true);
                if (innerTimeRange.getRepetitionIndex(endTime - clip.getStartTime(), false) != repetitionIndex)
                    return null;
            }

            // The offset is taken inside the repetition, measured from the clip's start. For an
            // unlooped clip, repetitionIndex stays 0.
            offsetInRepetition = innerTimeRange.getOffsetInRepetition(startTime - clip.getStartTime(), true);

            return new ClipLocation(this, clip, offsetInRepetition, repetitionIndex);
        }

        // Two or more overlapping clips give null.
        return null;
    }

    /**
     * Only calls updateRange with the clip's start and end; the clip must already report this
     * track as its owner.
     */
    public void addClip(ArrangerClip arrangerClip)
    {
        assert Asserts.check(arrangerClip != null);
        assert Asserts.check(arrangerClip.getTrack() == this);

        updateRange(arrangerClip.getStartTime(), arrangerClip.getEndTime());
    }

    @Override
    public void visitEvents(double startTime, double endTime, LaneFilter laneFilter, LaneFilter clipStartFilter, LaneFilter clipEndFilter, DrawOrder drawOrder, RenderContext renderContext)
    {
        // Turns the end time into a length for visitClips. The OrderedEventVisitor applies the
        // draw order and clipEndFilter, and clipStartFilter is passed as the clip filter.
        visitClips(startTime, endTime - startTime, startTime, new OrderedEventVisitor(this, drawOrder, renderContext, clipEndFilter), clipStartFilter);
    }

    @Override
    public void visitEventsInRange(double startTime, double endTime, LaneFilter laneFilter, LaneFilter clipStartFilter, LaneFilter clipEndFilter, boolean drawStartBar, boolean drawEndBar, boolean useEventStart, boolean useEventEnd, RenderContext renderContext)
    {
        // The same walk as visitEvents but bounded by both times; the RangeEventVisitor gets the
        // bar, filter and start/end flags.
        visitClipRange(startTime, endTime - startTime, startTime, startTime, endTime, drawStartBar, true, new RangeEventVisitor(startTime, endTime, drawStartBar, drawEndBar, clipEndFilter, clipStartFilter, useEventStart, useEventEnd, renderContext), laneFilter);
    }

    public void visitRange(double startTime, double endTime, DrawOrder drawOrder, RenderContext renderContext)
    {
        // Walks with ClipFilters.FORWARD as the clip-start filter and accepts every lane.
        visitEvents(startTime, endTime, LaneFilters.all(), ClipFilters.FORWARD, LaneFilters.all(), drawOrder, renderContext);
    }

    public void visitRangeReversed(double startTime, double endTime, DrawOrder drawOrder, RenderContext renderContext)
    {
        // Identical to visitRange except for ClipFilters.REVERSE.
        visitEvents(startTime, endTime, LaneFilters.all(), ClipFilters.REVERSE, LaneFilters.all(), drawOrder, renderContext);
    }

    /**
     * Walks the whole time line in start-time order, limited to events passing the owner track's
     * visible filter. The first hit arrives as an EventFoundException carrying the event; a walk
     * that ends without one returns null.
     */
    public EventRef findNextEvent(LaneFilter laneFilter)
    {
        try
        {
            visitEvents(0.0D, Double.MAX_VALUE, LaneFilters.all(), laneFilter, getOwnerTrack().getFilters().visibleFilter(), DrawOrder.BY_START_TIME, new FirstEventFinder());
            return null;
        }
        catch (EventFoundException found)
        {
            return found.getEvent();
        }
    }

    public EventRef findNextEventAfter(EventRef ref, LaneFilter laneFilter)
    {
        assert Asserts.check(ref != null);
        assert Asserts.check(ref.isAttached());
        assert Asserts.check(ref.getOwner().belongsTo(this));

        double startTime = ref.getTime();
        try
        {
            // The walk starts at the reference's own time, and ClipSelectionGuard(ref) decides
            // which event ends it through EventFoundException.
            visitEvents(startTime, Double.MAX_VALUE, LaneFilters.all(), laneFilter, getOwnerTrack().getFilters().visibleFilter(), DrawOrder.BY_START_TIME, new ClipSelectionGuard(ref));
            return null;
        }
        catch (EventFoundException found)
        {
            return found.getEvent();
        }
    }

    /**
     * Walks from time 0 to 0.1 past the reference's time, with HitDetector(ref) as the visitor.
     * The event carried by an EventFoundException is returned, and null when none is thrown.
     */
    public EventRef findPreviousEvent(EventRef ref, LaneFilter laneFilter)
    {
        assert Asserts.check(ref != null);
        assert Asserts.check(ref.isAttached());
        assert Asserts.check(ref.getOwner().belongsTo(this));

        double endTime = ref.getTime();
        try
        {
            visitEvents(0.0D, endTime + 0.10000000000000001D, LaneFilters.all(), laneFilter, getOwnerTrack().getFilters().visibleFilter(), DrawOrder.BY_START_TIME, new HitDetector(ref));
            return null;
        }
        catch (EventFoundException found)
        {
            return found.getEvent();
        }
    }

    /**
     * Unlike the other finders, this visitor never ends the walk. It runs over the whole time
     * line, and the result is read from the finder afterwards, so it may be null.
     */
    public EventRef findLastEvent(LaneFilter laneFilter)
    {
        LastEventFinder finder = new LastEventFinder();
        visitEvents(0.0D, Double.MAX_VALUE, LaneFilters.all(), laneFilter, getOwnerTrack().getFilters().visibleFilter(), DrawOrder.BY_START_TIME, finder);
        return finder.getResult();
    }

    /**
     * Adds to dest the selectable events from the earlier reference through the later one. The two
     * references are ordered by time first, then by lane key. The same reference passed twice adds
     * just that reference.
     */
    public void collectEventsBetween(EventRef ref1, EventRef ref2, LaneFilter laneFilter, Collection dest)
    {
        assert Asserts.check(ref1 != null);
        assert Asserts.check(ref1.isAttached());
        assert Asserts.check(ref1.getOwner().belongsTo(this));
        assert Asserts.check(ref2 != null);
        assert Asserts.check(ref2.isAttached());
        assert Asserts.check(ref2.getOwner().belongsTo(this));

        double startTime = ref1.getTime();
        double endTime = ref2.getTime();
        EventRef firstRef, secondRef;

        // Swapped references: ref1 at time 4 and ref2 at time 2 give a window from 2 to 4.1, with
        // ref2 as firstRef.
        if (endTime < startTime)
        {
            double temp = endTime;
            endTime = startTime;
            startTime = temp;
            firstRef = ref2;
            secondRef = ref1;
        }
        else if (endTime == startTime)
        {
            if (ref1.equals(ref2))
            {
                dest.add(ref1);
                return;
            }

            Lane track1 = (Lane) ref1.getOwner().getLane();
            Lane track2 = (Lane) ref2.getOwner().getLane();
            // On equal times, the reference on the lane with the higher key goes first; keys 64
            // and 60 make the key-64 reference firstRef.
            if (track1.getKey() > track2.getKey())
            {
                firstRef = ref1;
                secondRef = ref2;
            }
            else
            {
                firstRef = ref2;
                secondRef = ref1;
            }
        }
        else
        {
            firstRef = ref1;
            secondRef = ref2;
        }

        try
        {
            // Uses the selectable filter, unlike the finders above. A VisitAbortedException ends
            // the collection early and keeps whatever dest already holds.
            visitEvents(startTime, endTime + 0.10000000000000001D, LaneFilters.all(), laneFilter, getOwnerTrack().getFilters().selectableFilter(), DrawOrder.BY_START_TIME, new RangeEventCollector(firstRef, secondRef, dest));
        }
        catch (VisitAbortedException ignored)
        {
        }
    }

    @Override
    public void insertClip(double startTime, double endTime, RenderSink renderSink)
    {
        // Pending project edits are flushed before the undo step opens. If beginUndo refuses, the
        // track is left unchanged.
        Project project = getProject();
        if (project != null)
            project.flushEdits();

        if (beginUndo("Insert Clip", new com.drarovan.ramona.core.UndoScope[] {
            getChangeScope()
        }))
        {
            // Any clip already in the range is cleared from startTime to endTime first.
            if (findClipInRange(startTime, endTime) != null)
                clearRange(startTime, endTime);

            // The owner track chooses the clip type; the clip gets the range's length, and
            // insertClipInternal opens its own undo step inside this one.
            ClipEditorBase clip = getOwnerTrack().createClip(startTime, endTime - startTime);
            insertClipInternal(clip, renderSink);
            endUndo();
        }
    }

    /**
     * Builds a free-standing clip that starts at 0 and has the rounded length of the range, then
     * fills it by playing the track's events from startTime to endTime into it. The clip is
     * returned without being added to the track.
     */
    @Override
    public ClipEditorBase createClipFromRange(double startTime, double endTime, LaneFilter laneFilter)
    {
        assert Asserts.check(endTime > startTime);
        assert Asserts.check(BeatMath.isValidTime(startTime));
        assert Asserts.check(BeatMath.isValidTime(endTime));

        double clipEndTime = BeatMath.roundDuration(endTime - startTime);

        List overlappingClips = getClipsInRange(startTime, endTime);

        Track2 track = getOwnerTrack();
        ClipEditorBase clip;

        if (!overlappingClips.isEmpty())
        {
            // Any overlapped clip with AUDIO track info makes the copy an ArrangerClip, otherwise
            // a NoteClip. With no overlap, the owner track picks the type.
            boolean hasAudioClip = false;
            for (Iterator iterator = overlappingClips.iterator(); iterator.hasNext();)
            {
                ClipEditorBase existingClip = (ClipEditorBase) iterator.next();
                if (existingClip.getTrackInfo() != EntryKey.AUDIO)
                    continue;

                hasAudioClip = true;
                break;
            }

            if (hasAudioClip)
                clip = ArrangerClip.create(0.0D, clipEndTime);
            else
                clip = NoteClip.create(0.0D, clipEndTime);
        }
        else
            clip = track.createClip(0.0D, clipEndTime);

        // Use the common colour of the overlapped clips, or the track colour if they differ
        Color3 clipColor = null;
        // Worked cases: two red clips give red, red and blue give the track colour, and no
        // overlapped clip leaves null, which becomes Color3.DEFAULT below.
        for (Iterator clipIter = overlappingClips.iterator(); clipIter.hasNext();)
        {
            ClipEditorBase existingClip = (ClipEditorBase) clipIter.next();
            Color3 existingClipColor = existingClip.getColor();

            if (clipColor == null)
                clipColor = existingClipColor;
            else if (!clipColor.matches(existingClipColor))
            {
                clipColor = track.getColor();
                break;
            }
        }

        if (clipColor == null)
            clipColor = Color3.DEFAULT;

        clip.setColor(clipColor);

        // The title is copied only when exactly one clip is overlapped.
        if (overlappingClips.size() == 1)
            clip.setTitle(((ClipEditorBase) overlappingClips.get(0)).getTitle());

        // The loop range of the new clip is set to its full length.
        clip.getClipContent().getLoopRange().getDurationProperty().setValue(clipEndTime);

        EventFilter eventFilter;
        if (laneFilter == null)
            eventFilter = EventFilter.NONE;
        else
            eventFilter = new LaneEventFilter(this, laneFilter);

        // The player starts at startTime, writes into the new clip with the chosen event filter,
        // and runs until endTime.
        TimelinePlayer timelinePlayer = new TimelinePlayer(this, startTime, clip, true, eventFilter, 0.0D);
        timelinePlayer.advanceTo(endTime);

        return clip;
    }

    public NoteClip insertNoteClip(double startTime, double endTime, RenderSink renderSink)
    {
        // The note clip gets a length of endTime - startTime.
        NoteClip clip = NoteClip.create(startTime, endTime - startTime);
        insertClipInternal(clip, renderSink);
        return clip;
    }

    public ArrangerClip insertAudioClip(double startTime, double endTime, RenderSink renderSink)
    {
        ArrangerClip clip = ArrangerClip.create(startTime, endTime);
        insertClipInternal(clip, renderSink);
        return clip;
    }

    /**
     * Opens the undo step, adds the clip as an event of the track, tells the sink (if any), then
     * closes the step. If beginUndo refuses, nothing is added and the sink hears nothing.
     */
    private void insertClipInternal(ClipEditorBase clip, RenderSink renderSink)
    {
        if (beginUndo("Insert Clip", new com.drarovan.ramona.core.UndoScope[] {
            getChangeScope()
        }))
        {
            addClipEvent(clip);
            if (renderSink != null)
                renderSink.onClipInserted(clip);

            endUndo();
        }
    }

    @Override
    public void createAudioClip(double startTime, double endTime, RenderSink renderSink)
    {
        insertAudioClip(startTime, endTime, renderSink);
    }

    @Override
    protected void createDefaultClip(double startTime, double endTime)
    {
        // The pending command is set before the clip is added.
        getProject().setPendingCommand(new TrackEditCommand(this));
        addTimelineObject((TimelineObject) NoteClip.create(startTime, endTime - startTime));
    }

    @Override
    protected void fillRange(double startTime, double deltaTime, int gridResolution, double widthPixels, double gridStartTime, RenderSink renderSink)
    {
        // The pixel width is cut to an int, dropping any fraction.
        EditHelper.fillRange(startTime, deltaTime, gridResolution, (int) widthPixels, gridStartTime, this, renderSink);
    }

    @Override
    protected void previewFillRange(double startTime, double deltaTime, int gridResolution, double widthPixels, double gridStartTime)
    {
        EditHelper.previewFillRange(startTime, deltaTime, gridResolution, (int) widthPixels, gridStartTime, this);
    }

    @Override
    protected void dragEvents(Project project, List selectedEvents, EventRef startEvent, ClipEditorBase clipEditorBase, double mouseX, double mouseY, int gridResolution, int snapMode, boolean dragFromRight, DragMode mode, double originalStartTime, double originalEndTime, boolean quantizeNotes, boolean stretchNotes, Object context)
    {
        // The context object must be the Map the drag was started with; anything else fails the
        // cast with a ClassCastException.
        Map clipMap = (Map) context;
        EditHelper.dragEvents(selectedEvents, startEvent, this, mouseX, mouseY, gridResolution, snapMode, originalStartTime, originalEndTime, dragFromRight, stretchNotes, quantizeNotes, mode, null, clipMap);
    }

    @Override
    protected void previewDragEvents(Project project, List selectedEvents, EventRef quantizeEvent, ClipEditorBase clipEditorBase, double mouseX, double mouseY, int gridResolution, int snapMode, boolean dragFromRight, DragMode mode, double originalStartTime, double originalEndTime, boolean quantizeNotes, boolean stretchNotes, Object context)
    {
        Map clipMap = (Map) context;
        EditHelper.previewDragEvents(selectedEvents, quantizeEvent, this, mouseX, mouseY, gridResolution, snapMode, dragFromRight, originalStartTime, originalEndTime, stretchNotes, quantizeNotes, mode, clipMap);
    }

    /**
     * Writes an expression curve onto every clip element in range under the click. The event
     * times, given in track time, are shifted into the clip's content time and then made relative
     * to each element.
     */
    @Override
    protected void insertExpressionEvents(String expressionType, double events[], double values[], double interpolations[], double clickedTime, boolean transferred, double originalTime, RenderSink renderSink)
    {
        assert Asserts.verify(events.length > 0);
        assert Asserts.verify(values.length == events.length);
        assert Asserts.verify(interpolations == null || interpolations.length == events.length);

        // Nothing happens when no clip lies at the clicked time.
        ClipEditorBase activeClip = (ClipEditorBase) getClipAt(clickedTime);
        if (activeClip == null)
            return;

        double clickedEventTime = events[0];
        double eventsRange = events[events.length - 1] - clickedEventTime;

        com.drarovan.ramona.core.ProductDefinition undoStep = new ExpressionEditTransaction(this, activeClip);
        // If the transaction cannot begin, no curve is touched.
        if (!undoStep.begin(this, "Insert Note Expression Events"))
            return;

        AbstractLaneContainer clip = activeClip.getClip();
        double startTime = activeClip.getStartTime();
        double playStartTime = activeClip.getPlayStartTime();
        boolean isLooped = activeClip.isLooped();
        LoopRegion loopRegion = activeClip.getLoopRegion();
        double warpStartTime = loopRegion.getStartTime();
        double warpDuration = loopRegion.getDuration();
        double loopEndTime = warpStartTime + warpDuration;

        int clickedRepetition;
        if (isLooped)
            clickedRepetition = LoopMath.getRepetition(playStartTime, warpStartTime, warpDuration, clickedTime - startTime);
        else
            clickedRepetition = 0;

        // Map the clicked arranger time into the clip's content time
        double clickedContentTime = LoopMath.toContentTime(startTime, playStartTime, isLooped, warpStartTime, warpDuration, clickedTime);
        // The translation moves track times into content times. For example, a click at 10 that
        // maps to content time 3 gives a translation of -7, so an event at 10 lands at content
        // time 3.
        double translationTime = clickedContentTime - clickedTime;
        double eventStartTime = clickedEventTime + translationTime;
        double eventsDuration;
        if (isLooped)
        {
            // In a looped clip, the edit may not pass the loop end. Example: a loop from 0 of
            // length 4, play start 1 and an events range of 6 give min(6, 4 - 1) = 3 in the first
            // repetition.
            if (clickedRepetition == 0)
                eventsDuration = Math.min(eventsRange, loopEndTime - playStartTime);
            else
                eventsDuration = Math.min(eventsRange, loopEndTime - eventStartTime);
        }
        else
            eventsDuration = eventsRange;
        List clipElements = clip.getItemsInRange(eventStartTime, eventStartTime + eventsDuration);
        for (Iterator iterator = clipElements.iterator(); iterator.hasNext();)
        {
            ClipElement clipElement = (ClipElement) iterator.next();
            double elementStartTime = clipElement.getStartTime();
            double elementOffset = clipElement.getOffset();
            ValueCurve curve = clipElement.getExpressions().getCurve(expressionType, true);

            double elementSpecificEvents[] = new double[events.length];
            for (int i = 0; i < events.length; i++)
                elementSpecificEvents[i] = (events[i] + translationTime) - elementStartTime + elementOffset;

            curve.insertPoints(elementSpecificEvents, values, interpolations, renderSink);
        }

        // All curves are changed before the single commit, so they undo together.
        undoStep.commit();
    }

    @Override
    protected void previewExpressionEvents(String expressionType, double events[], double values[], double interpolations[], double clickedTime, boolean transferred, double originalTime)
    {
        Project project = getProject();
        CommandHolder holder = project.getPendingCommand();
        ClipEditorBase activeClip = (ClipEditorBase) getClipAt(clickedTime);

        // During a drag, the pending preview for the same clip is updated in place. A different or
        // missing preview is replaced by a new one, and no clip under the click leaves the pending
        // command alone.
        if ((holder instanceof LatencyCompensatedCurve) && ((LatencyCompensatedCurve) holder).getNode() == activeClip)
            ((LatencyCompensatedCurve) holder).update(events, values);
        else if (activeClip != null)
            project.setPendingCommand(new LatencyCompensatedCurve(activeClip, expressionType, events, values, clickedTime));
    }

    @Override
    public void insertEvent(TimedEvent timedEvent, int insertionIndex)
    {
        // The event must be a ClipEditorBase. After the base insertion, the owner's content type
        // is updated, the clip's lanes gain references, and clipsKey listeners are told.
        super.insertEvent(timedEvent, insertionIndex);
        notifyListeners();
        registerClip((ClipEditorBase) timedEvent);

        notifyChanged(clipsKey);
    }

    @Override
    public void removeEvent(TimedEvent timedEvent, int insertionIndex, boolean suppressNotification)
    {
        // Lane references are dropped before the base removal, while the clip still belongs to the
        // track, as unregisterClip's check requires.
        unregisterClip((ClipEditorBase) timedEvent);
        super.removeEvent(timedEvent, insertionIndex, suppressNotification);
        notifyListeners();

        notifyChanged(clipsKey);
    }

    @Override
    protected void clearEvents()
    {
        // All lanes are rebuilt before the events are cleared.
        rebuildLanes();

        super.clearEvents();
        notifyListeners();

        notifyChanged(clipsKey);
    }

    @Override
    public void insertTimelineObject(TimelineObject audioEffect, int trackIndex)
    {
        super.insertTimelineObject(audioEffect, trackIndex);
        // Timeline object changes notify objectsKey, kept apart from clip changes on clipsKey.
        notifyChanged(objectsKey);
    }

    @Override
    protected void removeTimelineObject(TimelineObject audioEffect, int trackIndex, boolean suppressNotification)
    {
        super.removeTimelineObject(audioEffect, trackIndex, suppressNotification);
        notifyChanged(objectsKey);
    }

    @Override
    protected void clearTimelineObjects()
    {
        super.clearTimelineObjects();
        notifyChanged(objectsKey);
    }

    public NoteLane findNoteLane(int channel, int pitch)
    {
        // Binary search with a throwaway probe lane built from channel and pitch. It relies on the
        // note lanes being sorted by LaneComparators.BY_KEY and returns null on a miss.
        int keyLaneIndex = Collections.binarySearch(getNoteLanes(), NoteLane.create(channel, pitch, this), LaneComparators.BY_KEY);
        if (keyLaneIndex >= 0)
            return getNoteLane(keyLaneIndex);
        else
            return null;
    }

    public AudioLane findAudioLane(int channel, int pitch)
    {
        // The audio-lane counterpart of findNoteLane, with the same sorting requirement.
        int keyLaneIndex = Collections.binarySearch(getAudioLanes(), AudioLane.create(channel, pitch, this), LaneComparators.BY_KEY);
        if (keyLaneIndex >= 0)
            return getAudioLane(keyLaneIndex);
        else
            return null;
    }

    /**
     * Finds the matching track lane in the sorted list, or creates it at its sorted position, then
     * adds one reference. For example, a search result of -3 inserts the new lane at index 2.
     */
    public void ensureLane(Lane lane, Comparator comparator)
    {
        LaneModel laneModel = lane.getLaneModel();
        int midiChannel = lane.getChannel();
        int pitch = lane.getPitch();

        assert Asserts.verify(laneModel == LaneModel.AUDIO || (pitch >= 0 && pitch <= 127));

        // Every lane model other than INSTRUMENT is kept among the audio lanes.
        List lanes = laneModel != LaneModel.INSTRUMENT ? getAudioLanes() : getNoteLanes();
        int keyLaneIndex = Collections.binarySearch(lanes, lane, comparator);

        TrackLane trackLane;
        if (keyLaneIndex < 0)
        {
            trackLane = laneModel != LaneModel.INSTRUMENT ? ((TrackLane) (AudioLane.create(midiChannel, pitch, this))) : ((TrackLane) (NoteLane.create(midiChannel, pitch, this)));
            if (laneModel != LaneModel.INSTRUMENT)
                insertAudioLane((AudioLane) trackLane, -keyLaneIndex - 1);
            else
                insertNoteLane((NoteLane) trackLane, -keyLaneIndex - 1);
        }
        else
        {
            trackLane = laneModel != LaneModel.INSTRUMENT ? getAudioLane(keyLaneIndex) : getNoteLane(keyLaneIndex);
            assert Asserts.verify(trackLane.getChannel() == midiChannel);
            assert Asserts.verify(trackLane.getKey() == pitch);
        }

        trackLane.addReference();
    }

    /**
     * The reverse of ensureLane: the lane must already exist, loses one reference, and is removed
     * once no reference is left.
     */
    public void removeLane(Lane lane, Comparator comparator)
    {
        LaneModel laneModel = lane.getLaneModel();
        int midiChannel = lane.getChannel();
        int pitch = lane.getPitch();

        assert Asserts.verify(laneModel == LaneModel.AUDIO || (pitch >= 0 && pitch <= 127));

        List lanes = laneModel != LaneModel.INSTRUMENT ? getAudioLanes() : getNoteLanes();
        int keyLaneIndex = Collections.binarySearch(lanes, lane, comparator);

        assert Asserts.check(keyLaneIndex >= 0);

        TrackLane trackLane = laneModel != LaneModel.INSTRUMENT ? getAudioLane(keyLaneIndex) : getNoteLane(keyLaneIndex);
        assert Asserts.verify(trackLane.getKey() == pitch);
        assert Asserts.verify(trackLane.getChannel() == midiChannel);

        // Drop the lane once no clip refers to it any more; pinned audio lanes are kept
        trackLane.removeReference();
        if (trackLane.getReferenceCount() == 0)
            if (laneModel != LaneModel.INSTRUMENT)
            {
                AudioLane audioLane = (AudioLane) trackLane;
                if (!audioLane.isPinned())
                    removeAudioLane(audioLane, keyLaneIndex, true);
            }
            else
            {
                removeNoteLane((NoteLane) trackLane, keyLaneIndex, true);
            }
    }

    @Override
    public void removeAllAudioLanes()
    {
        // Deletes lanes from the last index down, so every lane is visited once.
        for (int laneIndex = getAudioLaneCount() - 1; laneIndex >= 0; laneIndex--)
            deleteAudioLane(getAudioLane(laneIndex), true);

    }

    @Override
    public void addNoteLaneAt(NoteLane lane, int position)
    {
        // Lanes are kept sorted, so the requested position is ignored
        int lanesToInsertBefore = 0;
        // When the list does not exist yet, the lane goes in at position 0. The lane must not
        // already be present.
        if (noteLaneList != null)
        {
            int lanesIndex = Collections.binarySearch(noteLaneList, lane, LaneComparators.BY_KEY);
            assert Asserts.check(lanesIndex < 0);
            lanesToInsertBefore = -lanesIndex - 1;
        }

        super.addNoteLaneAt(lane, lanesToInsertBefore);
        // Adding a note lane can change which channels are in use, so the channel states are
        // refreshed.
        scheduleRefresh();
    }

    @Override
    protected void removeNoteLane(NoteLane lane, int position, boolean suppressNotification)
    {
        super.removeNoteLane(lane, position, suppressNotification);
        // Removing a note lane can leave a channel unused, so a refresh is scheduled.
        scheduleRefresh();
    }

    @Override
    protected void clearNoteLanes()
    {
        super.clearNoteLanes();
        scheduleRefresh();
    }

    @Override
    public void addAudioLaneAt(AudioLane lane, int position)
    {
        // Same sorted placement as addNoteLaneAt, but audio lanes do not affect channel states, so
        // no refresh is scheduled.
        int lanesToInsertBefore = 0;
        if (audioLaneList != null)
        {
            int laneIndex = Collections.binarySearch(audioLaneList, lane, LaneComparators.BY_KEY);
            assert Asserts.verify(laneIndex < 0);
            lanesToInsertBefore = -laneIndex - 1;
        }

        super.addAudioLaneAt(lane, lanesToInsertBefore);
    }

    /**
     * Adds one reference to every key and audio lane the clip uses, creating missing track lanes.
     * Non-instrument clips are also queued for release.
     */
    private void registerClip(ClipEditorBase clip)
    {
        assert Asserts.check(clip != null);
        assert Asserts.check(clip.belongsTo(this));

        AbstractLaneContainer container = clip.getClip();
        Lane lane;

        for (Iterator iterator = container.getKeyLanes().iterator(); iterator.hasNext(); ensureLane(lane, container.getLaneComparator()))
            lane = (Lane) iterator.next();

        for (Iterator iterator1 = container.getAudioLanes().iterator(); iterator1.hasNext(); ensureLane(lane, container.getLaneComparator()))
            lane = (Lane) iterator1.next();

        if (!clip.isInstrumentClip())
            addDeferredClip((ArrangerClip) clip);
    }

    /** Registers a clip handed on as a clip editor: the object is the clip itself. */
    void registerClip(ClipEditor clip)
    {
        registerClip((ClipEditorBase) clip);
    }

    /**
     * Releases the key and audio lane references that registerClip added for the clip.
     */
    void unregisterClip(ClipEditorBase clip)
    {
        assert Asserts.check(clip != null);
        assert Asserts.check(clip.belongsTo(this));

        AbstractLaneContainer laneContainer = clip.getClip();
        Lane lane;

        for (Iterator iterator = laneContainer.getKeyLanes().iterator(); iterator.hasNext(); removeLane(lane, laneContainer.getLaneComparator()))
            lane = (Lane) iterator.next();

        for (Iterator iterator1 = laneContainer.getAudioLanes().iterator(); iterator1.hasNext(); removeLane(lane, laneContainer.getLaneComparator()))
            lane = (Lane) iterator1.next();

        if (!clip.isInstrumentClip())
        {
            // For a non-instrument clip, its previous version, when it is not an instrument clip
            // either, is queued for release at the next commit.
            ClipEditorBase previousVersion = (ClipEditorBase) clip.getPreviousVersion();
            if (previousVersion != null && !previousVersion.isInstrumentClip())
                addDeferredClip((ArrangerClip) previousVersion);
        }
    }

    public void rebuildLanes()
    {
        // Note lanes are reset first, then the audio lanes are deleted one by one.
        resetNoteLanes();
        removeAllAudioLanes();
    }

    private void scheduleRefresh()
    {
        // A second call while a refresh is pending does nothing. With a processor lookup, the
        // refresh runs later; without one, it runs at once and the flag is cleared right away.
        if (!refreshPending)
        {
            refreshPending = true;

            com.drarovan.ramona.core.ProcessorLookup processorLookup = getProcessorLookup();
            if (processorLookup != null)
                processorLookup.runLater(() -> {
                    refreshLaneStates();
                    refreshPending = false;
                });
            else
            {
                refreshLaneStates();
                refreshPending = false;
            }
        }
    }

    /**
     * Marks each channel state active exactly when some note lane uses that channel. Then the
     * states are reordered to match a copy sorted with ChannelStateComparator. Example: note lanes
     * on channels 0 and 9 make only those two states active.
     */
    private void refreshLaneStates()
    {
        // Mark each MIDI channel that has at least one note lane
        boolean connectionStates[] = new boolean[16];
        for (Iterator iterator = getNoteLanes().iterator(); iterator.hasNext();)
        {
            NoteLane noteLane = (NoteLane) iterator.next();
            int midiChannel = noteLane.getChannel();
            assert Asserts.verify(midiChannel >= 0 && midiChannel < connectionStates.length);
            connectionStates[midiChannel] = true;
        }

        List states = getChannelStates();
        ChannelState connectionState;
        // The update clause sets each state's activity from the flag of its own channel.
        for (Iterator iterator = states.iterator(); iterator.hasNext(); connectionState.setActive(connectionStates[connectionState.getChannel()]))
            connectionState = (ChannelState) iterator.next();

        ArrayList sortedStates = new ArrayList(states);
        Collections.sort(sortedStates, new ChannelStateComparator());
        (new ChannelStateReorder(this)).apply(states, sortedStates);
    }

    @Override
    protected void createAudioLane(AudioLane lane)
    {
        // The new lane is added only if the SendNameAdapter step can begin, and endUndo closes
        // that step.
        SendNameAdapter productSourceTask = new SendNameAdapter(this);
        if (productSourceTask.begin(this, "Create Audio Lane"))
        {
            int midiChannel = 0;
            int lanePitch = 0;

            // A new lane takes the channel of the last lane and the next key after it, or channel
            // 0, key 0 when no audio lane exists.
            if (getAudioLaneCount() > 0)
            {
                AudioLane lastLane = getAudioLane(getAudioLaneCount() - 1);
                midiChannel = lastLane.getChannel();
                lanePitch = lastLane.getKey() + 1;
            }

            // Example: a last lane on channel 2, key 5 gives a new lane on channel 2, key 6. The
            // new lane is pinned like the initial one.
            AudioLane newLane = AudioLane.create(midiChannel, lanePitch, this);
            newLane.setPinned(true);
            addAudioLane(newLane);
            endUndo();
        }
    }

    @Override
    protected void insertAudioLanes(List lanesList, int positionInTrack)
    {
        assert Asserts.verify(lanesList != null);
        assert Asserts.verify(!lanesList.isEmpty());
        assert Asserts.verify(positionInTrack >= 0);
        assert Asserts.verify(positionInTrack <= getAudioLaneCount());

        // Returns at once when any given lane is already among the track's audio lanes. Otherwise
        // it opens a ProductSourceAdapter step and ends it with endUndo.
        if (!LaneListUtils.areDisjoint(getAudioLanes(), lanesList))
        {
            return;
        } else
        {
            ProductSourceAdapter addLaneTask = new ProductSourceAdapter(this);
            if (addLaneTask.begin(this, "Insert Audio Lanes"))
                endUndo();
            return;
        }
    }

    private void notifyListeners()
    {
        // A track without an owner track skips the content-type update.
        Track2 audioTrack = getOwnerTrack();
        if (audioTrack != null)
            audioTrack.updateContentType();
    }

    /**
     * Reports whether any clip is an ArrangerClip; an empty track gives false.
     */
    public boolean hasAudioClips()
    {
        ClipEditorBase clip;
        for (Iterator iterator = getClips().iterator(); iterator.hasNext(); )
        {
            clip = (ClipEditorBase) iterator.next();
            if (clip instanceof ArrangerClip)
                return true;
        }

        return false;
    }

    /**
     * Reports whether any clip is a NoteClip; an empty track gives false.
     */
    public boolean hasNoteClips()
    {
        ClipEditorBase clip;
        for (Iterator iterator = getClips().iterator(); iterator.hasNext(); )
        {
            clip = (ClipEditorBase) iterator.next();
            if (clip instanceof NoteClip)
                return true;
        }

        return false;
    }

    public void addDeferredClip(ArrangerClip referencedClip)
    {
        // Collect clips and release them together once the registered callback runs
        if (deferredClips == null &&
                UndoRegistry.runOnCommit(this, () -> {
                    if (deferredClips != null)
                    {
                        releaseClips(deferredClips);
                        deferredClips = null;
                    }

                }, true))
            deferredClips = new HashSet();

        if (deferredClips != null)
            deferredClips.add(referencedClip);
    }

    private void releaseClips(Collection clipsToRelease)
    {
        assert Asserts.verify(clipsToRelease != null);

        ArrangerClip clip;
        // Every element must be an ArrangerClip; each one's release is called once.
        for (Iterator iterator = clipsToRelease.iterator(); iterator.hasNext(); clip.release())
            clip = (ArrangerClip) iterator.next();

    }

    @Override
    public void checkInvariants()
            throws InvariantFailedException
    {
        super.checkInvariants();
        // The lane checks run only as assertions.
        assert Asserts.check(validateNoteLanes());
        assert Asserts.check(validateAudioLanes());
    }

    private boolean validateNoteLanes()
    {
        return validateLanes(getNoteLanes(), true);
    }

    private boolean validateAudioLanes()
    {
        return validateLanes(getAudioLanes(), false);
    }

    /**
     * For clips of the requested kind, every lane they use must have a track lane with the same
     * channel and pitch. For note lanes, every track lane's key must also be used by some clip.
     * Failures show up only through the assertions; the method itself returns true.
     */
    private boolean validateLanes(List lanes, boolean instrumentClips)
    {
        List clips = getClips();
        Set laneKeySet = new HashSet();

        ClipEditorBase clip;
        boolean instrumentClip;
        for (Iterator iterator = clips.iterator(); iterator.hasNext(); )
        {
            clip = (ClipEditorBase) iterator.next();
            instrumentClip = clip.isInstrumentClip();
            if (instrumentClip != instrumentClips)
                continue;

            AbstractLaneContainer laneContainer = clip.getClipContent().getLaneContainer();
            List laneKeyList = laneContainer.getKeyLanes();
            List audioLanes = laneContainer.getAudioLanes();
            List clipLanes = new ArrayList(laneKeyList.size() + audioLanes.size());
            clipLanes.addAll(laneKeyList);
            clipLanes.addAll(audioLanes);

            for (Iterator iterator1 = clipLanes.iterator(); iterator1.hasNext();)
            {
                Lane lane = (Lane) iterator1.next();
                int midiChannel = lane.getChannel();
                int pitch = lane.getPitch();
                // Instrument clips are checked against note lanes, all others against audio lanes.
                TrackLane trackLane = instrumentClip ? findNoteLane(midiChannel, pitch) : findAudioLane(midiChannel, pitch);

                assert Asserts.check(trackLane != null);
                assert Asserts.verify(trackLane.getKey() == pitch);
                laneKeySet.add(pitch);
            }

        }

        if (instrumentClips)
        {
            TrackLane lane;
            for (Iterator iterator2 = lanes.iterator(); iterator2.hasNext();)
            {
                lane = (TrackLane) iterator2.next();
                int laneKey = lane.getKey();
                assert Asserts.verify(laneKeySet.contains(laneKey));
            }

        }

        return true;
    }

    /** What identifies the session in messages: its path in the model. */
    public com.drarovan.ramona.path.ModelPath getIdentifier() {
        return getPath();
    }

    /** The track whose content these lanes are. */
    public Track2 getTrack() {
        return getOwnerTrack();
    }

    /** Adds a clip between start and end: an audio clip when audio is set, else a note clip. */
    public void createClip(double start, double end, boolean audio) {
        if (audio) {
            insertAudioClip(start, end, null);
        } else {
            insertNoteClip(start, end, null);
        }
    }

    /** The track as the value its edits write: the track itself. */
    public Track3 getValue() {
        return this;
    }

    /** The reference the track's edits are named by: its path in the model. */
    public com.drarovan.ramona.path.ModelPath getInputRef() {
        return getIdentifier();
    }

    /** The lane settings of every clip on the track, each once; a time shift moves their starts. */
    public java.util.List getLaneParams() {
        java.util.List params = new java.util.ArrayList();
        for (Iterator iterator = getClips().iterator(); iterator.hasNext(); )
        {
            AbstractLaneContainer laneContainer = ((ClipEditorBase) iterator.next()).getClip();
            // Clips without a lane container add nothing.
            if (laneContainer == null)
                continue;
            for (Iterator laneIt = laneContainer.getLanes().iterator(); laneIt.hasNext(); )
            {
                LaneParams laneParams = ((Lane) laneIt.next()).getLaneParams();
                // Duplicates are found with contains, so a settings object shared by several lanes
                // appears once.
                if (laneParams != null && !params.contains(laneParams))
                    params.add(laneParams);
            }
        }
        return params;
    }

    /** Releases the clips queued by addDeferredClip now instead of at the next commit. */
    public void release() {
        if (deferredClips != null)
        {
            Set clips = deferredClips;
            // The field is cleared before the clips are released, so a commit callback that runs
            // later finds null and does not release them twice.
            deferredClips = null;
            releaseClips(clips);
        }
    }

    /** Ends the edit that holds the track: it is no longer busy and its queued clips are released. */
    public void close() {
        // The track is marked not busy before the queued clips are released.
        setBusy(false);
        release();
    }
}
