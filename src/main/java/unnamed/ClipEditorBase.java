/*
 * An abstract clip editor that carries out note, expression, velocity, quantize and automation
 * edits on a clip's notes and automation. It reaches those notes through its track's lane
 * container, which getClip returns, and hands note gathering to NoteCollector. Most editing
 * methods first return without change unless isEditable is true. They then wrap the change either
 * in beginUndoStep and commitChanges, or in an EditTransaction whose begin must succeed before the
 * work and commit. Expression and velocity edits fold into the project's current command when it
 * has the matching type, so a run of edits becomes one command. refreshClipState hands the
 * container back to this clip after loading, reading or a group change. The note model and note
 * selection are created lazily and then kept.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.ramona.core.Collection2;
import com.drarovan.ramona.core.EditTransaction;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModifiableObject;
import com.drarovan.ramona.core.UpdateQueue;
import com.drarovan.ramona.serial.DocumentReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipDescriptor;
public abstract class ClipEditorBase extends BaseClipEditor implements TimelineClip, ClipSource2
{
    /**
     * A beat-time level parameter over the whole finite double range, from -Double.MAX_VALUE up,
     * with default 0 and linear curves. signedFallbackRange, unboundedSignedRange and
     * otherSignedRange all refer to this one instance, so an identity comparison cannot tell them
     * apart.
     */
    private static final LevelParameter signedRange = LevelParameter.create( -Double.MAX_VALUE, Double.MAX_VALUE, 0,
        CurveType.LINEAR, CurveType.LINEAR, NumericUnit.BEAT_TIME, ParamFlags.DEFAULT );
    /**
     * The non-negative beat-time range, from 0 up to Double.MAX_VALUE with default 0, published as
     * defaultRange.
     */
    private static final LevelParameter positiveRange = LevelParameter.create( 0, Double.MAX_VALUE, 0,
        CurveType.LINEAR, CurveType.LINEAR, NumericUnit.BEAT_TIME, ParamFlags.DEFAULT );

    public static final LevelParameter defaultRange = positiveRange;

    public static final LevelParameter signedFallbackRange = signedRange;
    /**
     * A beat-time range whose lowest value is 0.25 and whose default is 4.
     */
    public static final LevelParameter quarterMinRange = LevelParameter.create( 0.25, Double.MAX_VALUE, 4,
        CurveType.LINEAR, CurveType.LINEAR, NumericUnit.BEAT_TIME, ParamFlags.DEFAULT );

    public static final LevelParameter unboundedSignedRange = signedRange;
    public static final LevelParameter otherSignedRange = signedRange;

    /**
     * A percent parameter from -1 to 1 with default 0.
     */
    public static final LevelParameter percentRange = LevelParameter.create( -1, 1, 0, CurveType.LINEAR,
        CurveType.LINEAR, NumericUnit.PERCENT, ParamFlags.DEFAULT );

    protected ClipEditorBase()
    {
    }

    /**
     * Final, so subclasses cannot skip the step that follows: once the superclass has stored the
     * range and owner, the main buffer is replaced by an empty array.
     */
    protected final void initRange( double start, double end, GroupTrack2 owner )
    {
        super.initRange( start, end, owner );

        setBuffer( new byte[] {} );
    }

    /**
     * Empties the auxiliary buffer. readFrom and onGroupChanged call it last, after the lane
     * container has been handed back to this clip.
     */
    protected void resetBuffers()
    {
        setAuxBuffer( new byte[] {} );
    }

    @Override
    public void onInit()
    {
        super.onInit();

        GroupTrack2 track = getTrack();
        // The track must already be set when onInit runs, because it is used with no null check.
        // The clip's routing node is attached to the track's mixer.
        track.getData().getMixer().attach( getRoutingNode() );
    }

    @Override
    public void readFrom( DocumentReader reader ) throws InvalidDocumentException
    {
        // The superclass reads the stored state first. Only after that is the lane container
        // handed back to this clip and the auxiliary buffer cleared, so the read values cannot
        // overwrite either step.
        super.readFrom( reader );
        refreshClipState();
        resetBuffers();
    }

    @Override
    public void onGroupChanged( Group newGroup )
    {
        // The same steps as after a read: the container is handed back to this clip and the
        // auxiliary buffer cleared, each time the clip moves to another group.
        super.onGroupChanged( newGroup );
        refreshClipState();
        resetBuffers();
    }

    @Override
    protected Descriptor createDescriptor()
    {
        return ClipDescriptor.getDefault();
    }

    @Override
    protected void rename( String newName )
    {
        // Wrapping the rename in an undo step named "Rename Clip" makes it undo as a single step.
        beginUndoStep( "Rename Clip" );
        super.rename( newName );
        commitChanges();
    }

    public abstract LaneModel getTrackType();

    public abstract EntryKey getTrackInfo();

    public abstract int getNoteCount();

    /**
     * False when the clip has no collection. Otherwise true only when the collection's definition
     * kind equals 0x240.
     */
    public boolean isSpecialClip()
    {
        final Collection2 group = getCollection();
        return group != null && group.getDefinition().getKind() == 0x240;
    }

    @Override
    public void addExpressionEdit( String aName, double aValue, int channel, int key, double time )
    {
        // A clip that is not editable takes no expression edit and creates no command.
        if (!isEditable())
        {
            return;
        }
        Project project = getProject();
        CommandHolder command = project.getCommand();
        if (command instanceof ExpressionEdit)
        {
            ExpressionEdit prev = (ExpressionEdit)command;
            // When the project's current command is an ExpressionEdit from this same clip for the
            // same expression name, only its value is replaced and no new command is made.
            // Channel, key and time are not compared, so the earlier command keeps its own target.
            if (prev.owner() == this && prev.getExpressionName().equals( aName ))
            {
                prev.setValue( aValue );
                return;
            }
        }
        project.execute( new ExpressionEdit( this, aName, aValue, channel, key, time ) );
    }

    private void insertNotesFromFile( NoteClipboard clipboard, double beat, int primary, int secondary )
    {
        // The paste runs inside an InsertNotesAction transaction, only when begin returns true.
        // The null edit sends pasteNotes down its plain add path.
        EditTransaction action = new InsertNotesAction( this );
        if (action.begin( this, "Insert Notes From File" ))
        {
            pasteNotes( clipboard, beat, primary, secondary, null );
            action.commit();
        }
    }


    /**
     * Copies the source clip's events into this clip, shifted so that the source start lands on
     * beat. Nothing happens when this clip is not editable, when the clipboard has no source clip,
     * or when the source's track type differs from this clip's.
     */
    protected void pasteNotes( NoteClipboard clipboard, double beat, int primary, int secondary,
        ExpressionEdit edit )
    {
        ClipEditorBase source = clipboard.getSourceClip();
        if (!isEditable() || source == null)
        {
            return;
        }
        else
        {
            LaneModel trackType = source.getTrackType();
            if (trackType != getTrackType())
            {
                return;
            }
        }

        AbstractLaneContainer lanes = source.getClip();
        double start = source.getStartTime();
        double end = source.getEndTime();
        List events = new ArrayList();
        for (Lane lane : (List<Lane>)lanes.getLanes())
        {
            if (lane.size() > 0)
            {
                for (ClipElement event : (List<ClipElement>)lane.getEvents())
                {
                    // Only events strictly inside the source's span are copied. With a source from
                    // 0 to 8, an event from 0 to 2 is skipped because its start is at or before 0,
                    // while an event from 1 to 3 is kept.
                    if (event.getStartTime() <= start || event.getEndTime() >= end)
                    {
                        continue;
                    }

                    // The copy is shifted and inserted, so the source clip's own event stays as it
                    // was.
                    ClipElement copy = event.copy();

                    // Shifts the start and the end into the target. For example, end 6, start 2,
                    // beat 8 gives 12.
                    copy.setStart( BeatMath.round( copy.getStartTime() - start + beat ) );
                    copy.setEndTime( BeatMath.round( event.getEndTime() - start + beat ) );

                    events.add( copy );
                }

                // The primary index always comes from the source lane, while the secondary index
                // can be overridden by the caller.
                int primary0 = lane.getPrimaryIndex();

                // A secondary of -1 keeps the lane's own secondary index. Any other value is used
                // in its place.
                int secondary0 = (secondary == -1) ? lane.getSecondaryIndex() : secondary;

                // Each copied event goes into the lane found by the secondary and then the primary
                // index. With no edit, the lane is fetched or created and the event added. With an
                // edit, the lane is found or created, the event inserted, and the edit records it.
                for (ClipElement event : (List<ClipElement>)events)
                {
                    if (edit == null)
                    {
                        getClip().getOrCreateLane( secondary0, primary0, true ).add( event );
                    }
                    else
                    {
                        getClip().findOrCreateLane( secondary0, primary0, true ).insert( event );
                        edit.recordEvent( event );
                    }
                }

                // Clearing the list after each lane means the next lane inserts only its own
                // copies. Without it, every earlier lane's copies would be added again.
                events.clear();
            }
        }
    }

    @Override
    protected void collectNotesWithMap( List notes, NoteFilter filter, double startTime, double endTime,
        int channel, int key, boolean absoluteTime, boolean local, boolean translate, RenderSink sink,
        double offset, double scale, Object map )
    {
        // Passes the arguments on to NoteCollector in its parameter order, with offset and scale
        // moved ahead of local and translate. The map must be a Map or null, or the cast fails.
        NoteCollector.collect( notes, filter, this, startTime, endTime, channel, key, absoluteTime, offset, scale,
            local, translate, sink, (Map)map );
    }

    @Override
    protected void collectNotes( List dest, NoteFilter filter, double startTime, double endTime, int primary,
        int secondary, boolean absoluteTime, boolean local, RenderSink sink, double offset, double scale,
        Object map )
    {
        // Like the overload above, but with no translate flag. The map has to be a Map or null.
        NoteCollector.collect( dest, filter, this, startTime, endTime, primary, secondary, absoluteTime,
            offset, scale, local, sink, (Map)map );
    }

    @Override
    public void collectClipEvents( List dest, Lane lane, double startTime, double endTime, double start,
        AbstractNoteEditor nels, double scaleX, boolean absoluteTime )
    {
        // Gathers one lane's events between the two times through NoteCollector.
        NoteCollector.collect( dest, lane, startTime, endTime, start, this, nels, scaleX, absoluteTime );
    }

    @Override
    public void collectClipEventsForward( List dest, Lane lane, double startTime, double endTime,
        double start, AbstractNoteEditor nels, double scaleX, boolean absoluteTime )
    {
        // The forward variant of collectClipEvents, with the same arguments.
        NoteCollector.collectForward( dest, lane, startTime, endTime, start, this, nels, scaleX, absoluteTime );
    }

    @Override
    public void insertNote( double startTime, double endTime, int key, int channel, float initVelocity,
        RenderSink sink )
    {
        if (!isEditable())
        {
            return;
        }
        // The project is prepared before the undo step opens, so the preparation is not part of
        // the undoable change.
        this.getProject().prepare();

        beginUndoStep( "Insert Note" );
        InstrumentNote note = InstrumentNote.create( startTime, endTime, initVelocity );
        // The note is created from the start time, end time and velocity, then added to the lane
        // for the key and channel, which is created when missing. The sink is passed along with
        // it.
        getClip().getOrCreateLane( key, channel, true ).addNote( note, sink );
        commitChanges();
    }

    @Override
    public void addVelocityEdit( double time, double velocity, int channel, int key, float value )
    {
        if (!isEditable())
        {
            return;
        }

        Project project = getProject();
        CommandHolder command = project.getCommand();
        if (command instanceof VelocityEdit)
        {
            ((VelocityEdit)command).update( time, velocity, channel, key, value );
        }
        else
        {
            project.execute( new VelocityEdit( time, velocity, channel, key, value, getClip() ) );
        }
    }

    @Override
    public void addNote( InstrumentNote note, RenderSink sink, int primary, int secondary )
    {
        // These checks run only when assertions are enabled: the note must be non-null and must
        // not yet belong to a parent.
        assert Asserts.require( note != null );
        assert Asserts.require( note.getParent() == null );

        if (!isEditable())
        {
            return;
        }

        beginUndoStep( "Insert Note" );

        Lane lane = getClip().getOrCreateLane( primary, secondary, true );

        // The lane's bounds are set from the note's end and start times before the note event is
        // added.
        lane.setBounds( note.getEndTime(), note.getStartTime() );

        lane.addNoteEvent( note );

        // Only a non-null sink is told about the new note. It receives variant 0, with a flag
        // saying whether the sink's owner is a LegacyClip.
        if (sink != null)
        {
            sink.onAdded( note.getVariant( 0, sink.getOwner() instanceof LegacyClip ) );
        }
        commitChanges();
    }

    @Override
    protected void deleteNotesInRange( double startTime, double endTime, int primary,
        int secondary )
    {
        GroupTrack2 track = getTrack();
        AbstractLaneContainer laneContainer = track.getLaneContainer();
        // The deletion and commit take place only when checkEditable accepts the edit, with the
        // container's selection given as the object being modified.
        if (checkEditable( "Delete Selected Notes.", new ModifiableObject[] { laneContainer.getSelection() } ))
        {
            laneContainer.deleteNotes( startTime, endTime, primary, secondary );
            commitChanges();
        }
    }

    /**
     * The notes of the clip's lanes, with their keys, times and velocities, and the clip's length,
     * as the action that puts them back.
     */
    @Override
    protected Runnable captureState()
    {
        final AbstractLaneContainer container = getClip();
        if (container == null)
        {
            return null;
        }
        // A LinkedHashMap keeps the lanes in capture order, so the restore puts them back in that
        // same order.
        final Map<Lane, List> elements = new java.util.LinkedHashMap<>();
        final Map<InstrumentNote, Integer> keys = new java.util.HashMap<>();
        final Map<InstrumentNote, double[]> values = new java.util.HashMap<>();
        final Map<InstrumentNote, Map<String, double[][]>> expressions = new java.util.HashMap<>();
        final double length = getLength();
        for (Object lane : container.getLanes())
        {
            final List held = ( (Lane) lane ).getElements();
            elements.put( (Lane) lane, held );
            for (Object element : held)
            {
                if (element instanceof InstrumentNote)
                {
                    keys.put( (InstrumentNote) element, ( (InstrumentNote) element ).getKey() );
                    // Each note's start, end and velocity are kept at positions 0, 1 and 2 of the
                    // array, and these are read back by index when restoring.
                    values.put( (InstrumentNote) element, new double[] { ( (InstrumentNote) element ).getStartTime(),
                        ( (InstrumentNote) element ).getEndTime(), ( (InstrumentNote) element ).getVelocity() } );
                    expressions.put( (InstrumentNote) element, ( (InstrumentNote) element ).getExpressionCurves() );
                }
            }
        }
        return () -> {
            // Restoring starts with the length, then removes the elements from every lane the
            // container holds at that moment.
            setLength( length );
            for (Object lane : container.getLanes())
            {
                for (Object element : ( (Lane) lane ).getElements())
                {
                    ( (Lane) lane ).removeElement( element );
                }
            }
            // Each captured element goes back into its captured lane. A note first gets back its
            // key, times, velocity and expression curves, while any other element is reinserted
            // unchanged.
            elements.forEach( ( lane, held ) -> {
                for (Object element : held)
                {
                    if (element instanceof InstrumentNote)
                    {
                        ( (InstrumentNote) element ).setKey( keys.get( element ) );
                        ( (InstrumentNote) element ).setTimes( values.get( element )[0], values.get( element )[1] );
                        ( (InstrumentNote) element ).setVelocity( values.get( element )[2] );
                        ( (InstrumentNote) element ).setExpressionCurves( expressions.get( element ) );
                    }
                    lane.insertElement( element );
                }
            } );
        };
    }

    @Override
    public AbstractLaneContainer getClip()
    {
        // Every note operation in this class reaches its data through this call. It depends on
        // getTrack being non-null.
        return getTrack().getLaneContainer();
    }

    /** The clip lane the clip lies in: its track's, none in a launcher slot. */
    @Override
    public Object getLane()
    {
        return getParent() instanceof ClipLane ? getParent() : null;
    }

    /** The lane container of the clip's notes (= getClip()). */
    public AbstractLaneContainer getLaneContainer()
    {
        return getTrack().getLaneContainer();
    }

    /** The note content of the clip: the lane container whose notes it lists. */
    public AbstractLaneContainer getNoteContent()
    {
        return getLaneContainer();
    }

    public boolean isGroupedClip()
    {
        return this instanceof GroupedClip;
    }

    public boolean isPlaceholderClip()
    {
        return this instanceof PlaceholderItem;
    }

    private ClipNotes noteModel;

    /** The clip's content as the note editors' model of it: a note clip's notes, none of an audio clip. */
    public ClipNotes getNoteModel()
    {
        // Created on first request and kept after that, so every caller shares one ClipNotes
        // instance.
        if (noteModel == null)
        {
            noteModel = new ClipNotes(this);
        }
        return noteModel;
    }

    /** The weight of the clip in a weighted set of editors: its length in beats. */
    public double getWeight()
    {
        return getLength();
    }

    @Override
    public double getMinLength()
    {
        // The smaller of the container's minimum time and the superclass's minimum length. For
        // example, 2 and 4 give 2.
        return Math.min( getClip().getMinTime(), super.getMinLength() );
    }

    @Override
    public double getMaxLength()
    {
        // The larger of the container's maximum time and the superclass's maximum length. For
        // example, 16 and 8 give 16.
        return Math.max( getClip().getMaxTime(), super.getMaxLength() );
    }

    public Stream getEventStream()
    {
        // This base class supplies no events, so the stream is empty.
        return Stream.empty();
    }

    @Override
    public void onReset()
    {
        super.onReset();
        // The superclass resets first, and then every lane of the container is reset.
        getClip().resetAllLanes();
    }

    @Override
    protected void onLoaded( boolean dry )
    {
        super.onLoaded( dry );
        GroupTrack2 track = getTrack();
        // The assertion catches a missing track only when assertions are enabled. Without them,
        // the null check just skips the refresh.
        assert Asserts.check( track != null );
        if (track != null)
        {
            track.refresh();
        }
        refreshClipState();
    }

    private void refreshClipState()
    {
        // Hands the lane container to this clip. readFrom, onGroupChanged and onLoaded all call
        // it.
        getClip().attachToTrack( this );
    }

    @Override
    protected void runCommand( String aName, double aValue, int optional, int mode,
        ListTarget items, Completion callback )
    {
        Project project = getProject();
        // Runs the command through the project under the given name, with false for the
        // ClipCommand flag. The items argument is not passed on.
        ClipCommand command = new ClipCommand( this, project, false, aValue, optional, mode, callback );
        project.execute( aName, command );
    }

    @Override
    protected void copyAutomationFrom( Locator paramTo, ClipEditorBase sourceClip, Locator paramFrom, boolean copyOnly )
    {
        // Nothing happens when the source is this clip and the target locator matches the source
        // locator.
        if (sourceClip == this && paramTo.matches( (ContentNode)paramFrom ))
        {
            return;
        }
        EditTransaction action = new AutomationCopyAction( this, paramTo, sourceClip, paramFrom,
            copyOnly );

        // The work runs only when the transaction begins. Passing a null command makes
        // copyAutomation install the result on the tracks itself.
        if (action.begin( this, getCopyActionName( paramTo, sourceClip, paramFrom, copyOnly ) ))
        {
            copyAutomation( paramTo, sourceClip, paramFrom, copyOnly, null );
            action.commit();
        }
    }

    private void copyAutomation( Locator paramTo, ClipEditorBase sourceClip, Locator paramFrom, boolean copyOnly,
        CommandHolder command )
    {
        // A non-null command is allowed only for a pure copy, so a move must always go through the
        // path that installs the result itself.
        assert Asserts.check( command != null ? copyOnly : true );
        GroupTrack2 sourceTrack = sourceClip.getTrack();
        GroupTrack2 targetTrack = this.getTrack();
        // Every PresetCollection value is tried. A value is skipped when the source has no
        // automation for it, when the copied span is empty, or when the source slot does not
        // accept the target slot.
        for (PresetCollection locator : PresetCollection.values())
        {
            AutomationSource sourceAutomation = sourceTrack.getAutomation( paramFrom, locator, true );
            if (sourceAutomation != null)
            {
                CollectedValue span = sourceAutomation.asCopy();
                if (span.size() != 0)
                {
                    PresetSlot slot = paramFrom.getSlot( locator );
                    if (slot.accepts( paramTo.getSlot( locator ) ))
                    {
                        // The new automation comes from the source automation's getOrCreate. It
                        // must have no owner yet, and it is then moved to the target locator.
                        AutomationSource targetAutomation = sourceAutomation.getOrCreate();
                        assert Asserts.check( targetAutomation != null );
                        assert Asserts.check( targetAutomation.getOwner() == null );
                        targetAutomation.setLocator( (ContentNode)paramTo );

                        // The span's start is the smallest of the clip start, the curve end and
                        // the span range end. With 4, 6 and 10 it is 4. The end is the larger of
                        // the span's last end and the smaller of the clip end and curve start.
                        // With 12 and 2 the smaller is 2, and with a last end of 9 the end is 9.
                        double start = Math.min( Math.min( sourceClip.getStartTime(), sourceClip.getCurve().getEnd() ),
                            span.getRange().getEnd() );
                        double end = Math.max( Math.min( sourceClip.getEndTime(), sourceClip.getCurve().getStart() ),
                            span.getLast().getEnd() );

                        Object points = span.createSpan( start, end, start, slot, paramTo, locator );
                        targetAutomation.setPoints( (AutomationPoints)points );

                        // Without a command, a move first removes the source automation. Any
                        // automation already on the target at the same locator is removed before
                        // the new one is added, so the target holds one automation per locator.
                        if (command == null)
                        {
                            if (!copyOnly)
                            {
                                sourceTrack.removeAutomation( sourceAutomation, true );
                            }

                            AutomationSource oldTargetAutomation = targetTrack.getAutomation( paramTo,
                                locator, false );

                            if (oldTargetAutomation != null)
                            {
                                targetTrack.removeAutomation( oldTargetAutomation, true );
                            }
                            targetTrack.addAutomation( targetAutomation );
                        }
                        // Copy internal state
                        if (targetAutomation.isEmpty() || sourceClip == this)
                        {
                            continue;
                        }
                        AutomationData sourceData = sourceTrack.getData();
                        double sourceStart = sourceData.getLevel().getEnd();
                        ValuePoint sourcePoint = sourceData.getCurve();

                        ValuePoint targetPoint = this.getCurve();
                        // When the level end, the curve end and the curve shape already match
                        // between source and target, there is nothing to carry over.
                        if (sourceStart == targetTrack.getData().getLevel().getEnd()
                                && sourcePoint.getEnd() == targetPoint.getEnd()
                                && sourcePoint.getCurve() == targetPoint.getCurve())
                        {
                            continue;
                        }

                        // The new automation is attached to the source clip. It then takes the
                        // source's level start, curve type, curve start and curve shape.
                        sourceClip.attachAutomation( targetAutomation, true );
                        AutomationData targetData = targetAutomation.getData();
                        targetData.getLevel().setStart( sourceStart );
                        targetData.setCurve( sourceData.getCurveType() );
                        ValuePoint targetCurve = targetData.getCurve();
                        targetCurve.setStart( sourcePoint.getEnd() );
                        targetCurve.setCurve( sourcePoint.getCurve() );
                    }
                }
            }
        }
    }

    private String getCopyActionName( Locator autoFrom, ClipEditorBase clipFrom, Locator target, boolean copy )
    {
        // Only the copy flag picks the name. The other arguments have no effect on it.
        return copy ? "Copy Automation From Launcher Clip" : "Move Automation From Launcher Clip";
    }

    protected void checkAutomationTarget( UpdateQueue automation, Locator paramTo, ClipEditorBase clipFrom,
        Locator paramFrom, boolean aCopy )
    {
        // The queue is flushed when the clip has no automation owner, or when the target locator
        // belongs to another track.
        Track2 track = this.getAutomationOwner();
        if (track == null || paramTo.getOwner() != track)
        {
            automation.flush();
        }
    }

    @Override
    public void addAutomationSegment( ContentNode automationFrom, double parameterFrom, double startFrom,
        ContentNode automationTo, double parameterTo, double endTo, WarpMode2 warpMode )
    {
        // These assertions, checked only when enabled, require both nodes, require the source
        // node's parent to be this clip's automation owner, and require endTo to be greater than
        // parameterTo.
        assert Asserts.check( automationFrom != null );
        assert Asserts.check( automationFrom.getParent() == this.getAutomationOwner() );
        assert Asserts.check( automationTo != null );
        assert Asserts.check( endTo > parameterTo );
        // The nodes must be Locator instances and the warp mode a WarpModeHandle, or the casts
        // fail.
        AutomationEditor.addSegment( this.getProject(), this, (Locator)automationFrom, parameterFrom,
            startFrom, (Locator)automationTo, parameterTo, endTo, (WarpModeHandle)warpMode );
    }

    @Override
    public void removeAutomationSegment( ContentNode automationFrom, double parameterFrom, double startFrom,
        ContentNode automationTo, double parameterTo, double endTo, WarpMode2 warpMode )
    {
        assert Asserts.check( automationFrom != null );
        assert Asserts.check( automationFrom.getParent() == this.getAutomationOwner() );
        assert Asserts.check( automationTo != null );
        assert Asserts.check( endTo > parameterTo );
        // Takes the same arguments as addAutomationSegment and removes the segment through
        // AutomationEditor.
        AutomationEditor.removeSegment( this.getProject(), this, (Locator)automationFrom, parameterFrom,
            startFrom, (Locator)automationTo, parameterTo, endTo, (WarpModeHandle)warpMode );
    }

    @Override
    public void addAutomationPoint( ContentNode automation, PresetCollection paramFrom, double positionFrom,
        double parameterFrom, AutomationItem targetAutomation, double parameterTo, double positionTo,
        WarpMode2 warpMode )
    {
        // Casts the node to Locator, the target to AutomationSource and the warp mode to
        // WarpModeHandle, then delegates to AutomationEditor.
        AutomationEditor.addPoint( this.getProject(), this, (Locator)automation, paramFrom, positionFrom,
            parameterFrom, (AutomationSource)targetAutomation, parameterTo, positionTo, (WarpModeHandle)warpMode );
    }

    @Override
    public void removeAutomationPoint( ContentNode automation, PresetCollection paramFrom, double positionFrom,
        double parameterFrom, AutomationItem targetAutomation, double parameterTo, double positionTo,
        WarpMode2 warpMode )
    {
        AutomationEditor.removePoint( this.getProject(), this, (Locator)automation, paramFrom,
            positionFrom, parameterFrom, (AutomationSource)targetAutomation, parameterTo, positionTo, (WarpModeHandle)warpMode );
    }

    @Override
    protected void insertNoteExpressions( String aName, double[] times, double[] values,
        double[] curves, boolean translate, double value, RenderSink sink )
    {
        // The arrays must not be empty and must be equal in length, and curves may be null. These
        // are checked only when assertions are on.
        assert Asserts.require( times.length > 0 );
        assert Asserts.require( values.length == times.length );
        assert Asserts.require( curves == null || curves.length == times.length );

        // The events touched are those the container reports between the first and the last time
        // in the array. They are collected before the task begins.
        double beat0 = times[0];
        double beat1 = times[times.length - 1];
        AbstractLaneContainer clip = getClip();
        List events = clip.getEventsInRange( beat0, beat1 );

        ExpressionTask task = new ExpressionTask( this, clip );
        if (task.begin( this, "Insert Note Expression Events" ))
        {
            for (ClipElement event : (List<ClipElement>)events)
            {
                // Each event gets the named curve, created when missing, and the points are added
                // to it through a crossing source built on the container.
                ValueCurve curve = event.getCurves().getOrCreate( aName, true );

                curve.addPoints( CrossingSource.create( clip, times, curve ), values, curves, sink );
            }

            commitChanges();
        }
    }

    @Override
    protected void setNoteExpressions( String aName, double[] times, double[] values, double[] curves,
        boolean isRelative, double indexOffset )
    {
        Project project = getProject();
        CommandHolder command = project.getCommand();
        // A current ExpressionArray command takes the new times and values whatever its name. The
        // curves, isRelative and indexOffset arguments are not passed on in either branch.
        if (command instanceof ExpressionArray)
        {
            ((ExpressionArray)command).update( times, values );
        }
        else
        {
            project.execute( new ExpressionArray( this, aName, times, values ) );
        }
    }

    /**
     * An empty hook that subclasses may override.
     */
    public void onClipChanged()
    {
    }

    public boolean isClipEmpty()
    {
        // The clip counts as empty only when no lane holds elements and the track's automation is
        // empty for every PresetCollection value. getAutomation must return non-null here.
        for (Lane lane : (List<Lane>)getClip().getLanes())
        {
            if (lane.size() > 0)
            {
                return false;
            }
        }

        for (PresetCollection locator : PresetCollection.values())
        {
            if (!getTrack().getAutomation( locator, false ).isEmpty())
            {
                return false;
            }
        }

        return true;
    }

    @Override
    protected void quantizeNotes( final double amount, Object group )
    {
        EditTransaction action = new QuantizeAction( this );
        if (action.begin( this, "Quantize Notes" ))
        {
            QuantizeOperation action2 = new QuantizeOperation( this );
            // Quantizes every event of the container by amount, with both fixed arguments at 0.
            // The group must be a QuantizeSettings or null.
            NoteQuantizer.quantize( getClip().getEvents(), action2, amount, 0, 0, (QuantizeSettings)group );
            action.commit();
        }
    }

    public void setClipLength( int length )
    {
        // The length is an int, and it is stored on the track.
        getTrack().setLength( length );
    }

    @Override
    protected void onUpdate( Color3 value )
    {
        super.onUpdate( value );
        Group group = this.getGroup();
        if (group instanceof ClipGroup)
        {
            ((MixerOwner)group).getMixer().getParentGroup();
        }
    }

    public void resizeStart( double newStart )
    {
        // A time-locked clip keeps its range. Inside this branch isTimeLocked() is false, so false
        // is what WarpMath.map receives.
        if (!isTimeLocked())
        {
            ValuePoint curve = this.getCurve();
            double beat0 = getStartTime();
            // Maps anchorTime and newStart through the clip's warp curve from the clip start, and
            // the results become the container's new range.
            double begin = WarpMath.map( anchorTime, beat0, isTimeLocked(), curve.getEnd(), curve.getCurve(),
                anchorTime );
            double end = WarpMath.map( anchorTime, beat0, isTimeLocked(), curve.getEnd(), curve.getCurve(),
                newStart );
            AbstractLaneContainer clip = getClip();
            clip.setRange( begin, end );
        }
    }

    public void resizeEnd( double newEnd )
    {
        if (!isTimeLocked())
        {
            ValuePoint curve = this.getCurve();
            double beat0 = getStartTime();
            double begin = WarpMath.map( anchorTime, beat0, isTimeLocked(), curve.getEnd(), curve.getCurve(),
                anchorTime );

            AbstractLaneContainer clip = getClip();
            // The playback range starts at the anchor's mapped position plus loopOffset and ends
            // at that position plus newEnd. With a mapped begin of 2, loopOffset 1 and newEnd 8,
            // the range is 3 to 10.
            clip.setPlaybackRange( begin + loopOffset, begin + newEnd );
        }
    }

    @Override
    public EditableRange getEditableRange()
    {
        return getClip();
    }

    /** Whether the clip holds instrument notes (rather than audio). */
    public boolean isInstrumentClip()
    {
        return getTrackInfo() == EntryKey.INSTRUMENT;
    }

    /** Plays the clip from offset: a launch there, quantized or at once (retriggered). */
    public void playFrom(final double offset, final boolean quantized, final boolean retrigger)
    {
        launch(offset, quantized, retrigger);
    }

    /**
     * A single adapter that forwards to the clip's playing-listener methods, so getListenable
     * returns the same object on every call.
     */
    private final Listenable playingListenable = new Listenable()
    {
        @Override
        public void addListener(final EventListener listener)
        {
            addPlayingListener(listener);
        }

        @Override
        public void removeListener(final EventListener listener)
        {
            removePlayingListener(listener);
        }
    };

    /** The clip's playing state as a Listenable: its listeners are the playing listeners. */
    public Listenable getListenable()
    {
        return playingListenable;
    }

    /** The content the clip is edited and bounced in: its content (a clip content), or null. */
    public Object getContext()
    {
        return getContent();
    }

    /**
     * The range the clip loops over: the clip from its start to its end, on while the clip loops.
     * It lies in the root timeline context.
     */
    public LoopRegionModel getLoopRegion()
    {
        // Builds a new region on each call, with length end minus start. A clip from 4 to 12 gives
        // a region starting at 4 of length 8.
        return new LoopRegionModel( this, TimelineContext.INSTANCE, null, getStartTime(),
                getEndTime() - getStartTime(), isLooped() );
    }

    /** The clip's id: its path in the model. */
    public Object getId()
    {
        return getPath();
    }

    /** Whether the clip holds audio (rather than instrument notes). */
    public boolean isAudioClip()
    {
        return getTrackInfo() == EntryKey.AUDIO;
    }

    /**
     * Moves every note of the clip by the semitones; a note that would leave the keys 0 to 127
     * stays where it is.
     */
    public void transpose( int semitones )
    {
        AbstractLaneContainer container = getLaneContainer();
        // When there is no container or the shift is zero, nothing is moved.
        if (container == null || semitones == 0)
        {
            return;
        }
        // The notes are collected first, so that a note is moved once even when it lands in a
        // lane that is visited later.
        List<Lane> from = new ArrayList<>();
        List<InstrumentNote> notes = new ArrayList<>();
        // Loops over a copy of the container's lane list.
        for (Object laneObject : new ArrayList<Object>( container.getLanes() ))
        {
            Lane lane = (Lane) laneObject;
            // The whole lane is skipped when its slot plus the shift leaves 0 to 127. For example,
            // slot 120 with +10 gives 130, so that lane's notes keep their key.
            int key = lane.getSlot() + semitones;
            if (key < 0 || key > 127)
            {
                continue;
            }
            for (Object element : lane.getElements())
            {
                if (element instanceof InstrumentNote)
                {
                    from.add( lane );
                    notes.add( (InstrumentNote) element );
                }
            }
        }
        // The two lists run in parallel, so from.get(i) is the lane that notes.get(i) was taken
        // from.
        for (int i = 0; i < notes.size(); i++)
        {
            Lane lane = from.get( i );
            InstrumentNote note = notes.get( i );
            lane.removeElement( note );
            note.setKey( note.getKey() + semitones );
            // The note is removed from its old lane and its key shifted. It is then added to the
            // lane at the shifted slot with the old lane's index, which is created when missing.
            container.getOrCreateLane( lane.getSlot() + semitones, lane.getIndex(), true ).addNoteEvent( note );
        }
    }

    /** Shows the clip's current state while a move is previewed: its track is refreshed. */
    public void updatePreview()
    {
        GroupTrack2 track = getTrack();
        if (track != null)
        {
            track.refresh();
        }
    }

    private NoteSelection noteSelection;

    /** The selected notes of the clip, over the clip's time span: empty when first asked, then kept with the clip. */
    public NoteSelection getNoteSelection()
    {
        if (noteSelection == null)
        {
            // The span is taken from the clip's times at the first call. Later changes to the
            // clip's start or end do not change it.
            noteSelection = new ClipSelection( new java.util.ArrayList(), null, getStartTime(), getEndTime() );
        }
        return noteSelection;
    }

    /** What happens when the clip has played (a launcher clip's follow action). */
    private FollowAction followAction;
    /** Whether the clip starts playing once it is loaded. */
    private boolean autoPlay;
    /** How a launch of the clip is timed. */
    private LaunchState launchMode;

    public void setFollowAction(final FollowAction followAction)
    {
        this.followAction = followAction;
    }

    public void setAutoPlay(final boolean autoPlay)
    {
        this.autoPlay = autoPlay;
    }

    public void setLaunchMode(final LaunchState launchMode)
    {
        this.launchMode = launchMode;
    }

    /**
     * The parameter the clip is edited through: the content track it was placed on, or null for a clip
     * that is not placed yet (an editor then keeps no view state on it).
     */
    public GroupTrack2 getParameter()
    {
        return getTrack();
    }

    /** The note sequence of the clip. */
    public ClipNoteSequence getSequence()
    {
        // A new wrapper is built on each call. It keeps no state of its own and reads the clip
        // through the enclosing instance.
        return new ClipNoteSequence();
    }

    /** The note data of the clip: its note sequence, which names the key its notes are on. */
    public ClipNoteSequence getNoteData()
    {
        return getSequence();
    }

    /** The note sequence of a clip: its notes, which it edits through the clip's undo checks. */
    public final class ClipNoteSequence
    {
        /** The notes of the sequence. */
        public ClipNoteSequence getNotes()
        {
            return this;
        }

        /**
         * The key the sequence's notes are on: the key number of the clip's first key lane, or null
         * while the clip has no key lane.
         */
        public Integer getKeyName()
        {
            final List lanes = getClip().getKeyLanes();
            // Reads the key of the first lane that the container lists among its key lanes.
            return lanes.isEmpty() ? null : Integer.valueOf( ( (Lane) lanes.get( 0 ) ).getKey() );
        }

        /** Deletes the notes of one lane in the time range, as the clip does (deleteNotesInRange). */
        public void deleteNotesInRange( double startTime, double endTime, int primary, int secondary )
        {
            ClipEditorBase.this.deleteNotesInRange( startTime, endTime, primary, secondary );
        }
    }

    /**
     * Rescales the clip's events from the span from..oldEnd to from..newEnd: times and durations
     * are stretched by newEnd - from over oldEnd - from. Times are in beats, so the store's tempo
     * map leaves them as they are.
     */
    public void rescale( double from, double oldEnd, double newEnd, RangeStore store )
    {
        // An empty old span returns at once, which avoids dividing by zero.
        if( oldEnd == from )
        {
            return;
        }
        // With from 4, oldEnd 8 and newEnd 12 the factor is 2. An event at 6 with duration 1 moves
        // to 8, and its duration becomes 2.
        final double factor = ( newEnd - from ) / ( oldEnd - from );
        for( final Object item : getClip().getAllEvents( from, oldEnd ) )
        {
            final TimedEvent event = (TimedEvent) item;
            event.setTime( from + ( event.getTime() - from ) * factor );
            event.setDuration( event.getDuration() * factor );
        }
    }
}
