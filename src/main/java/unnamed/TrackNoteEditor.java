/*
 * Edits the notes of one clip target inside a track and follows the view's clip selection. The
 * constructor hooks a list observer onto the note model's change source, which mirrors inserts and
 * removals into clipEvents. It also adds a selection listener that moves a change listener to
 * whichever clip is selected, and detach removes both before the superclass detaches. Reads and
 * edits fetch the note model through updateNoteState, or the meter source value of the clip
 * content through deactivate. The view operations and NoteModel members forward to these methods
 * or to the track model, and the start and end handles hold local values.
 */
package unnamed;

import com.drarovan.base.geom.Interval;
import com.drarovan.flt.document.core.iface.clipboard.note.ArrangerNoteInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.TrackAudioLaneInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.TrackAudioLaneVisitor;
import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class TrackNoteEditor extends NoteTrackBase implements TrackNoteEditorForms, EditorSession, NoteModel {
    /**
     * Moves the change listener whenever the view's clip selection changes; it is kept in a field
     * so detach can remove the same instance it added.
     */
    private SelectionListener clipListener = change -> this.onSelectionChanged((ValuePair3) change);
    /**
     * Mirrors the note model's inserts and removals into clipEvents; it is built with true,
     * registered in the constructor and unregistered in detach.
     */
    private final ItemListObserver trackItems = new TrackItemListener(this, true);
    
    public TrackNoteEditor(final AbstractDocumentView view, final ViewContext owner, final ClipEditTarget current) {
        super(view, owner, current);
        final NoteClipModel model = current.getContent().getModel();
        // Start mirroring the model's list changes; detach removes this source again, reading the
        // model from the note target at that point.
        this.trackItems.addSource(model.getChangeSource());
        final ClipSelectionModel selection = owner.getView().getSelection();
        selection.addListener(this.clipListener);
        final PaintTarget clip = selection.getValue();
        // With no clip selected yet nothing is registered here; onSelectionChanged adds the
        // listener once a clip is chosen.
        if (clip != null) {
            this.addChangeListener(clip);
        }
    }
    
    @Override
    public void detach() {
        // Since onSelectionChanged keeps only the currently selected clip registered, removing the
        // selection's present value undoes the clip registration; the listeners go before the
        // superclass detaches.
        final ClipSelectionModel selection = this.getOwner().getView().getSelection();
        final PaintTarget clip = selection.getValue();
        if (clip != null) {
            this.removeChangeListener(clip);
        }
        selection.removeListener(this.clipListener);
        final NoteClipModel model = this.getNoteTarget().getContent().getModel();
        this.trackItems.removeSource(model.getChangeSource());
        super.detach();
    }
    
    @Override
    public boolean supportsNoteEdit() {
        return true;
    }
    
    /**
     * The clip argument is not consulted: the listener goes on the note model of the editor's own
     * target, and removeNoteFromTrack takes it off the same way.
     */
    protected void insertNoteInTrack(final MidiNoteTarget clip, final EventListener listener) {
        this.updateNoteState().addListener(listener);
    }
    
    protected void removeNoteFromTrack(final MidiNoteTarget clip, final EventListener listener) {
        this.updateNoteState().removeListener(listener);
    }
    
    @Override
    public NoteState getNoteState() {
        // Assumes the clip handle is a MidiNoteTarget; any other handle type throws
        // ClassCastException.
        final MidiNoteTarget handle = (MidiNoteTarget)this.getClipHandle();
        return handle.getSelection();
    }
    
    public NoteSourceState activate() {
        // Returns the shared NoteSourceState instance, which getState hands out too.
        return NoteSourceState.instance();
    }
    
    @Override
    public void addChangeListener(final EventListener listener) {
        this.updateNoteState().addListener(listener);
    }
    
    @Override
    public void removeChangeListener(final EventListener listener) {
        this.updateNoteState().removeListener(listener);
    }
    
    @Override
    public int getWidth() {
        final NoteClipModel clip = this.updateNoteState();
        if (clip.getCount() > 0) {
            // Returns the lowest velocity among the clip's notes, and starting from 127 caps the
            // result there. Example: velocities 90, 64 and 100 give 64; an empty clip gives 0.
            int min = 127;
            for (final NoteEntry note : (List<NoteEntry>) clip.getNotes()) {
                min = Math.min(note.getVelocity(), min);
            }
            return min;
        }
        return 0;
    }
    
    @Override
    public int getHeight() {
        final NoteClipModel clip = this.updateNoteState();
        if (clip.getCount() > 0) {
            // Returns the highest velocity, and starting from 0 means no negative value is
            // returned. Example: velocities 90, 64 and 100 give 100; an empty clip gives 0.
            int max = 0;
            for (final NoteEntry note : (List<NoteEntry>) clip.getNotes()) {
                max = Math.max(note.getVelocity(), max);
            }
            return max;
        }
        return 0;
    }
    
    @Override
    public Interval getPointAt(final double start, final double end) {
        // Only SelectionMarker targets between start and end count, and those without range bounds
        // are skipped.
        final List<SelectionMarker> matches = Filters.filter(this.updateNoteState().getTargetsBetween(start, end), SelectionMarker.class);
        // The starting values equal the int extremes: if no marker had bounds, maxEnd stays below
        // minStart and null is returned. Example: bounds [1,3] and [2,5] give the interval [1,5].
        double minStart = 2.147483647E9;
        double maxEnd = -2.147483648E9;
        for (final SelectionMarker ref : matches) {
            final Interval bounds = this.getRangeBounds(ref);
            if (bounds != null) {
                minStart = Math.min(bounds.getMin(), minStart);
                maxEnd = Math.max(bounds.getMax(), maxEnd);
            }
        }
        if (maxEnd >= minStart) {
            return new Interval(minStart, maxEnd);
        }
        return null;
    }
    
    @Override
    protected void collectPropertyNames(final List properties) {
        // Adds the two note-editor display properties after the superclass's own names.
        super.collectPropertyNames(properties);
        properties.add("float_core.track_display_settings/is_visible_in_note_editor");
        properties.add("float_core.track_display_settings/is_locked_in_note_editor");
    }
    
    @Override
    public TimelineContext getTrackState() {
        return (TimelineContext)this.deactivate().getValue();
    }
    
    @Override
    public Element2 createElement(final Session session, final double time, final double pitch, final int laneIndex, final boolean allowWrap, final InputModifiers modifiers, final CrossingSource crossingSource, final Map noteMap) {
        final MidiNoteTarget target = (MidiNoteTarget)this.getClipHandle();
        assert Checks.ensure(target != null);
        final NoteTrackModel track = (NoteTrackModel)this.getTrackModel();
        // The insertion point is built from the MIDI target, the given time, pitch and lane, the
        // crossing source, the track model, whether the editor is active, and the note map.
        return new ArrangerNoteInsertionPoint(target, time, pitch, laneIndex, crossingSource, track, this.isActive(), noteMap);
    }
    
    @Override
    public Element2 createLaneInsertionPoint(final Session session, final InsertionMode mode, final int channel, final boolean autoStart) {
        // Only sessions that are a TrackAudioLaneVisitor get an audio-lane insertion point; any
        // other session gets null.
        if (session instanceof TrackAudioLaneVisitor) {
            final TrackContext track = this.getTrackModel();
            return new TrackAudioLaneInsertionPoint(this, this.getNoteTarget(), channel, autoStart, track);
        }
        return null;
    }
    
    @Override
    public void applyProperties(final Map properties) {
        assert Checks.verify(this.isActive());
        final List nodes = (List)this.getNoteEvents().getValue();
        final ArrayList list = new ArrayList(nodes.size());
        // The list is put into the map before it is filled, so the map entry holds the added
        // channel indices and the final sort. Example: nodes on channels 3, 1 and 2 leave [1, 2,
        // 3] keyed by the clip handle.
        properties.put(this.getClipHandle(), list);
        for (final ParameterNode node : (List<ParameterNode>) nodes) {
            list.add(node.getChannelIndex());
        }
        Collections.sort(list);
    }
    
    @Override
    public Context2 getNoteSource() {
        // A blocked clip yields no note source.
        if (this.isClipBlocked()) {
            return null;
        }
        return this.updateNoteState();
    }
    
    @Override
    public MeterSource getMeter() {
        // The meter comes from the document's mixer; bindTrack reads the track's mixer instead.
        return this.getDocument().getMixer().getMeterSource();
    }
    
    @Override
    public MessageList getNoteTimeline() {
        final NoteClipModel clip = this.updateNoteState();
        return clip.getTimeline();
    }
    
    protected ClipEditTarget unbindTrack(final ClipEditTarget old) {
        // findClipSlot casts the handle and passes it here, so the slot is the handle itself.
        return old;
    }
    
    /** The clip selected in the view the editor follows (as its constructor follows it). */
    @Override
    public PaintTarget getCurrentClip2() {
        return this.getOwner().getView().getSelection().getValue();
    }
    
    protected MeterSource bindTrack(final MidiNoteTarget subject) {
        // Resolves the meter of the mixer of the track at the target's root; resolveTrackState
        // uses it after casting the handle to MidiNoteTarget.
        return subject.getRoot().getTrack().getMixer().getMeter();
    }
    
    @Override
    protected MeterSource resolveTrackState(final Context2 handle) {
        return this.bindTrack((MidiNoteTarget)handle);
    }
    
    @Override
    protected ClipEditTarget findClipSlot(final Context2 handle) {
        return this.unbindTrack((ClipEditTarget)handle);
    }
    
    @Override
    protected void detachClipListener(final Context2 clip, final EventListener listener) {
        this.removeNoteFromTrack((MidiNoteTarget)clip, listener);
    }
    
    @Override
    protected void attachClipListener(final Context2 clip, final EventListener listener) {
        this.insertNoteInTrack((MidiNoteTarget)clip, listener);
    }
    
    @Override
    public List collectNotesAt(final double time) {
        // The clip model is read from the meter source's value; when it is null, or no target lies
        // at time, the immutable empty list is returned.
        final NoteClipModel clip = (NoteClipModel)this.deactivate().getValue();
        if (clip != null) {
            final PaintTarget target = (PaintTarget)clip.getTargetAt(time);
            if (target != null) {
                final ShapeCanvas canvas = target.getShapeCanvas();
                // Clip time is converted into the canvas's own time before the canvas is queried.
                final double pos = EventUtils.convertTime(clip, time, canvas);
                return canvas.getItemsAt(pos);
            }
        }
        return Collections.EMPTY_LIST;
    }
    
    @Override
    public List collectNotesInRange(final double endTime, final double anOriginalTime, final double aFrom, final double aTo, final double curvature, final LaneFilter filter, final List filteredNotes) {
        assert Checks.ensure(!this.isNotInstrumentTrack());
        final ArrayList list = new ArrayList();
        final NoteClipModel clip = (NoteClipModel)this.deactivate().getValue();
        assert Checks.ensure(clip != null);
        if (clip != null) {
            List targets;
            // A NaN aTo, or one equal to anOriginalTime, means a point query; otherwise the
            // targets between the two times are queried, lower bound first. Example: original 4
            // and aTo 6 query [4,6], and aTo 2 queries [2,4].
            if (Double.isNaN(aTo) || anOriginalTime == aTo) {
                targets = clip.getTargetsAt(anOriginalTime);
            }
            else if (aTo > anOriginalTime) {
                targets = clip.getTargetsBetween(anOriginalTime, aTo);
            }
            else {
                targets = clip.getTargetsBetween(aTo, anOriginalTime);
            }
            for (final PaintTarget t : (List<PaintTarget>) targets) {
                final ShapeCanvas canvas = t.getShapeCanvas();
                final double targetStart = t.getStart();
                final double targetEnd = t.getEnd();
                final SegmentShape shape = t.getSegment();
                final double from = shape.getFrom();
                final double to = shape.getTo();
                final boolean linear = shape.isLinear();
                // start maps anOriginalTime onto this target's segment with CurveMath, using the
                // target's span, its linearity, from and to, and a second value computed from aTo.
                final double start = CurveMath.valueAt(targetStart, targetEnd, linear, from, to, CurveMath.valueAt(targetEnd, from, to, aTo), anOriginalTime);
                double propFrom;
                double propTo;
                double startY;
                double endY;
                // Each branch sets a span [propFrom, propTo] on the canvas and the values startY
                // and endY its ends scale to. A NaN aTo collapses both ends to start and endTime.
                // A forward drag (original 4, aTo 6, start 10) gives [10,12], scaled from endTime
                // to aFrom, and a backward one (aTo 2) gives [8,10], scaled from aFrom to endTime.
                // An aTo equal to the original also lands in the last branch, with an empty span.
                if (Double.isNaN(aTo)) {
                    propFrom = start;
                    propTo = start;
                    startY = endTime;
                    endY = endTime;
                }
                else if (aTo > anOriginalTime) {
                    propFrom = start;
                    propTo = propFrom + (aTo - anOriginalTime);
                    startY = endTime;
                    endY = aFrom;
                }
                else {
                    propTo = start;
                    propFrom = propTo - (anOriginalTime - aTo);
                    startY = aFrom;
                    endY = endTime;
                }
                // The span is clipped below by the clip start and above by from + to for a linear
                // segment, or else by the clip end; an empty span queries a single position.
                final double x = Math.max(propFrom, clip.getStart());
                final double x2 = Math.min(propTo, linear ? (from + to) : clip.getEnd());
                final List items = (propFrom == propTo) ? canvas.getItemsAt(x) : canvas.getItemsBetween(x, x2);
                if (!items.isEmpty()) {
                    for (final Note note : (List<Note>) Filters.filter(items, candidate -> filter.accepts((Note)candidate))) {
                        assert Checks.ensure(note.isValid());
                        // Notes already in filteredNotes keep their time but are still returned; a
                        // null list lets every accepted note move.
                        if (filteredNotes == null || !filteredNotes.contains(note)) {
                            final double nt = note.getStartTime();
                            final double et = note.getEndTime();
                            double newTime;
                            // a note under the original position moves straight to the new one
                            if (anOriginalTime >= nt && anOriginalTime < et) {
                                newTime = endTime;
                            }
                            else {
                                // Other notes have their start rescaled from the span onto
                                // startY..endY with the given curvature.
                                newTime = ExpressionTypes.scaleCurve(nt, propFrom, propTo, startY, endY, curvature);
                            }
                            // Each moved note is set through the document on its own, as a
                            // singleton list, before it is added to the result.
                            this.getDocument().setNoteTime(newTime, Collections.singletonList(note));
                        }
                        list.add(note);
                    }
                }
            }
        }
        return list;
    }
    
    @Override
    public CrossingSource getCrossings(final boolean aOverlap, final boolean aKeepEventPlayHeads) {
        // One SampledCurve per clip event, all over the same clip model.
        final CrossingList result = new CrossingList();
        final NoteClipModel clip = (NoteClipModel)this.deactivate().getValue();
        for (final ClipEvent event : (List<ClipEvent>)this.getClipEvents().getValue()) {
            result.add(new SampledCurve(clip, event));
        }
        return result;
    }
    
    @Override
    public void applyNoteEdit(final TrackLane aLane, final NoteEdit aEdit, final String aKind, final double aMin, final double aMax, final LaneFilter aLaneFilter) {
        final NoteClipModel clip = (NoteClipModel)this.deactivate().getValue();
        final AutomationPainter painter = new AutomationPainter(aEdit, aKind);
        // The edit is painted between aMin and aMax over the selected notes, and the edit-blocked
        // flag is passed through.
        NoteEdits.apply(clip, painter, aMin, aMax, this.getNoteSelection().getSelectedNotes(), this.isEditBlocked(), Defaults.none(), Defaults.none(), false, false);
    }
    
    @Override
    public void applyNoteEditToTrack(final NoteEdit edit, final String key, final double min, final double max) {
        // Audio tracks are edited here with the block flag set to false, but only when their
        // clip's format key is not AUDIO, and otherwise nothing happens; other tracks go through
        // applyNoteEdit with a null lane and the Defaults.none() filter.
        if (this.isAudioTrack()) {
            final NoteClipModel clip = (NoteClipModel)this.deactivate().getValue();
            if (!clip.getHeader().getFormat().getKey().equals(EntryKey.AUDIO)) {
                final AutomationPainter painter = new AutomationPainter(edit, key);
                NoteEdits.apply(clip, painter, min, max, this.getNoteSelection().getSelectedNotes(), false, Defaults.none(), Defaults.none(), false, false);
            }
        }
        else {
            this.applyNoteEdit(null, edit, key, min, max, Defaults.none());
        }
    }
    
    @Override
    public void insertNoteRange(final EventRange range, final double time, final double value, final LaneFilter input, final LaneFilter output, final boolean audio, final boolean allNotes) {
        // Edits only with a current clip, and only when the range overrides the block or the clip
        // is not blocked.
        if (this.getCurrentClip() != null && (range.overridesBlock() || !this.isClipBlocked())) {
            NoteEdits.apply(this.updateNoteState(), range, time, value, this.getNoteSelection().getSelectedNotes(), this.isEditBlocked(), input, Defaults.none(), audio, allNotes);
        }
    }
    
    @Override
    public void addNote(final double startTime, final double endTime, final int subTimeAdjust, final int divisionAdjust, final double minTime) {
        final ClipEditTarget clipHandle = (ClipEditTarget)this.getClipHandle();
        final TrackContext trackModel = this.getTrackModel();
        // A disabled track model returns before any notes move.
        if (trackModel.isDisabled()) {
            assert Checks.verify(false);
            return;
        }
        // The range, both adjustments and the minimum time go to the model's moveNotes, together
        // with the track's selection.
        clipHandle.getContent().getModel().moveNotes(startTime, endTime, subTimeAdjust, divisionAdjust, minTime, trackModel.getSelection());
    }
    
    @Override
    public void updateNote(final double aStartTime, final double aNewDuration, final int aPitch, final int aStep, final double aMin_length) {
        final ClipEditTarget clipHandle = (ClipEditTarget)this.getClipHandle();
        final TrackContext trackModel = this.getTrackModel();
        // Start and duration are checked as finite only when assertions run; a disabled track
        // returns before resizing.
        assert Checks.verify(BeatMath.isFinite(aStartTime));
        assert Checks.verify(BeatMath.isFinite(aNewDuration));
        if (trackModel.isDisabled()) {
            assert Checks.verify(false);
            return;
        }
        clipHandle.getContent().getModel().resizeNotes(aStartTime, aNewDuration, aPitch, aStep, aMin_length);
    }
    
    @Override
    public double computePosition(final ModulatedParameter parameter, final double position, final boolean displayPosition) {
        final NoteClipModel clip = parameter.getClipModel();
        assert Checks.ensure(clip != null);
        // The position is converted into the parameter's time before it is set, and
        // displayPosition is passed through.
        final double timePosition = EventUtils.convertTime(clip, position, parameter);
        return parameter.setPosition(timePosition, displayPosition);
    }
    
    @Override
    public void setNoteProperty(final ModulatedParameter parameter, final ItemRef ref, final ExpressionKind kind, final double time, final double value, final int startTime) {
        assert Checks.ensure(ref != null);
        assert Checks.ensure(kind != null);
        // Unlike setNoteValue, this form opens a document edit first and limits the curve to the
        // selected notes.
        this.getDocument().beginEdit();
        final String name = ExpressionTypes.nameOf(kind);
        final ItemFilter filter = (ItemFilter)ref;
        final TimelineItem item = ref.getTimelineItem();
        assert Checks.ensure(item != null);
        final TimelineRange range = item.getRange();
        assert Checks.verify(range != null);
        final double startT = item.getStartTime();
        final double endT = item.getEndTime();
        // The time is clamped to the item, converted into the host lane's time, clamped to the
        // filter's span, then made relative to the item start plus the lane offset. Example: item
        // start 2, lane offset 1 and control time 3.5 give onset 2.5.
        final double adjustedRange = MathUtils.clamp(time, startT, endT);
        final IndexedLane host = (IndexedLane)filter.getLane();
        final double t = EventUtils.convertTime(range, adjustedRange, host);
        final double itemStartTime = filter.getStartTime();
        final double itemEndTime = host.resolveOffset(filter, itemStartTime, null);
        final double controlTime = MathUtils.clamp(t, itemStartTime, itemEndTime);
        final double laneTime = filter.getLaneOffset();
        final double onsetPosition = controlTime - itemStartTime + laneTime;
        // A single point, with the given value and scale 0, is written as the named expression
        // curve; true and 0.0 are passed through.
        final double[] times = { onsetPosition };
        final double[] values = { value };
        final double[] scales = { 0.0 };
        filter.setCurve(name, times, values, scales, true, 0.0, this.getNoteSelection().getSelectedNotes());
    }
    
    @Override
    public void setNoteValue(final ModulatedParameter parameter, final ItemRef ref, final ExpressionKind kind, final double time, final double value) {
        assert Checks.ensure(ref != null);
        assert Checks.ensure(kind != null);
        final String name = ExpressionTypes.nameOf(kind);
        final ItemFilter filter = (ItemFilter)ref;
        final TimelineItem item = ref.getTimelineItem();
        assert Checks.ensure(item != null);
        final TimelineRange range = item.getRange();
        assert Checks.ensure(range != null);
        final double startT = item.getStartTime();
        final double endT = item.getEndTime();
        // Same mapping as setNoteProperty, without the edit bracket or the selection.
        final double adjustedRange = MathUtils.clamp(time, startT, endT);
        final IndexedLane host = (IndexedLane)filter.getLane();
        final double t = EventUtils.convertTime(range, adjustedRange, host);
        final double itemStartTime = filter.getStartTime();
        final double itemEndTime = host.resolveOffset(filter, itemStartTime, null);
        final double controlTime = MathUtils.clamp(t, itemStartTime, itemEndTime);
        final double laneTime = filter.getLaneOffset();
        final double onsetPosition = controlTime - itemStartTime + laneTime;
        final double[] times = { onsetPosition };
        final double[] values = { value };
        final double[] scales = { 0.0 };
        filter.setCurve(name, times, values, scales, true, 0.0);
    }
    
    @Override
    public void updateAutomation(final String aName, final double[] aPositions, final double[] aValues, final double aStart, final boolean padding, final double aDelta) {
        final NoteClipModel clip = this.updateNoteState();
        // Writes the curve over the whole clip; removeAutomation passes the same arguments plus
        // the track's selection.
        clip.applyCurve(aName, aPositions, aValues, null, aStart, padding, aDelta);
    }
    
    @Override
    public void removeAutomation(final String aName, final double[] aPositions, final double[] aValues, final double aStart, final boolean padding, final double aDelta) {
        final NoteClipModel clip = this.updateNoteState();
        clip.applyCurve(aName, aPositions, aValues, null, aStart, padding, aDelta, this.getTrackModel().getSelection());
    }
    
    @Override
    public void removeMarkerAt(final OrderedMarker marker, final double y) {
        final PaintTarget poly = marker.getTarget();
        final ParameterHost host = (ParameterHost)marker.getOwner();
        final ClipContent content = host.getParameter();
        final SegmentShape shape = poly.getSegment();
        final double start = poly.getStart();
        final double end = poly.getEnd();
        final boolean linear = shape.isLinear();
        final double from = shape.getFrom();
        final double to = shape.getTo();
        // Finds the segment value at y, subtracts the marker's position, then maps that offset
        // forward through the domain mapping with the marker's scale; the result goes to the
        // handle as a mapped value, where addMarkerAt sets it as a plain value.
        final double x = CurveMath.valueAt(start, end, linear, from, to, y);
        final double mapRatio = marker.getPosition();
        final double valueOffset = x - mapRatio;
        final MappingRange mapping = host.getDomain().getMapping();
        final double result = host.mapForward(valueOffset, mapping, marker.getScale());
        content.getHandle().setMappedValue(result, content);
    }
    
    @Override
    public void addMarkerAt(final OrderedMarker marker, final double y) {
        final PaintTarget poly = marker.getTarget();
        final ParameterHost host = (ParameterHost)marker.getOwner();
        final ClipContent content = host.getParameter();
        final SegmentShape shape = poly.getSegment();
        final double start = poly.getStart();
        final double end = poly.getEnd();
        final boolean linear = shape.isLinear();
        final double from = shape.getFrom();
        final double to = shape.getTo();
        final double x = CurveMath.valueAt(start, end, linear, from, to, y);
        final double mapRatio = marker.getPosition();
        final double valueOffset = x - mapRatio;
        final MappingRange mapping = host.getDomain().getMapping();
        final double result = host.mapForward(valueOffset, mapping, marker.getScale());
        // Same computation as removeMarkerAt; only the final setter differs.
        content.getHandle().setValue(result, content);
    }
    
    @Override
    public void addMarker(final OrderedMarker marker) {
        final ParameterHost host = (ParameterHost)marker.getOwner();
        // Opens an edit on the parameter handle, which removeMarker closes with endEdit.
        host.getParameter().getHandle().beginEdit();
    }
    
    @Override
    public void removeMarker(final OrderedMarker marker) {
        final ParameterHost host = (ParameterHost)marker.getOwner();
        host.getParameter().getHandle().endEdit();
    }
    
    @Override
    public WarpEvent computeNoteBounds(final EventIndex index, final double time, final SnapValue snapValue) {
        final NoteClipModel clip = index.getClipModel();
        assert Checks.verify(clip != null);
        double xpos;
        // A snap value wins: its value is quantized and time is ignored; without one, time is
        // converted into the index's time. Either position becomes a warp with the snap value,
        // which may be null.
        if (snapValue != null) {
            xpos = index.quantize(snapValue.getValue());
        }
        else {
            xpos = EventUtils.convertTime(clip, time, index);
        }
        return index.toWarp(xpos, snapValue);
    }
    
    @Override
    public void onScroll(final double dx, final double dy) {
    }
    
    public MeterSource deactivate() {
        // Reads the meter source of the clip handle's content; other methods cast its value to the
        // clip model.
        final ClipEditTarget target = (ClipEditTarget)this.getClipHandle();
        return target.getContent().getMeterSource();
    }
    
    public NoteClipModel updateNoteState() {
        // The note model of the note target's content, fetched anew on each call, so listeners and
        // edits follow whatever target is current.
        return this.getNoteTarget().getContent().getModel();
    }
    
    @Override
    protected Stream streamClipEvents() {
        // Children of the paint targets come first, then their secondary children, then the
        // children of the other targets.
        final NoteClipModel clip = this.updateNoteState();
        final Stream children = clip.getPaintTargets().stream().flatMap(f -> ((PaintTarget)f).getShapeCanvas().streamChildren());
        final Stream secondaryChildren = clip.getPaintTargets().stream().flatMap(f -> ((PaintTarget)f).getShapeCanvas().streamSecondaryChildren());
        final Stream otherChildren = clip.getOtherTargets().stream().flatMap(f -> ((PaintTarget)f).getShapeCanvas().streamChildren());
        return Stream.concat(Stream.concat(children, secondaryChildren), otherChildren);
    }
    
    @Override
    public void setNoteRange(final int channel, final int pitch) {
        // Adds a marker for each item whose channel and pitch both match; matches join the
        // existing selection, which is not cleared first.
        final NoteSelection ns = this.getNoteSelection();
        final NoteClipModel clip = (NoteClipModel)this.deactivate().getValue();
        for (final PaintTarget te : (Iterable<PaintTarget>) clip.getPaintTargets()) {
            for (final ItemFilter info : (List<ItemFilter>) te.getShapeCanvas().listItems()) {
                if (info.getChannel() != channel) {
                    continue;
                }
                if (info.getPitch() != pitch) {
                    continue;
                }
                ns.add(info.createMarker(0, true));
            }
        }
    }
    
    @Override
    public void setChannelIndex(final int channel) {
        // Like setNoteRange, but matching on channel alone.
        final NoteSelection ns = this.getNoteSelection();
        final NoteClipModel clip = (NoteClipModel)this.deactivate().getValue();
        for (final PaintTarget t : (Iterable<PaintTarget>) clip.getPaintTargets()) {
            for (final ItemFilter info : (List<ItemFilter>) t.getShapeCanvas().listItems()) {
                if (info.getChannel() != channel) {
                    continue;
                }
                ns.add(info.createMarker(0, true));
            }
        }
    }
    
    @Override
    public void onChannelChanged(final int pitch) {
        // Selects items by pitch alone, across all channels.
        final NoteSelection ns = this.getNoteSelection();
        final NoteClipModel clip = (NoteClipModel)this.deactivate().getValue();
        for (final PaintTarget t : (Iterable<PaintTarget>) clip.getPaintTargets()) {
            for (final ItemFilter info : (List<ItemFilter>) t.getShapeCanvas().listItems()) {
                if (info.getPitch() != pitch) {
                    continue;
                }
                ns.add(info.createMarker(0, true));
            }
        }
    }
    
    /** The items the editor shows: the notes of its clip. */
    public List getItems() {
        return getAllNotes();
    }

    @Override
    public List getAllNotes() {
        final NoteClipModel clip = this.updateNoteState();
        // Returns the model's list as given; getItems and getLockedNotes return the same list.
        final List notes = clip.getNoteList();
        return notes;
    }
    
    @Override
    public MessageList getEventSource() {
        return this.updateNoteState().getEventList();
    }
    
    @Override
    public SourceState getState() {
        return this.activate();
    }
    
    @Override
    public TimelineItem getCurrentNoteInfo() {
        return this.getCurrentClip2();
    }
    
    // Moves the change listener from the previously selected clip to the newly selected one.
    private void onSelectionChanged(final ValuePair3 data) {
        // The pair holds the new clip first and the old one second; the old clip loses the
        // listener before the new one gains it, and either may be null.
        final PaintTarget old = (PaintTarget)data.getSecond();
        if (old != null) {
            this.removeChangeListener(old);
        }
        final PaintTarget current = (PaintTarget)data.getFirst();
        if (current != null) {
            this.addChangeListener(current);
        }
    }

    // ---- The timeline view operations, handed on to this editor's own forms of them. ----

    @Override
    public void insertNoteRange(final NoteSpec spec, final double start, final double end, final LaneFilter filter, final LaneFilter targetFilter, final boolean select, final boolean replace) {
        // Wraps the spec into a range and calls the EventRange form, so the same block check
        // applies.
        this.insertNoteRange(NoteSpecRange.of(spec), start, end, filter, targetFilter, select, replace);
    }

    @Override
    public Element2 createElement(final Session session, final ElementRange range, final int channel, final boolean autoStart) {
        // Casts the range to an InsertionMode; any other range type throws ClassCastException.
        return this.createLaneInsertionPoint(session, (InsertionMode)range, channel, autoStart);
    }

    @Override
    public void transformNotes(final ModulatedParameter parameter, final Quantizer quantizer, final Scale scale, final double time, final double value, final int startTime) {
        // The quantizer and scale must really be an ItemRef and an ExpressionKind, as they are
        // cast straight through.
        this.setNoteProperty(parameter, (ItemRef)quantizer, (ExpressionKind)scale, time, value, startTime);
    }

    @Override
    public void transformNotes(final ModulatedParameter parameter, final Quantizer quantizer, final Scale scale, final double time, final double value) {
        this.setNoteValue(parameter, (ItemRef)quantizer, (ExpressionKind)scale, time, value);
    }

    @Override
    public WarpEvent createWarp(final EventIndex index, final double time, final TimeContext timeContext) {
        // Casts the time context to SnapValue, so a null context takes the unsnapped path.
        return this.computeNoteBounds(index, time, (SnapValue)timeContext);
    }

    @Override
    public void insertTextClip(final ClipTarget target, final TextSpec textSpec, final String kind, final double min, final double max, final LaneFilter laneFilter) {
        this.applyNoteEdit((TrackLane)target, (NoteEdit)textSpec, kind, min, max, laneFilter);
    }

    @Override
    public void insertText(final TextSpec textSpec, final String key, final double min, final double max) {
        // Casts the spec to NoteEdit for the track-level edit.
        this.applyNoteEditToTrack((NoteEdit)textSpec, key, min, max);
    }

    @Override
    public List getLockedNotes() {
        return this.getAllNotes();
    }

    @Override
    public void setBounds(final double start, final double end) {
        this.onScroll(start, end);
    }

    @Override
    public PaintTarget getPaintTarget() {
        // Casts the selected clip, typed here as note info, back to PaintTarget.
        return (PaintTarget)this.getCurrentNoteInfo();
    }

    /** The note target the editor is open on. */
    public MidiNoteTarget getTarget() {
        return this.getNoteTarget();
    }

    /** Brings the editor up to date after its bindings changed: its target, then its note state. */
    public void refresh() {
        this.refreshState();
    }

    /**
     * The sections of the arrangement the editor's clips are laid out in, as a clip lane watches
     * them: their types resolve through the application's registry of document classes.
     */
    public Sections getSections() {
        // The registry is looked up each time getRegistry is called, not when getSections runs.
        return () -> com.drarovan.flt.app.FloatMainApplication.getInstance5().getFeatureRegistry();
    }

    /** The sections of an arrangement, seen through the registry their types resolve in. */
    public interface Sections {
        ModuleRegistry getRegistry();
    }

    // ---- The note model of the editor's timelines (the model of the slot container it is the current item of). ----

    /** Where the edited notes start and how long they are, and where they end. */
    private final NoteHandleValues startHandle = new NoteHandleValues();
    /**
     * Both handles start at position 0.0 and length 0.0; only setValue changes anything, and then
     * only the end position.
     */
    private final NoteHandleValues endHandle = new NoteHandleValues();

    /** A handle of the edited notes: its position and length as values. */
    private static final class NoteHandleValues implements NoteModel.Handle {
        private final SimpleValue position = new SimpleValue(Double.valueOf(0.0));
        private final SimpleValue length = new SimpleValue(Double.valueOf(0.0));

        @Override
        public Listenable getPositionProperty() {
            return position;
        }

        @Override
        public Listenable getLengthProperty() {
            return length;
        }
    }

    @Override
    public NoteModel.Handle getStartHandle() {
        // Returns the same handle object on every call, so listeners on its properties stay
        // attached.
        return startHandle;
    }

    @Override
    public NoteModel.Handle getEndHandle() {
        return endHandle;
    }

    /** An erase over the notes removes the notes of any note settings. */
    @Override
    public NoteFactory getEnvelopeSettings() {
        return NoteFactory.INSTANCE;
    }

    /** The note as it was before an edit: none is kept, as edits go through the undo history. */
    @Override
    public NoteSnapshot getInitialNote() {
        return null;
    }

    /** A drag's value: the end of the edited notes moves there. */
    @Override
    public Object setValue(final double value) {
        ((SimpleValue) endHandle.getPositionProperty()).setValue(Double.valueOf(value));
        return null;
    }

    /** Nothing is previewed: a drag shows its edit in the clip itself. */
    @Override
    public Object stopPreview() {
        return null;
    }

    /** One note is edited at a time, as the selection holds it. */
    @Override
    public boolean isMultiSelect() {
        return false;
    }

    /** The time and rows the timelines show: nothing of the model depends on them. */
    @Override
    public Object setViewRange(final double start, final double top, final Object unused, final int focused, final int bottom) {
        return null;
    }

    /** Listeners hear of the changes of the clip's notes. */
    @Override
    public void addChangeListener(final EventHandler listener) {
        // Same registration as the EventListener form, on the current note model.
        this.updateNoteState().addListener(listener);
    }

    @Override
    public void removeChangeListener(final EventHandler listener) {
        this.updateNoteState().removeListener(listener);
    }

    /** The clip's notes are linked to no others. */
    @Override
    public void clearRelations() {
    }

    @Override
    public List getIncomingRelations() {
        return Collections.emptyList();
    }

    @Override
    public List getOutgoingRelations() {
        return Collections.emptyList();
    }

    @Override
    public List getSharedRelations() {
        return Collections.emptyList();
    }

    // The view state: the track model's.

    @Override
    public ClipSource getSource() {
        // Each view-state getter and setter reads the track model anew, so it follows the track
        // model in place at the time of the call.
        return this.getTrackModel().getSource();
    }

    @Override
    public boolean isSnapEnabled() {
        return this.getTrackModel().isSnapEnabled();
    }

    @Override
    public boolean isFlipped() {
        return this.getTrackModel().isFlipped();
    }

    @Override
    public SnapSettings getSnapSettings() {
        return this.getTrackModel().getSnapSettings();
    }

    @Override
    public Object gridSnapping() {
        return this.getTrackModel().gridSnapping();
    }

    @Override
    public CopyOptions getCopyOptions() {
        return this.getTrackModel().getCopyOptions();
    }

    @Override
    public ClipItem getClipItem() {
        return this.getTrackModel().getClipItem();
    }

    @Override
    public ToolSet getToolSet() {
        return this.getTrackModel().getToolSet();
    }

    @Override
    public Object getZoom() {
        return this.getTrackModel().getZoom();
    }

    @Override
    public TrackData getTrackData() {
        return this.getTrackModel().getTrackData();
    }

    @Override
    public Object getShape() {
        return this.getTrackModel().getShape();
    }

    @Override
    public boolean isFollowPlayback() {
        return this.getTrackModel().isFollowPlayback();
    }

    @Override
    public void setFollowPlayback(final boolean follow) {
        // Writes through to the track model; the editor keeps no copy.
        this.getTrackModel().setFollowPlayback(follow);
    }

    @Override
    public Listenable followPlaybackProperty() {
        return this.getTrackModel().followPlaybackProperty();
    }

    @Override
    public MessageList getObservers() {
        return this.getTrackModel().getObservers();
    }

    @Override
    public Context2 resolveClip(final Object clip) {
        // Clip resolution and event handlers also belong to the track model.
        return this.getTrackModel().resolveClip(clip);
    }

    @Override
    public void addEventHandler(final EventHandler handler) {
        this.getTrackModel().addEventHandler(handler);
    }

    @Override
    public void removeEventHandler(final EventHandler handler) {
        this.getTrackModel().removeEventHandler(handler);
    }
}
