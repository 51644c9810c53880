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
public abstract class BaseClipEditor extends Group implements com.drarovan.ramona.core.Context2, PaintTarget {

    private double startTime;
    private double endTime;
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

    protected void initRange(final double start, final double end, final GroupTrack2 owner) {
        this.startTime = start;
        this.endTime = end;
        this.track = owner;
        this.anchorTime = start;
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

    /** Whether the clip and the objects may be changed; when not, the reason is not acted on. */
    protected boolean checkEditable(final String reason, final ModifiableObject[] objects) {
        if (!isEditable()) {
            return false;
        }
        for (final ModifiableObject o : objects) {
            if (o == null) {
                return false;
            }
        }
        return true;
    }

    /** Opens an undo step under the name; edits until commitChanges belong to it. */
    protected void beginUndoStep(final String name) {
        final UndoableAction step = new UndoableAction() {
        };
        if (step.begin(this, name)) {
            undoStep = step;
        }
    }

    protected void commitChanges() {
        if (undoStep != null) {
            undoStep.commit();
            undoStep = null;
        }
    }

    public void onInit() {
    }

    /** Reads nothing itself; subclasses read their state and then refresh it. */
    public void readFrom( DocumentReader reader ) throws InvalidDocumentException {
        assert reader != null;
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

    /** Context2's lookup by type, the one PaintTarget's find names too. */
    @Override
    public Object find(final Class type) {
        return super.find(type);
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

    @Override
    public String getLabel() {
        return getName();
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

    /** A placeholder stands in for a missing clip (ClipEditorBase.isPlaceholderClip). */
    @Override
    public boolean isPlaceholder() {
        return this instanceof PlaceholderItem;
    }

    /** True when no lane of the clip holds an event (ClipEditorBase.isClipEmpty). */
    public abstract boolean isClipEmpty();

    @Override
    public boolean isEmpty() {
        return isClipEmpty();
    }

    private Color3 color;
    private String title;

    /** The colour the clip is drawn in; null for its track's colour. */
    public Color3 getColor() {
        return color;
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
            loopOffset -= time - startTime;
        }
        setStart(time);
        anchorTime = anchor;
    }

    /** True when the clip lies on the clip track (is attached below it). */
    public boolean belongsTo(final Track3 track) {
        return track != null && findAncestor(Track3.class) == track;
    }
}
