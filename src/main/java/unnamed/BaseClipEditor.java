package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.ramona.core.Collection2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.UndoableAction;
import com.drarovan.ramona.core.ModifiableObject;
import com.drarovan.ramona.serial.DocumentReader;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * Base of clips as edited: the range they cover, the content (a GroupTrack2) they show, whether
 * their time is locked, the anchor and loop offset of resizing, the byte buffers of their
 * rendered events, and an undo step around each edit.
 */
public abstract class BaseClipEditor extends TimedEvent implements com.drarovan.ramona.core.Context2, PaintTarget, ArrangerItem, ClipRange, Placement, Oval, LoopRegionFacet {

    private double startTime;
    private double endTime;
    private double fallbackRange;
    private final ClipRangeSettings rangeSettings = new ClipRangeSettings();
    private GroupTrack2 track;
    private boolean timeLocked;
    private boolean looping;
    private boolean active = true;
    private String name;
    private final Map<String, ClipState> states = new HashMap<>();
    private byte[] buffer = new byte[0];
    private byte[] auxBuffer = new byte[0];
    private UndoableAction undoStep;
    /** The time that stays in place while the clip is resized. */
    protected double anchorTime;
    /** Where playback starts within the loop, relative to the clip's start. */
    protected double loopOffset;

    /** Sets the range and the content of the clip; a content that is a group is attached to the clip. */
    protected void initRange(final double start, final double end, final GroupTrack2 owner) {
        this.startTime = start;
        this.endTime = end;
        this.track = owner;
        this.anchorTime = start;
        if (owner instanceof Group) {
            ((Group) owner).attach("content", this);
        }
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public GroupTrack2 getTrack() {
        return track;
    }

    /** The object an edit of the clip is anchored on, through which it finds its project: the clip's track. */
    public Object getAnchor() {
        return track;
    }

    /** The group that holds the clip (a launcher slot or a track): its parent. */
    @Override
    public Group getOwner() {
        return getParent();
    }

    /** Runs the clip as an event when its time is reached: its listeners hear of it. */
    @Override
    protected void apply() {
        fireChanged(listeners);
    }

    /** The view state an editor keeps on this clip under its key, made when first asked for. */
    public Object getState(final String key) {
        return states.computeIfAbsent(key, k -> new ClipState());
    }

    /** The track whose automation the clip's automation belongs to. */
    public Track2 getAutomationOwner() {
        return findAncestor(Track2.class);
    }

    /** The curve of the content's automation data. */
    public ValuePoint getCurve() {
        return track.getData().getCurve();
    }

    /** The group the clip is attached to. */
    public Group getGroup() {
        return getParent();
    }

    /** The content whose range the clip covers. */
    public GroupTrack2 getRangeTrack() {
        return track;
    }

    public double getPosition() {
        return startTime;
    }

    public double getLength() {
        return endTime - startTime;
    }

    public void setLength(final double length) {
        endTime = startTime + length;
        fireChanged(sizeListeners);
    }

    /**
     * Moves the clip to the position in beats, keeping its length; the previous position and the
     * flags tell where the move came from.
     */
    public void setPosition(final double position, final boolean keepOrder, final Object context,
            final double previousPosition, final int flags) {
        final double length = getLength();
        startTime = position;
        endTime = position + length;
        fireChanged(sizeListeners);
    }

    /** The range settings the clip holds. */
    public ClipRangeSettings getRangeSettings() {
        return rangeSettings;
    }

    /**
     * Sets the clip back to a state kept earlier as a copy of it: its length, loop, lock and active
     * flags and its loop offset. Anything that is not a copy of a clip is ignored.
     */
    public void applySavedState(final Object savedState) {
        if (!(savedState instanceof BaseClipEditor)) {
            return;
        }
        final BaseClipEditor saved = (BaseClipEditor) savedState;
        this.looping = saved.looping;
        this.timeLocked = saved.timeLocked;
        this.loopOffset = saved.loopOffset;
        this.rangeSettings.setAmount(saved.rangeSettings.getAmount());
        setLength(saved.getLength());
        setActive(saved.active);
    }

    /** The signed beat range the clip falls back to when it has no range of its own. */
    public double getFallbackRange() {
        return fallbackRange;
    }

    public void signedFallbackRange(final double range) {
        this.fallbackRange = range;
    }

    public boolean isLooped() {
        return looping;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
        fireChanged(listeners);
    }

    /** The container of clip events the clip sits in, or null. */
    public ClipContainerBase getContainer() {
        return findAncestor(ClipContainerBase.class);
    }

    public boolean belongsTo(final Project project) {
        return getProject() == project;
    }

    public GroupTrack2 getContent() {
        return track;
    }

    /**
     * Moves the clip's contents from the source track onto the mapped track: the automation its
     * content keeps for targets on the source track follows the mapping (see
     * ClipContentGroup.remapAutomation).
     */
    public void remapContents(final Track2 from, final Track2 to, final TrackMapping mapping, final boolean dropUnmapped, final boolean notify) {
        final GroupTrack2 content = getContent();
        if (content instanceof ClipContentGroup) {
            ((ClipContentGroup) content).remapAutomation(from, to, mapping, dropUnmapped, notify);
        }
    }

    /**
     * Moves the clip from the source track to the destination track: with rewrite set its track
     * references follow the mapping (unmapped ones are dropped), otherwise they stay as they are.
     */
    public void remapTracks(final Track2 from, final Track2 to, final TrackMapping mapping, final boolean rewrite) {
        if (rewrite) {
            remapContents(from, to, mapping, true, true);
        }
    }

    public boolean isTimeLocked() {
        return timeLocked;
    }

    public void setTimeLocked(final boolean timeLocked) {
        this.timeLocked = timeLocked;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(final boolean looping) {
        this.looping = looping;
    }

    protected void setBuffer(final byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    protected void setAuxBuffer(final byte[] auxBuffer) {
        this.auxBuffer = auxBuffer;
    }

    public byte[] getAuxBuffer() {
        return auxBuffer;
    }

    /** The collection the clip belongs to, or null. */
    public Collection2 getCollection() {
        return findAncestor(Collection2.class);
    }

    /** The node the clip's audio is routed through: the clip itself. */
    public Object getRoutingNode() {
        return this;
    }

    /** Whether the clip may be changed: it is alive and its project allows edits. */
    public boolean isEditable() {
        return isAlive() && !isReadOnly();
    }

    /**
     * Whether the clip and the objects may be changed; when they may, an undo step opens under the
     * reason (commitChanges ends it), else the reason is not acted on.
     */
    protected boolean checkEditable(final String reason, final ModifiableObject[] objects) {
        if (!isEditable()) {
            return false;
        }
        for (final ModifiableObject o : objects) {
            if (o == null) {
                return false;
            }
        }
        beginUndoStep(reason);
        return true;
    }

    /** Opens an undo step under the name; edits until commitChanges belong to it. */
    protected void beginUndoStep(final String name) {
        final UndoableAction step = new UndoableAction() {
        };
        if (step.begin(this, name)) {
            undoStep = step;
            undoState = captureState();
        }
    }

    /**
     * Ends the open undo step; in a project it becomes one step of the project's undo history,
     * which puts the clip's content back as it was when the step opened, and redoes it.
     */
    protected void commitChanges() {
        if (undoStep != null) {
            undoStep.commit();
            final Project project = getProject();
            final Runnable before = undoState;
            if (project != null && before != null) {
                final Runnable after = captureState();
                project.execute(undoStep.getName(), new CommandHolder(project) {
                    @Override
                    public void perform() {
                        after.run();
                    }

                    @Override
                    public void revert() {
                        before.run();
                    }
                });
            }
            undoStep = null;
            undoState = null;
        }
    }

    /** What puts the clip's content back as it was when the open undo step began, or null. */
    private Runnable undoState;

    /**
     * The clip's content as it is now, as the action that puts it back; null for a clip whose
     * undo steps keep no content.
     */
    protected Runnable captureState() {
        return null;
    }

    public void onInit() {
    }

    /**
     * Reads where the clip starts and ends, its name, its colour and whether and from where it loops;
     * subclasses read their state and then refresh it.
     */
    public void readFrom( DocumentReader reader ) throws InvalidDocumentException {
        assert reader != null;
        startTime = reader.readDouble("start", startTime);
        endTime = Math.max(startTime, reader.readDouble("end", endTime));
        anchorTime = startTime;
        name = reader.readString("name", name);
        color = reader.readColor("color", color);
        looping = reader.readBoolean("looping", looping);
        loopOffset = reader.readDouble("loop_offset", loopOffset);
    }

    /** Writes where the clip starts and ends, its name, its colour (none for its track's) and its loop. */
    @Override
    public void write( com.drarovan.ramona.serial.DocumentWriter writer ) throws com.drarovan.base.io.WriteException {
        super.write(writer);
        writer.write("start", Double.valueOf(startTime));
        writer.write("end", Double.valueOf(endTime));
        writer.write("name", name);
        writer.write("color", color != null ? Integer.valueOf(color.toRgb()) : null);
        writer.write("looping", Boolean.valueOf(looping));
        writer.write("loop_offset", Double.valueOf(loopOffset));
    }

    public void onGroupChanged( Group newGroup ) {
    }

    protected abstract Descriptor createDescriptor();

    protected void rename( String newName ) {
        this.name = newName;
        fireChanged(nameListeners);
    }

    public String getName() {
        return name;
    }

    public abstract void addExpressionEdit( String aName, double aValue, int channel, int i0, double value );

    protected abstract void collectNotesWithMap( List notes, NoteFilter filter, double startTime, double endTime, int channel, int key, boolean absoluteTime, boolean local, boolean translate, RenderSink sink, double offset, double scale, Object map );

    protected abstract void collectNotes( List dest, NoteFilter filter, double startTime, double endTime, int primary, int secondary, boolean absoluteTime, boolean local, RenderSink sink, double offset, double topLevel, Object map );

    public abstract void collectClipEvents( List dest, Lane lane, double startTime, double endTime, double start, AbstractNoteEditor nels, double scaleX, boolean absoluteTime );

    public abstract void collectClipEventsForward( List dest, Lane lane, double startTime, double endTime, double start, AbstractNoteEditor nels, double scaleX, boolean absoluteTime );

    public abstract void insertNote( double startTime, double endTime, int key, int channel, float initVelocity, RenderSink sink );

    public abstract void addVelocityEdit( double time, double velocity, int channel, int key, float value );

    public abstract void addNote( InstrumentNote note, RenderSink sink, int primary, int secondary );

    protected abstract void deleteNotesInRange( double startTime, double endTime, int primary, int secondary );

    public abstract AbstractLaneContainer getClip();

    public double getMinLength() {
        return 0.0;
    }

    public double getMaxLength() {
        return Double.MAX_VALUE;
    }

    public void onReset() {
    }

    protected void onLoaded( boolean dry ) {
    }

    protected abstract void runCommand( String aName, double aValue, int optional, int mode, ListTarget items, Completion callback );

    protected abstract void copyAutomationFrom( Locator paramTo, ClipEditorBase sourceClip, Locator paramFrom, boolean copyOnly );

    public abstract void addAutomationSegment( ContentNode automationFrom, double parameterFrom, double startFrom, ContentNode automationTo, double parameterTo, double endTo, WarpMode2 warpMode );

    public abstract void removeAutomationSegment( ContentNode automationFrom, double parameterFrom, double startFrom, ContentNode automationTo, double parameterTo, double endTo, WarpMode2 warpMode );

    public abstract void addAutomationPoint( ContentNode automation, PresetCollection paramFrom, double positionFrom, double parameterFrom, AutomationItem targetAutomation, double parameterTo, double positionTo, WarpMode2 warpMode );

    public abstract void removeAutomationPoint( ContentNode automation, PresetCollection paramFrom, double positionFrom, double parameterFrom, AutomationItem targetAutomation, double parameterTo, double positionTo, WarpMode2 warpMode );

    protected abstract void insertNoteExpressions( String aName, double[] times, double[] values, double[] curves, boolean translate, double value, RenderSink sink );

    protected abstract void setNoteExpressions( String aName, double[] times, double[] values, double[] curves, boolean isRelative, double indexOffset );

    protected abstract void quantizeNotes( double amount, Object group );

    protected void onUpdate( Color3 value ) {
    }

    public abstract EditableRange getEditableRange();

    /** The tempo map of the track or project the clip plays in (its warp holder), or null. */
    public TempoMap getTempoMap() {
        final WarpHolder holder = findAncestor(WarpHolder.class);
        return holder != null ? holder.getTempoMap() : null;
    }

    // The clip as a PaintTarget: its range, state and listeners as the lanes and proxies read them

    private final List<EventListener> listeners = new java.util.ArrayList<>();
    private final List<EventListener> nameListeners = new java.util.ArrayList<>();
    private final List<EventListener> sizeListeners = new java.util.ArrayList<>();

    /**
     * A change the clip listens to (the note state of the editor that shows it) is a change of the
     * clip for its own listeners; the clip's own change, which it hears where its note state is
     * itself (an audio clip's), is not told again.
     */
    @Override
    public void eventOccurred(final Object event) {
        if (event != this) {
            fireChanged(listeners);
        }
    }

    /** Tells the listeners in the list, then the general listeners, that the clip changed. */
    protected void fireChanged(final List<EventListener> specific) {
        for (final EventListener l : new java.util.ArrayList<>(specific)) {
            l.eventOccurred(this);
        }
        if (specific != listeners) {
            for (final EventListener l : new java.util.ArrayList<>(listeners)) {
                l.eventOccurred(this);
            }
        }
    }

    @Override
    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addObserver(final EventListener observer) {
        addListener(observer);
    }

    @Override
    public void removeObserver(final EventListener observer) {
        removeListener(observer);
    }

    @Override
    public void addNameListener(final EventListener listener) {
        nameListeners.add(listener);
    }

    @Override
    public void removeNameListener(final EventListener listener) {
        nameListeners.remove(listener);
    }

    @Override
    public void addSizeListener(final EventListener listener) {
        sizeListeners.add(listener);
    }

    @Override
    public void removeSizeListener(final EventListener listener) {
        sizeListeners.remove(listener);
    }

    /** Context2's lookup by type, the one PaintTarget's find names too: the clip's own, else an ancestor of the type. */
    @Override
    public Object find(final Class type) {
        final Object own = super.find(type);
        return own != null ? own : findAncestor(type);
    }

    /** The feature of the type that the clip carries (as its context finds it), or null. */
    public Object findFeature(final Class type) {
        return find(type);
    }

    /** The clip itself when it is of the type, else null. */
    @Override
    public <T> T getAs(final Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : null;
    }

    /** The clip when it is of the type, else the nearest ancestor that is. */
    @Override
    public <T> T getObject(final Class<T> type) {
        final T self = getAs(type);
        return self != null ? self : lookup(type);
    }

    @Override
    public <T> T getSource(final Class<T> type) {
        return getObject(type);
    }

    @Override
    public boolean has(final Class type) {
        return getObject(type) != null;
    }

    @Override
    public Object unwrap() {
        return this;
    }

    /** The label shown on the clip: its name, empty while it has none. */
    @Override
    public String getLabel() {
        return getName() != null ? getName() : "";
    }

    @Override
    public double getStart() {
        return startTime;
    }

    @Override
    public double getEnd() {
        return endTime;
    }

    @Override
    public double getDuration() {
        return getLength();
    }

    /** Where playback starts within the loop. */
    @Override
    public double getOffset() {
        return loopOffset;
    }

    /** The time that stays in place while the clip is resized. */
    @Override
    public double getOrigin() {
        return anchorTime;
    }

    @Override
    public boolean isLocked() {
        return timeLocked;
    }

    /** An inactive clip is muted: it stays in place but does not play. */
    @Override
    public boolean isMuted() {
        return !active;
    }

    /** PaintTarget's name for addExpressionEdit (ParameterValuePaste's synchronous path). */
    @Override
    public void applyValue(final String name, final double value, final int startIndex, final int endIndex, final double gain) {
        addExpressionEdit(name, value, startIndex, endIndex, gain);
    }

    /** PaintTarget's name for runCommand (ParameterValuePaste's path with a completion). */
    @Override
    public void applyValue(final String name, final double value, final int startIndex, final int endIndex,
                           final ClipItem item, final Completion completion) {
        runCommand(name, value, startIndex, endIndex, item instanceof ListTarget ? (ListTarget) item : null, completion);
    }

    /** PaintTarget's name for setNoteExpressions; the curve is the array of curvatures (or null). */
    @Override
    public void setValues(final String name, final double[] times, final double[] values, final Object curve,
                          final boolean relative, final double offset) {
        setNoteExpressions(name, times, values, (double[]) curve, relative, offset);
    }

    /**
     * A placeholder (a ghost) stands where a clip is about to land: a clip that no group of the
     * document holds yet. A clip in a track or a slot is a real one, whatever its kind.
     */
    @Override
    public boolean isPlaceholder() {
        return getParent() == null;
    }

    /** True when no lane of the clip holds an event (ClipEditorBase.isClipEmpty). */
    public abstract boolean isClipEmpty();

    @Override
    public boolean isEmpty() {
        return isClipEmpty();
    }

    Color3 color;
    private String title;

    /** The colour the clip is drawn in: its own, else its track's, else the default colour. */
    public Color3 getColor() {
        final Track2 owner = getAutomationOwner();
        final Color3 trackColor = owner != null ? owner.getColor() : null;
        return color != null ? color : trackColor != null ? trackColor : Color3.DEFAULT;
    }

    public void setColor(final Color3 color) {
        this.color = color;
    }

    /** The title shown on the clip; null while it has none. */
    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /** True while an edit of the clip is open (an undo step not yet committed). */
    public boolean isBusy() {
        return undoStep != null;
    }

    /** The content the clip shows (getContent's name in the track code). */
    public GroupTrack2 getClipContent() {
        return getContent();
    }

    /** Where playback of the clip starts: its start moved by the loop offset. */
    public double getPlayStartTime() {
        return startTime + loopOffset;
    }

    /**
     * Moves the clip's start to the time (never past its end); the anchor is the time that stays
     * in place while resizing. With keepContent the content stays where it is, so the loop offset
     * grows by what was cut off.
     */
    public void trimStart(final double time, final boolean keepContent, final Object reason, final double anchor,
                          final int mode, final Object owner) {
        final double newStart = Math.min(time, endTime);
        if (keepContent) {
            loopOffset += newStart - startTime;
        }
        startTime = newStart;
        anchorTime = anchor;
        fireChanged(sizeListeners);
    }

    /** Moves the content later by the beats inside the clip: the loop offset takes it up. */
    public void slideContent(final double amountInBeats) {
        loopOffset -= amountInBeats;
        fireChanged(sizeListeners);
    }

    /** Moves the clip's end to the time (never before its start). */
    public void trimEnd(final double time) {
        endTime = Math.max(time, startTime);
        fireChanged(sizeListeners);
    }

    /** Moves the clip so that it starts at the time; its length stays. */
    public void setStart(final double time) {
        final double length = endTime - startTime;
        startTime = time;
        endTime = time + length;
        fireChanged(sizeListeners);
    }

    /** Moves the clip's end to the time (never before its start). */
    public void setEnd(final double time) {
        trimEnd(time);
    }

    /**
     * Moves the clip to start at the time, keeping its length; the anchor is the time that stays in
     * place while it is resized. With keepContent the content keeps its place in time, so the loop
     * offset follows the move.
     */
    public void moveTo(final double time, final boolean keepContent, final Object reason, final double anchor,
                       final int mode) {
        if (keepContent) {
            loopOffset += time - startTime;
        }
        setStart(time);
        anchorTime = anchor;
    }

    /** True when the clip lies on the clip track (is attached below it). */
    public boolean belongsTo(final Track3 track) {
        return track != null && findAncestor(Track3.class) == track;
    }

    // D30: the rest of PaintTarget/TimelineItem, once for every clip. State the clip keeps itself
    // (flags, listeners, the held playback/loop/placement objects); drawing requests go to the
    // clip's own edit hooks that take the same arguments (addAutomationSegment ...).

    private final List<EventListener> playingListeners = new java.util.ArrayList<>();
    private final List<EventListener> recordingListeners = new java.util.ArrayList<>();
    private final List<EventListener> queuedListeners = new java.util.ArrayList<>();
    private final List<EventListener> observers = new java.util.ArrayList<>();
    private final List<EventListener> playingClipListeners = new java.util.ArrayList<>();
    private final List<Object> attached = new java.util.ArrayList<>();
    private final Map<Object, Object> automationByParameter = new HashMap<>();
    private final Map<Object, Boolean> automationEnabled = new HashMap<>();
    private boolean dirty;
    private boolean playing;
    private boolean recording;
    private boolean playbackQueued;
    private boolean selected;
    private boolean focused;
    private boolean hidden;
    private boolean disabled;
    private boolean excluded;
    private boolean marked;
    private boolean cueEnabled;
    private boolean needsCueMarker;
    private int paletteIndex = -1;
    private double timeOffset;
    private double launchPosition;
    private LoopRegion loop;
    private PlaybackClip playingClip;
    private ItemPlacement placement;
    private ItemPlacement defaultPlacement;
    private Object cueMarker;

    private void setFlag(final List<EventListener> specific) {
        dirty = true;
        fireChanged(specific);
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    /** The changes are drawn: the clip is clean until the next change. */
    public void markDrawn() {
        dirty = false;
    }

    @Override
    public void drawConnection(final com.drarovan.flt.document.core.iface.ContentNode sourceSlot, final double sourceX,
            final double sourceY, final com.drarovan.flt.document.core.iface.ContentNode targetSlot, final double targetX,
            final double targetY, final WarpMode2 context) {
        addAutomationSegment(sourceSlot, sourceX, sourceY, targetSlot, targetX, targetY, context);
        dirty = true;
    }

    @Override
    public void drawHighlightedConnection(final com.drarovan.flt.document.core.iface.ContentNode sourceSlot,
            final double sourceX, final double sourceY, final com.drarovan.flt.document.core.iface.ContentNode targetSlot,
            final double targetX, final double targetY, final WarpMode2 context) {
        removeAutomationSegment(sourceSlot, sourceX, sourceY, targetSlot, targetX, targetY, context);
        dirty = true;
    }

    @Override
    public void drawGroupConnection(final com.drarovan.flt.document.core.iface.ContentNode moduleSlot,
            final PresetCollection paramCollection, final double rectStartX, final double rectStartY,
            final RectangleShape rectangle, final double targetX, final double targetY, final WarpMode2 context) {
        drawConnection(moduleSlot, rectStartX, rectStartY, moduleSlot, targetX, targetY, context);
    }

    @Override
    public void drawHighlightedGroupConnection(final com.drarovan.flt.document.core.iface.ContentNode moduleSlot,
            final PresetCollection paramCollection, final double rectStartX, final double rectStartY,
            final RectangleShape rectangle, final double targetX, final double targetY, final WarpMode2 context) {
        drawHighlightedConnection(moduleSlot, rectStartX, rectStartY, moduleSlot, targetX, targetY, context);
    }

    @Override
    public void drawLabel(final String letter, final double x, final int y, final int gap, final double letterSize) {
        addExpressionEdit(letter, x, y, gap, letterSize);
        dirty = true;
    }

    @Override
    public void addPlayingListener(final EventListener listener) {
        playingListeners.add(listener);
    }

    @Override
    public void removePlayingListener(final EventListener listener) {
        playingListeners.remove(listener);
    }

    @Override
    public void addRecordingListener(final EventListener listener) {
        recordingListeners.add(listener);
    }

    @Override
    public void removeRecordingListener(final EventListener listener) {
        recordingListeners.remove(listener);
    }

    @Override
    public void addPlaybackQueuedListener(final EventListener listener) {
        queuedListeners.add(listener);
    }

    @Override
    public void removePlaybackQueuedListener(final EventListener listener) {
        queuedListeners.remove(listener);
    }

    /** The value handlers among the listeners, each with the listener that tells it of a change. */
    private final Map<EventHandler, EventListener> handlers = new HashMap<>();

    /** A value handler hears each change of the clip as a change of its value: a ValuePair3 of the clip. */
    @Override
    public void addListener(final EventHandler listener) {
        addListener(handlers.computeIfAbsent(listener, h -> event -> h.eventOccurred(new ValuePair3(this, this, null))));
    }

    @Override
    public void removeListener(final EventHandler listener) {
        removeListener(handlers.remove(listener));
    }

    @Override
    public void addObserver(final EventHandler observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(final EventHandler observer) {
        observers.remove(observer);
    }

    @Override
    public void addPlayingClipListener(final EventHandler listener) {
        playingClipListeners.add(listener);
    }

    @Override
    public void removePlayingClipListener(final EventHandler listener) {
        playingClipListeners.remove(listener);
    }

    @Override
    public void attach(final List members) {
        for (final Object m : members) {
            if (!attached.contains(m)) {
                attached.add(m);
            }
        }
        dirty = true;
    }

    @Override
    public void detach(final List members) {
        attached.removeAll(members);
        dirty = true;
    }

    @Override
    public Object getColorTarget() {
        return this;
    }

    @Override
    public double getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(final double timeOffset) {
        this.timeOffset = timeOffset;
        setFlag(sizeListeners);
    }

    @Override
    public boolean isContainer() {
        return !attached.isEmpty();
    }

    /** Covered when another clip on the same container starts inside this one's range after it. */
    @Override
    public boolean isCovered() {
        final com.drarovan.ramona.core.Group parent = getParent();
        if (parent == null) {
            return false;
        }
        boolean after = false;
        for (final Object o : parent.getAllAttached()) {
            if (o == this) {
                after = true;
            } else if (after && o instanceof BaseClipEditor) {
                final BaseClipEditor other = (BaseClipEditor) o;
                if (other.getStart() < getEnd() && other.getEnd() > getStart()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isDisabled() {
        return disabled || isMuted();
    }

    public void setDisabled(final boolean disabled) {
        this.disabled = disabled;
        setFlag(listeners);
    }

    @Override
    public boolean isFocused() {
        return focused;
    }

    public void setFocused(final boolean focused) {
        this.focused = focused;
        setFlag(listeners);
    }

    /** A ghost is a placeholder shown where a clip is about to land. */
    @Override
    public boolean isGhost() {
        return isPlaceholder();
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
        setFlag(listeners);
    }

    /** Lower when it lies under a clip drawn over it. */
    @Override
    public boolean isLower() {
        return isCovered();
    }

    @Override
    public boolean isNoteTarget() {
        return getNoteTarget() != null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(final boolean playing) {
        if (this.playing != playing) {
            this.playing = playing;
            if (playing) {
                playbackQueued = false;
            }
            setFlag(playingListeners);
        }
    }

    @Override
    public boolean isPlaybackQueued() {
        return playbackQueued;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    public void setRecording(final boolean recording) {
        if (this.recording != recording) {
            this.recording = recording;
            setFlag(recordingListeners);
        }
    }

    /** Secondary when a selected clip is not the one in focus. */
    @Override
    public boolean isSecondary() {
        return selected && !focused;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
        setFlag(listeners);
    }

    /** A clip can carry automation of a parameter once it has content. */
    @Override
    public boolean supports(final com.drarovan.flt.document.core.iface.ContentNode parameter) {
        return parameter != null && getContent() != null && !isReadOnly();
    }

    @Override
    public boolean getPeerHandler() {
        return false;
    }

    @Override
    public Object getCueMarker() {
        return cueEnabled ? cueMarker : null;
    }

    public void setCueMarker(final Object cueMarker) {
        this.cueMarker = cueMarker;
        setFlag(listeners);
    }

    @Override
    public Object getScene() {
        return getParent();
    }

    @Override
    public int getPaletteIndex() {
        return paletteIndex;
    }

    public void setPaletteIndex(final int paletteIndex) {
        this.paletteIndex = paletteIndex;
        setFlag(listeners);
    }

    @Override
    public double getEndPosition() {
        return getPosition() + getDuration();
    }

    @Override
    public LoopRegion getLoop() {
        return loop;
    }

    public void setLoop(final LoopRegion loop) {
        this.loop = loop;
        setFlag(sizeListeners);
    }

    /** The region of content the clip plays: its envelope. */
    public LoopRegion getRegion() {
        return getEnvelope();
    }

    /**
     * The loop the clip's content plays in, in content time: the loop region set on the clip, else
     * the whole content from 0 over the clip's length.
     */
    public LoopRegion getEnvelope() {
        return loop != null ? loop
            : new LoopRegionModel(this, TimelineContext.INSTANCE, getTimeSettings(null), 0.0, getDuration(), isLooped());
    }

    @Override
    public PlaybackClip getPlayingClip() {
        return playingClip;
    }

    /** The clip now playing in this item; its listeners hear of it. */
    public void setPlayingClip(final PlaybackClip playingClip) {
        this.playingClip = playingClip;
        fireChanged(playingClipListeners);
    }

    @Override
    public ItemPlacement getPlacement() {
        return placement != null ? placement : defaultPlacement;
    }

    public void setPlacement(final ItemPlacement placement) {
        this.placement = placement;
        setFlag(sizeListeners);
    }

    /** The clip's own placement: the one set, else its envelope. */
    @Override
    public ItemPlacement getDefaultPlacement() {
        return defaultPlacement != null ? defaultPlacement : getEnvelope();
    }

    public void setDefaultPlacement(final ItemPlacement placement) {
        this.defaultPlacement = placement;
    }

    @Override
    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(final boolean excluded) {
        this.excluded = excluded;
        setFlag(listeners);
    }

    @Override
    public boolean isMarked() {
        return marked;
    }

    public void setMarked(final boolean marked) {
        this.marked = marked;
        setFlag(listeners);
    }

    /** A range item spans time (a clip does, a point marker does not). */
    @Override
    public boolean isRange() {
        return getEnd() > getStart();
    }

    @Override
    public boolean needsClipCueMarker() {
        return needsCueMarker;
    }

    @Override
    public void setNeedsClipCueMarker(final boolean needs) {
        this.needsCueMarker = needs;
        setFlag(listeners);
    }

    @Override
    public void setCueEnabled(final boolean enabled) {
        this.cueEnabled = enabled;
        setFlag(listeners);
    }

    /** Queues the clip to play from the position; unquantized (or retriggered) it plays at once. */
    @Override
    public void launch(final double position, final boolean quantized, final boolean retrigger) {
        launchPosition = Math.max(getStart(), Math.min(position, getEnd()));
        if (quantized && !retrigger && !playing) {
            playbackQueued = true;
            setFlag(queuedListeners);
        } else {
            playbackQueued = false;
            fireChanged(queuedListeners);
            this.playing = false;
            setPlaying(true);
        }
    }

    /** Where the last launch starts playing. */
    public double getLaunchPosition() {
        return launchPosition;
    }

    @Override
    public boolean belongsTo(final com.drarovan.flt.document.core.iface.ProjectDocument document) {
        return document != null && (Object) getProject() == document;
    }

    @Override
    public boolean hasParameter(final com.drarovan.flt.document.core.iface.ContentNode parameter) {
        return automationByParameter.containsKey(parameter);
    }

    /** A clip's data may stand here when it starts inside the clip's range. */
    @Override
    public boolean isValid(final com.drarovan.flt.document.core.iface.ClipData clip) {
        return clip != null && clip.getStart() >= getStart() && clip.getStart() <= getEnd();
    }

    @Override
    public AutomationSource findAutomation(final com.drarovan.flt.document.core.iface.ContentNode parameter,
            final PresetCollection kind, final boolean create) {
        final Object found = resolve(parameter, kind, create);
        return found instanceof AutomationSource ? (AutomationSource) found : null;
    }

    /** The automation held for the parameter and kind; a new one is taken from the content. */
    @Override
    public Object resolve(final com.drarovan.flt.document.core.iface.ContentNode parameter,
            final PresetCollection kind, final boolean create) {
        final List<Object> key = java.util.Arrays.asList(parameter, kind);
        Object found = automationByParameter.get(key);
        if (found == null && automationByParameter.containsKey(parameter)) {
            found = automationByParameter.get(parameter);
        }
        if (found == null && create && parameter instanceof Locator && getContent() != null) {
            found = getContent().getAutomation((Locator) parameter, kind, true);
            if (found != null) {
                automationByParameter.put(key, found);
                automationByParameter.put(parameter, found);
                setFlag(listeners);
            }
        }
        return found;
    }

    @Override
    public void setAutomationEnabled(final com.drarovan.flt.document.core.iface.ContentNode track,
            final PaintTarget clip, final com.drarovan.flt.document.core.iface.ContentNode parameter,
            final boolean enabled) {
        automationEnabled.put(parameter, enabled);
        setFlag(listeners);
    }

    /** Whether the automation of the parameter is switched on (it is unless switched off). */
    public boolean isAutomationEnabled(final com.drarovan.flt.document.core.iface.ContentNode parameter) {
        return !Boolean.FALSE.equals(automationEnabled.get(parameter));
    }

    private final List<Object[]> pendingTransforms = new java.util.ArrayList<>();
    private final List<double[]> appliedCrossings = new java.util.ArrayList<>();

    /** The clip's time settings in the loop region, else its own. */
    @Override
    public TimeSettings getTimeSettings(final LoopRegion region) {
        if (region != null) {
            return region.getTimeSettings();
        }
        return new ClipTimeSettings(this);
    }

    @Override
    public ShapeCanvas getCanvas() {
        return getContent() != null ? getContent().asShapeCanvas() : null;
    }

    @Override
    public ShapeCanvas getShapeCanvas() {
        return getCanvas();
    }

    /**
     * The segment a note walk maps times through into the clip: flat, as the clip's notes lie in
     * the time its editors give (the walk keeps the time it is given).
     */
    @Override
    public SegmentShape getSegment() {
        return new SegmentShape() {
            @Override
            public double getFrom() {
                return 0.0;
            }

            @Override
            public double getTo() {
                return 0.0;
            }

            @Override
            public boolean isLinear() {
                return false;
            }
        };
    }

    @Override
    public LaneFrame getFrame() {
        return findAncestor(LaneFrame.class);
    }

    @Override
    public ZoneState getMidiTarget() {
        return findAncestor(ZoneState.class);
    }

    @Override
    public ClipEditTarget getNoteTarget() {
        final Object self = this;
        return self instanceof ClipEditTarget ? (ClipEditTarget) self : findAncestor(ClipEditTarget.class);
    }

    @Override
    public NoteState getStateSource() {
        return findAncestor(NoteState.class);
    }

    @Override
    public LoopRegion findRegion(final com.drarovan.flt.document.core.iface.ContentNode parameter,
            final PresetCollection kind, final boolean create) {
        final Object found = resolve(parameter, kind, create);
        return found instanceof LoopRegion ? (LoopRegion) found : null;
    }

    @Override
    public AutomationChannel getChannel(final com.drarovan.flt.document.core.iface.ContentNode parameter,
            final PresetCollection kind, final boolean create) {
        final Object found = resolve(parameter, kind, create);
        return found instanceof AutomationChannel ? (AutomationChannel) found : null;
    }

    @Override
    public AutomationHandle createAutomation(final com.drarovan.flt.document.core.iface.ContentNode parameter,
            final PresetCollection kind, final boolean create) {
        final Object found = resolve(parameter, kind, create);
        return found instanceof AutomationHandle ? (AutomationHandle) found : null;
    }

    @Override
    public void applyArrangerAutomation(final com.drarovan.flt.document.core.iface.ContentNode track,
            final PresetCollection envelope, final double start, final double end, final TrackHandle target,
            final double from, final double snap, final WarpMode2 mode) {
        final Object item = target;
        if (item instanceof AutomationItem) {
            addAutomationPoint(track, envelope, start, end, (AutomationItem) item, from, snap, mode);
        }
        dirty = true;
    }

    @Override
    public void revertArrangerAutomation(final com.drarovan.flt.document.core.iface.ContentNode track,
            final PresetCollection envelope, final double start, final double end, final TrackHandle target,
            final double from, final double snap, final WarpMode2 mode) {
        final Object item = target;
        if (item instanceof AutomationItem) {
            removeAutomationPoint(track, envelope, start, end, (AutomationItem) item, from, snap, mode);
        }
        dirty = true;
    }

    /** Moves (or copies) from source to destination by the offsets: written as a segment. */
    @Override
    public void applyTransform(final com.drarovan.flt.document.core.iface.ContentNode source, final double x,
            final double y, final com.drarovan.flt.document.core.iface.ContentNode destination, final Object first,
            final Object second, final WarpMode2 mode) {
        pendingTransforms.clear();
        addAutomationSegment(source, x, y, destination, x, y, mode);
        dirty = true;
    }

    /** Keeps the transform to show; applyTransform then writes it. */
    @Override
    public void drawTransform(final com.drarovan.flt.document.core.iface.ContentNode source, final double x,
            final double y, final com.drarovan.flt.document.core.iface.ContentNode destination, final Object first,
            final Object second, final WarpMode2 mode) {
        pendingTransforms.clear();
        pendingTransforms.add(new Object[]{source, x, y, destination, first, second, mode});
        dirty = true;
    }

    /** The transform shown but not yet applied: {source, x, y, destination, first, second, mode}. */
    public List<Object[]> getPendingTransforms() {
        return pendingTransforms;
    }

    /** Applies the crossings of the source at time: the crossing is kept with its time. */
    @Override
    public void applyAtTime(final double time, final CrossingSource source) {
        if (source != null && CrossingSource.isValidCrossing(time)) {
            appliedCrossings.add(new double[]{time});
            dirty = true;
            fireChanged(listeners);
        }
    }

    @Override
    public void setValuesWith(final String name, final double[] times, final double[] values, final Object curve,
            final boolean relative, final double offset, final EditHandler handler) {
        setValues(name, times, values, curve, relative, offset);
    }

    private ItemSplitter splitter;

    /** What splits this item; set by the lane that holds it. */
    @Override
    public ItemSplitter getSplitter() {
        return splitter;
    }

    public void setSplitter(final ItemSplitter splitter) {
        this.splitter = splitter;
    }

    @Override
    public TimelineRange getRange() {
        final Object self = this;
        return self instanceof TimelineRange ? (TimelineRange) self : findAncestor(TimelineRange.class);
    }

    /** The key the selection holds this item under: its note target's, else the item itself. */
    @Override
    public SelectionTarget getSelectionKey() {
        final MidiNoteTarget target = getNoteTarget();
        if (target != null) {
            return target.asSelectionTarget();
        }
        final Object self = this;
        return self instanceof SelectionTarget ? (SelectionTarget) self : null;
    }

    @Override
    public TimelineItem getItem(final ItemMatch match) {
        return match instanceof TimelineItem ? (TimelineItem) match : this;
    }

    @Override
    public ItemMatch findMatch(final com.drarovan.flt.document.core.iface.ContentNode parent,
            final PresetCollection selector, final boolean create) {
        final Object found = resolve(parent, selector, create);
        return found instanceof ItemMatch ? (ItemMatch) found : null;
    }

    /** The note insertion shown but not committed: {source, offset, slot, index}. */
    private Object[] pendingNoteInsert;

    /** Shows the notes of source at the offset in the slot; commitNotes writes them. */
    @Override
    public void insertNotes(final OrderedMarker source, final OrderedMarker target, final double offset,
            final double timeOffset, final int slot, final int index, final boolean select, final boolean relative,
            final TrackLane lane, final double start, final double end, final Map mapping) {
        pendingNoteInsert = new Object[]{source, relative ? offset + timeOffset : offset, slot, index};
        setFlag(listeners);
    }

    /**
     * Writes the notes copied with source (its note, or the notes of the copy it anchors) into the
     * clip: each keeps its distance from where the copy was taken (offset) from the paste position
     * (timeOffset) on, and its key moves as far as the key pasted at (index) lies from source's;
     * cut to start..end of the copy when that range is set. With extend the clip grows to hold them.
     * Unless select keeps them (a copy), the notes written leave their places in the clip (a move).
     * The notes are written as one step of the undo history.
     */
    @Override
    public void commitNotes(final OrderedMarker source, final OrderedMarker target, final double offset,
            final double timeOffset, final int slot, final int index, final boolean select, final boolean extend,
            final boolean relative, final TrackLane lane, final double start, final double end, final Map mapping) {
        pendingNoteInsert = null;
        if (!isEditable()) {
            return;
        }
        final java.util.List<InstrumentNote> notes = source instanceof InstrumentNoteMarker
            ? ((InstrumentNoteMarker) source).getCopiedNotes()
            : source != null && source.getNote() instanceof InstrumentNote ? java.util.List.of((InstrumentNote) source.getNote())
            : java.util.List.of();
        if (notes.isEmpty()) {
            return;
        }
        beginUndoStep(select ? "Paste Notes" : notes.size() == 1 ? "Move Note" : "Move Notes");
        for (final InstrumentNote from : notes) {
            double noteStart = from.getStartTime();
            double noteEnd = from.getEndTime();
            if (end > start) {
                noteStart = Math.max(noteStart, start);
                noteEnd = Math.min(noteEnd, end);
                if (noteEnd <= noteStart) {
                    continue;
                }
            }
            final Lane origin = select ? null : getClip().getOrCreateLane(from.getKey(), from.getChannel(), false);
            if (origin != null) {
                origin.removeElement(from);
            }
            final InstrumentNote copy = InstrumentNote.create(noteStart - offset + timeOffset, noteEnd - offset + timeOffset,
                (float) from.getVelocity());
            copy.setKey(from.getKey() + index - source.getLane());
            copy.setChannel(from.getChannel());
            if (extend && copy.getEndTime() > getLength()) {
                setLength(copy.getEndTime());
            }
            final Lane into = getClip().getOrCreateLane(copy.getKey(), copy.getChannel(), true);
            into.setBounds(copy.getEndTime(), copy.getStartTime());
            into.addNoteEvent(copy);
        }
        commitChanges();
    }

    /** Whether a note insertion is shown but not yet committed. */
    public boolean hasPendingNoteInsert() {
        return pendingNoteInsert != null;
    }

    /** The timeline the clip plays on: its content's, else the timeline it lies in. */
    @Override
    public Timeline getItemTimeline() {
        final GroupTrack2 content = getContent();
        final Timeline timeline = content != null ? content.getTimeline() : null;
        return timeline != null ? timeline : findAncestor(Timeline.class);
    }

    private ClipEnvelopeSet automation;

    /** The clip's automation (its envelopes in use and set aside). */
    public ClipEnvelopeSet getAutomation() {
        if (automation == null) {
            automation = new ClipEnvelopeSet();
        }
        return automation;
    }

    /**
     * Takes the automation into this editor's clip, as Clip.attachAutomation does: with loop it
     * follows the clip's loop, else it keeps its own.
     */
    public void attachAutomation(final AutomationSource automation, final boolean loop) {
        final ClipAutomation clipAutomation = (ClipAutomation) automation;
        clipAutomation.setLoopOverridden(!loop);
        getAutomation().addAutomation(clipAutomation);
    }

    /**
     * A copy of this clip, attached nowhere, that keeps copies of the automation whose target
     * locator the filter accepts; the copy gets an automation set of its own, so the original
     * keeps all of its automation.
     */
    @Override
    public ClipEditorBase createClip(final LaneFilter filter) {
        final BaseClipEditor copy = (BaseClipEditor) copy(com.drarovan.ramona.core.CopyMode.DEEP);
        copy.automation = null;
        for (final Object lane : getAutomation().getActiveEnvelopes()) {
            if (lane instanceof ClipAutomation && filter.accepts(((ClipAutomation) lane).getTargetId())) {
                copy.getAutomation().addAutomation(
                    (ClipAutomation) ((ClipAutomation) lane).copy(com.drarovan.ramona.core.CopyMode.DEEP));
            }
        }
        return (ClipEditorBase) copy;
    }

    /**
     * The first point of the key's automation that lies in this clip (between its position and its
     * end position). With create, a clip with no automation for the key gets one (timed in beats),
     * and an automation with no point in the clip gets one at the clip's position with the source's
     * value. Null when there is none.
     */
    @Override
    public EnvelopePoint findPoint(final ParameterSource source, final Object key, final boolean create) {
        ClipAutomation automation = null;
        for (final Object lane : getAutomation().collectLanes(key)) {
            automation = (ClipAutomation) lane;
            break;
        }
        if (automation == null) {
            if (!create) {
                return null;
            }
            automation = ClipAutomation.create(key, TimeBase.BEATS);
            getAutomation().addAutomation(automation);
        }
        final Envelope envelope = automation.getEnvelope();
        if (envelope == null) {
            return null;
        }
        final List points = envelope.getPointsInRange(getPosition(), getEndPosition());
        if (!points.isEmpty()) {
            return (EnvelopePoint) points.get(0);
        }
        if (!create || source == null) {
            return null;
        }
        final EnvelopePoint point = envelope.createPoint(getPosition(), source.getValue(), 0.0, envelope.getMode());
        envelope.addPoint(point);
        return point;
    }

    /**
     * The segment of this clip's automation that starts at the point: the next segment starts at
     * the envelope's following point, or at the clip's end position after the last one. A point of
     * no envelope of this clip starts a segment that runs to the clip's end.
     */
    @Override
    public EnvelopeSegment segmentAt(final EnvelopePoint point) {
        final EnvelopeSegment end = new EnvelopeSegment(getEndPosition(), null);
        for (final Object lane : getAutomation().getActiveEnvelopes()) {
            if (!(lane instanceof ClipAutomation)) {
                continue;
            }
            final Envelope envelope = ((ClipAutomation) lane).getEnvelope();
            if (envelope == null) {
                continue;
            }
            final List points = envelope.getPointsInRange(point.getTime(), Double.POSITIVE_INFINITY);
            if (!points.contains(point)) {
                continue;
            }
            double nextTime = getEndPosition();
            for (final Object p : points) {
                final double t = ((EnvelopePoint) p).getTime();
                if (p != point && t > point.getTime() && t < nextTime) {
                    nextTime = t;
                }
            }
            return new EnvelopeSegment(point.getTime(), new EnvelopeSegment(nextTime, null));
        }
        return new EnvelopeSegment(point.getTime(), end);
    }

    /** The automation lanes of this editor's clip. */
    public LaneStore getAutomationLanes() {
        return getAutomation();
    }

    /** The lanes of this editor's clip. */
    @Override
    public AbstractLaneContainer getLanes() {
        return getClip();
    }

    /** Erases the automation of a parameter in a kind (the lane menu's delete action). */
    @Override
    public AutomationHandler getHandler() {
        return this::eraseAutomation;
    }

    /**
     * Drops the automation held for the parameter and kind and takes it out of the content;
     * nothing happens when none is held.
     */
    protected void eraseAutomation(final com.drarovan.flt.document.core.iface.ContentNode parameter,
            final PresetCollection kind) {
        final Object found = resolve(parameter, kind, false);
        if (found == null) {
            return;
        }
        automationByParameter.values().removeIf(held -> held == found);
        if (found instanceof AutomationSource && getContent() != null) {
            getContent().removeAutomation((AutomationSource) found, true);
        }
        setFlag(listeners);
    }

    private final MemberTracker tracker = new MemberTracker();

    /** The members tracked on this clip (ItemChangeAdapter registers them as they are attached). */
    @Override
    public MemberTracker getTracker() {
        return tracker;
    }

    /** The items the clip was asked for at a locator and mode (lookup), by [locator, mode]. */
    private final Map<Object, LocatedItem> itemsByLocator = new HashMap<>();

    /**
     * The clip's item at the locator in the mode: the clip's automation there when that is a
     * referenced item, else the point the clip keeps for the locator; with create, one is made if
     * missing, else null.
     */
    public ReferencedItem lookup(final Locator locator, final PresetCollection mode, final boolean create) {
        final Object automation = (Object) locator instanceof ContentNode ? resolve((ContentNode) (Object) locator, mode, false) : null;
        if (automation instanceof ReferencedItem) {
            return (ReferencedItem) automation;
        }
        final List<Object> key = java.util.Arrays.asList(locator, mode);
        LocatedItem item = itemsByLocator.get(key);
        if (item == null && create) {
            item = new LocatedItem();
            itemsByLocator.put(key, item);
            setFlag(listeners);
        }
        return item;
    }

    /** The id of the owner the clip was made for: the object that holds it. */
    public Object getOwnerId() {
        return getOwner();
    }

    /** A point the clip keeps for a locator, and the owners it is marked removed for. */
    private final class LocatedItem implements ReferencedItem {
        private double x;
        private double y;
        private final java.util.Set<Object> removedFor = new java.util.HashSet<>();

        @Override
        public void setPoint(final double x, final double y, final Object context) {
            this.x = x;
            this.y = y;
            setFlag(listeners);
        }

        @Override
        public void markRemoved(final Object ownerId, final boolean removed) {
            if (removed ? removedFor.add(ownerId) : removedFor.remove(ownerId)) {
                setFlag(listeners);
            }
        }
    }
}
