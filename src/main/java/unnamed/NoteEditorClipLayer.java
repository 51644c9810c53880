/*
 * Presents one clip, held as the clip handle and cast to PaintTarget, as an editable note layer.
 * Queries, selections, expression drags, automation painting, marker edits and insertion points
 * are answered from that clip's model, timeline context and settings. Construction subscribes
 * itemObserver to the clip model's note list through handleNoteEvent. Lanes then inserted into or
 * removed from that list reach onNoteVisible and onNoteHidden, which keep an ExpressionLaneView
 * for each expression lane in clipEvents, and detach undoes the subscription before the base class
 * detaches. The methods after the separator take the view's parameter types, cast them to this
 * layer's own and call the matching method above.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.note.ClipAudioLaneInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.ClipAudioLaneVisitor;
import com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.NoteContentsInserter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public abstract class NoteEditorClipLayer extends NoteTrackBase implements ClipLayerForms {

    /**
     * Forwards insertions into and removals from the watched list to this layer's onNoteVisible
     * and onNoteHidden.
     */
    protected final ItemListObserver itemObserver = new ClipLayerListAdapter(this, true);
    /**
     * The note list currently subscribed to, kept so that clearNoteEvent removes the same list it
     * added; it is null once cleared.
     */
    private MessageList clipSource;

    public NoteEditorClipLayer(final AbstractDocumentView abstractDocumentView, final ViewOptions options,
        final PaintTarget target) {
        super(abstractDocumentView, options, target);
        // Runs after the field initialisers, so itemObserver already exists when the clip's note
        // list is subscribed.
        handleNoteEvent(target);
    }

    @Override
    protected void detach() {
        // Unsubscribes from the clip's note list first; super.detach runs last.
        final PaintTarget midiTarget = (PaintTarget) getClipHandle();
        clearNoteEvent(midiTarget);
        super.detach();
    }

    @Override
    public void updateClip() {
        super.updateClip();
        // The source is refreshed only after the base class has updated the clip.
        refreshSource();
    }

    public ClipSelection activate() {
        return ClipSelection.create();
    }

    @Override
    protected boolean isAcceptedTarget(final TargetRequest request, final com.drarovan.ramona.core.Group group) {
        // Only narrows the base answer. Once accepted, a PaintTarget group must be this clip
        // handle itself, another group must contain that same handle as its PaintTarget, and a
        // group with no PaintTarget keeps the base answer.
        final boolean acceptedTarget = super.isAcceptedTarget(request, group);
        if (acceptedTarget) {
            if (group instanceof PaintTarget) {
                return group == getClipHandle();
            }
            final PaintTarget midiTarget = (PaintTarget) group.lookup(PaintTarget.class);
            if (midiTarget != null) {
                return midiTarget == getClipHandle();
            }
        }
        return acceptedTarget;
    }

    protected void addItemListener(final PaintTarget target, final EventListener listener) {
        // Listeners are attached only to PlaceholderItem targets; for any other target the call
        // does nothing.
        if (target instanceof PlaceholderItem) {
            ((PlaceholderItem) target).addItemListener(listener);
        }
    }

    protected void removeItemListener(final PaintTarget target, final EventListener listener) {
        if (target instanceof PlaceholderItem) {
            ((PlaceholderItem) target).removeItemListener(listener);
        }
    }

    @Override
    public NoteState getNoteState() {
        return ((PaintTarget) getClipHandle()).getStateSource();
    }

    @Override
    public boolean isDeletable() {
        return false;
    }

    @Override
    public void addChangeListener(final EventListener listener) {
        getTarget().getModel().addListener(listener);
    }

    @Override
    public void removeChangeListener(final EventListener listener) {
        getTarget().getModel().removeListener(listener);
    }

    @Override
    public boolean isActive() {
        // Active only when the timeline is, by identity, this clip's own zone state.
        return super.isActive() && getTimeline() == getZoneState((PaintTarget) getClipHandle());
    }

    @Override
    public int getWidth() {
        final PaintTarget target = this.getTarget();
        // Width and height come from the NoteStore model of a SelectionMarker clip, and any other
        // clip gives 0 for both.
        if (target instanceof SelectionMarker) {
            return ((NoteStore) target.getModel()).getX();
        }
        return 0;
    }

    @Override
    public int getHeight() {
        final PaintTarget target = this.getTarget();
        if (target instanceof SelectionMarker) {
            return ((NoteStore) target.getModel()).getY();
        }
        return 0;
    }

    @Override
    public com.drarovan.base.geom.IntPoint getPosition(final double n, final double n2) {
        // Ignores both coordinates: every position is the clip's (width, height) pair.
        return new com.drarovan.base.geom.IntPoint(this.getWidth(), this.getHeight());
    }

    @Override
    public MessageList getNoteTimeline() {
        // Only a SelectionMarker clip exposes its notes; any other clip gets the shared empty
        // list.
        if (this.isNotAudioTrack()) {
            return this.getTarget().getModel().getNotes();
        }
        return MessageLists.EMPTY;
    }

    @Override
    public Element2 createElement(final Session session, final double n, final double n2,
        int n3, final boolean b, final InputModifiers modifiers, final CrossingSource source, final Map map) {
        Element2 insertionPoint = null;
        // Returns null unless the session is a NoteContentsInserter. The point is built on this
        // clip with the given coordinates, source, track model and map.
        if (session instanceof NoteContentsInserter) {
            insertionPoint = new ClipContentsNoteInsertionPoint((PaintTarget) getClipHandle(), n, n2, n3, source,
                (NoteTrackModel) this.getTrackModel(), map);
        }
        return insertionPoint;
    }

    @Override
    public Element2 createAudioInsertionPoint(final Session session, final AudioLaneTarget laneTarget,
        final int n, final boolean b) {
        Element2 insertionPoint = null;
        // Returns null unless the session is a ClipAudioLaneVisitor.
        if (session instanceof ClipAudioLaneVisitor) {
            final TrackModel trackModel = this.getTrackModel();
            insertionPoint = new ClipAudioLaneInsertionPoint(this, this.getTarget(), n, b, trackModel);
        }
        return insertionPoint;
    }

    @Override
    public void applyProperties(final Map map) {
        // Stores, under the clip handle, the indexes of the current note events sorted ascending.
        // The list is put into the map before it is filled, so the map holds the finished list.
        // Example: entries with indexes 5, 2 and 9 give [2, 5, 9].
        final List list = (List) this.getNoteEvents().getValue();
        final ArrayList<Integer> list2 = new ArrayList<Integer>(list.size());
        map.put(this.getClipHandle(), list2);
        for (final IndexedEntry entry : (List<IndexedEntry>) list) {
            list2.add(entry.getIndex());
        }
        Collections.sort(list2);
    }

    @Override
    public PaintTarget getTarget() {
        return (PaintTarget) this.getClipHandle();
    }

    @Override
    protected boolean isHybridType(final EntryKey entryKey) {
        return false;
    }

    @Override
    protected boolean isNotInstrumentTrack() {
        // True when the clip handle is a PlaceholderItem; collectNotesInRange asserts that this is
        // false.
        return this.getClipHandle() instanceof PlaceholderItem;
    }

    @Override
    protected boolean isNotAudioTrack() {
        // True when the clip handle is a SelectionMarker; getNoteTimeline relies on this.
        return this.getClipHandle() instanceof SelectionMarker;
    }

    @Override
    protected void collectPropertyNames(final List list) {
        super.collectPropertyNames(list);
        // The lock property name follows the names the base class adds.
        list.add("float_core.note_editor_clip_layer/is_locked");
    }

    @Override
    public TimelineContext getTrackState() {
        return ((PaintTarget) this.getClipHandle()).getTimelineContext();
    }

    public List deactivate() {
        // A blocked clip gives an empty list, and any other clip gives a one-element list with its
        // model, so the null that getParentNode returns for a blocked clip never enters the list.
        if (isClipBlocked()) {
            return Collections.EMPTY_LIST;
        }
        return Collections.singletonList(this.getParentNode());
    }

    @Override
    public com.drarovan.ramona.core.Context2 getParentNode() {
        if (this.isClipBlocked()) {
            return null;
        }
        return ((PaintTarget) this.getClipHandle()).getModel();
    }

    @Override
    public TimelineMapping getTimelineMapping() {
        // The grid-snap mapping that TimelineGridSnap builds for the clip's timeline context.
        return com.drarovan.flt.widget.core.timeline.TimelineGridSnap.forContext(((PaintTarget) this.getClipHandle())
            .getTimelineContext());
    }

    @Override
    public BoundSource getLeftBound() {
        return this.getTarget().getTimelineContext().getLeftSource();
    }

    @Override
    public BoundSource getRightBound() {
        return this.getTarget().getTimelineContext().getRightSource();
    }

    protected ZoneState getZoneState(final PaintTarget target) {
        // The target's midi target serves as its zone state, both for isActive and for
        // findClipSlot.
        return target.getMidiTarget();
    }

    @Override
    public List collectNotesAt(final double n) {
        final PaintTarget target = this.getTarget();
        // A null target yields the empty list instead of a lookup.
        if (target != null) {
            return target.getModel().getTargetsAt(n);
        }
        return Collections.EMPTY_LIST;
    }

    public List getNotesInRange(final double n, final double n2) {
        final PaintTarget target = this.getTarget();
        if (target != null) {
            return target.getModel().getTargetsBetween(n, n2);
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public List collectNotesInRange(final double n, final double n2, final double n3, final double n4,
        final double n5, final LaneFilter laneFilter, final List excluded) {
        // Needs a clip that is not a PlaceholderItem.
        assert Asserts.check(!this.isNotInstrumentTrack());
        double n6;
        double n7;
        double n8;
        double n9;
        // Orders the two (position, value) pairs (n2, n) and (n4, n3) so that n6 <= n7, with n8
        // and n9 as their values; a NaN n4 collapses both ends onto (n2, n). Example: n = 0.5, n2
        // = 4, n3 = 0.9 and n4 = 2 take the last branch, giving the range 2 to 4 with values 0.9
        // and 0.5.
        if (Double.isNaN(n4)) {
            n6 = n2;
            n7 = n2;
            n8 = n;
            n9 = n;
        }
        else if (n4 > n2) {
            n6 = n2;
            n7 = n4;
            n8 = n;
            n9 = n3;
        }
        else {
            n6 = n4;
            n7 = n2;
            n8 = n3;
            n9 = n;
        }
        final ArrayList<TimedEvent> list = new ArrayList<TimedEvent>();
        List list2;
        // Equal ends, from a NaN n4 or one equal to n2, ask for the notes at one point instead of
        // over a range.
        if (n6 == n7) {
            list2 = this.collectNotesAt(n6);
        }
        else {
            list2 = this.getNotesInRange(n6, n7);
        }
        if (!list2.isEmpty()) {
            // Only events that laneFilter accepts are kept. Each of them is added to the result,
            // while those in excluded keep their value unchanged.
            for (final TimedEvent event : (List<TimedEvent>) LaneListUtils.filterList(list2,
                laneEntry -> laneFilter.accepts((TimedEvent) laneEntry))) {
                if (excluded == null || !excluded.contains(event)) {
                    final double startPosition = event.getStart();
                    final double endPosition = event.getEnd();
                    // an event containing the reference position takes its value, others are interpolated over the range
                    final double value;
                    // The start is inclusive and the end exclusive, so an event that ends exactly
                    // at n2 is interpolated instead.
                    if (n2 >= startPosition && n2 < endPosition) {
                        value = n;
                    }
                    else {
                        value = ExpressionTypes.interpolate(startPosition, n6, n7, n8, n9, n5);
                    }
                    // The value goes to the document for this single event first, and is then set
                    // on the event itself.
                    this.getDocument().setValues(value, Collections.singletonList(event));
                    event.setValue(value);
                }
                list.add(event);
            }
        }
        return list;
    }

    @Override
    public CrossingSource getCrossings(final boolean b, final boolean b2) {
        final CrossingList clipboard = new CrossingList();
        // Adds one BracketedCurve for each lane of the clip's model, in the model's lane order;
        // both flags are ignored.
        for (final IndexedLane lane : (List<IndexedLane>) this.getTarget().getModel().getLanes()) {
            clipboard.add(new BracketedCurve(lane));
        }
        return clipboard;
    }

    protected TimelineMapping getMeterFor(final PaintTarget target) {
        // The meter source of the given target's timeline context, used by resolveTrackState.
        return target.getTimelineContext().getMeterSource();
    }

    @Override
    public void updateNote(final double n, final double n2, final int n3, final int n4,
        final double n5) {
        final PaintTarget target = (PaintTarget) getClipHandle();
        // Only a SelectionMarker clip is updated. The selection's update is begun before the note
        // is changed with its selection state, and n5 is narrowed to float.
        if (target instanceof SelectionMarker) {
            getNoteSelection().beginUpdate();
            ((SelectionMarker) target).updateNote(n, n2, n3, n4, (float) n5,
                getNoteSelection().getSelectionState());
        }
    }

    @Override
    public void addNote(final double n, final double n2, final int n3, final int n4,
        final double n5) {
        final PaintTarget target = (PaintTarget) getClipHandle();
        // Works as updateNote does, but without touching the selection.
        if (target instanceof SelectionMarker) {
            ((SelectionMarker) target).applyNote(n, n2, n3, n4, (float) n5);
        }
    }

    @Override
    public void setNoteRange(final int n, final int n2) {
        // For each model item whose channel is n and whose note index is n2, adds a created item
        // to the selection; nothing is removed from the selection here.
        final NoteSelection selection = this.getNoteSelection();
        for (final ItemFilter eventFilter : (List<ItemFilter>) ((PaintTarget) getClipHandle()).getModel()
            .listItems()) {
            if (eventFilter.getChannel() == n && eventFilter.getNoteIndex() == n2) {
                selection.add(eventFilter.createItem(0, false));
            }
        }
    }

    @Override
    public void setChannelIndex(final int n) {
        // Selects by channel alone, adding the items whose channel equals n.
        final NoteSelection selection = this.getNoteSelection();
        for (final ItemFilter eventFilter : (List<ItemFilter>) ((PaintTarget) getClipHandle()).getModel()
            .listItems()) {
            if (eventFilter.getChannel() == n) {
                selection.add(eventFilter.createItem(0, false));
            }
        }
    }

    @Override
    public void onChannelChanged(final int n) {
        // Matches items by note index against n and adds them to the selection.
        final NoteSelection selection = this.getNoteSelection();
        for (final ItemFilter eventFilter : (List<ItemFilter>) ((PaintTarget) getClipHandle()).getModel()
            .listItems()) {
            if (eventFilter.getNoteIndex() == n) {
                selection.add(eventFilter.createItem(0, false));
            }
        }
    }

    @Override
    public double computePosition(final ModulatedParameter parameter, final double n,
        final boolean b) {
        // Finds the event index for n in the clip's model for this parameter, then lets the
        // parameter turn that index into a position.
        return parameter.toPosition(EventUtils.findIndex(this.getTarget().getModel(), n, parameter), b);
    }

    @Override
    public void dragNoteValue(final ModulatedParameter parameter, final PositionedItem item, final ExpressionKind kind,
        final double n, final double n2, final int n3) {
        // Opens a document edit before the change. The drag value is clamped against the filter
        // start and the lane's value there, then made relative to the item. Example: a clamped 10
        // with an item start of 4 and an offset of 1 is stored as 10 - 4 + 1 = 7.
        this.getDocument().beginEdit();
        final String name = ExpressionTypes.nameOf(kind);
        final ItemFilter filter = (ItemFilter) item;
        final IndexedLane indexedLane = (IndexedLane) filter.getLane();
        final double start = filter.getStart();
        final double clamp = MathUtils.clamp(n, start, indexedLane.valueAt(filter, start, null))
            - item.getStart() + filter.getOffset();
        final EditHandler handler = this.getTrackModel().getHandler();
        // Written through the track model's handler, with n2 as the second value and zeros for the
        // rest.
        filter.setPropertyValuesWith(name, new double[] { clamp }, new double[] { n2 },
            new double[] { 0.0 }, true, 0.0, handler);
    }

    @Override
    public void dragNote(final ModulatedParameter parameter, final PositionedItem item, final ExpressionKind kind,
        final double n, final double n2) {
        assert Asserts.check(item != null);
        assert Asserts.check(kind != null);
        final String name = ExpressionTypes.nameOf(kind);
        final ItemFilter filter = (ItemFilter) item;
        final IndexedLane indexedLane = (IndexedLane) filter.getLane();
        final double start = filter.getStart();
        final double valueAt = indexedLane.valueAt(filter, start, null);
        // Unlike dragNoteValue, this stores the clamped value without the start and offset shift,
        // through the undoable setter.
        final double clamp = MathUtils.clamp(n, start, valueAt);
        filter.setPropertyValuesUndoable(name, new double[] { clamp },
            new double[] { n2 }, new double[] { 0.0 }, true, 0.0);
    }

    @Override
    public void updateAutomation(final String s, final double[] array, final double[] array2,
        final double n, final boolean b, final double n2) {
        // Passes the arrays to the clip with null in the third slot; n is not passed on.
        this.getTarget().setValues(s, array, array2, null, b, n2);
    }

    @Override
    public void removeAutomation(final String s, final double[] array,
        final double[] array2, final double n, final boolean b, final double n2) {
        // Works as updateAutomation does, but writes through the track model's handler.
        this.getTarget().setValuesWith(s, array, array2, null, b, n2, this.getTrackModel()
            .getHandler());
    }

    @Override
    public void addMarker(final OrderedMarker marker) {
        final ParameterHost host = (ParameterHost) marker.getHost();
        // addMarker begins an edit on the clip parameter, and removeMarker ends it.
        host.getClip().getParameter().beginEdit();
    }

    @Override
    public void removeMarkerAt(final OrderedMarker marker, final double n) {
        final ParameterHost host = (ParameterHost) marker.getHost();
        final ClipContent clip = host.getClip();
        final double offset = marker.getOffset();
        // Maps the marker-relative position forward through the track's mapping. Example: n = 10
        // with an offset of 2 maps position 8. The result is set as a final value here and as a
        // live value in addMarkerAt.
        final double n2 = host.mapForward(n - offset, host.getTrack().getMapping(), offset);
        clip.getParameter().setValue(n2, clip);
    }

    @Override
    public void addMarkerAt(final OrderedMarker marker, final double n) {
        final ParameterHost host = (ParameterHost) marker.getHost();
        final ClipContent clip = host.getClip();
        final double offset = marker.getOffset();
        final double n2 = host.mapForward(n - offset, host.getTrack().getMapping(), offset);
        clip.getParameter().setValueLive(n2, clip);
    }

    @Override
    public void removeMarker(final OrderedMarker marker) {
        final ParameterHost host = (ParameterHost) marker.getHost();
        host.getClip().getParameter().endEdit();
    }

    @Override
    public WarpEvent resolveEvent(final EventIndex eventIndex, final double n,
        final WarpAnchor anchor) {
        double n2;
        if (anchor != null) {
            // With an anchor, the index of its start is used and n is ignored; without one, n is
            // turned into a time index through the clip's timeline context.
            n2 = eventIndex.indexOf(anchor.getStart());
        }
        else {
            n2 = EventUtils.findTimeIndex(this.getTarget().getTimelineContext(), n, eventIndex);
        }
        return eventIndex.resolve(n2, anchor);
    }

    @Override
    public void onViewChanged(final double n, final double n2) {
    }

    @Override
    public void insertNamedEvents(final LaneAddress address, final ShapeSource shapeSource, final String s,
        final double n, final double n2, final LaneFilter laneFilter) {
        // With an address, one lane is painted; without one, the whole clip is painted with the
        // default filter as the second filter. Both flags are false.
        final AutomationPainter painter = new AutomationPainter(shapeSource, s);
        if (address != null) {
            this.insertNoteWithFilter(address, painter, n, n2, laneFilter, false, false);
        }
        else {
            this.insertNoteRange(painter, n, n2, laneFilter, Defaults.defaultFilter(), false, false);
        }
    }

    @Override
    public void insertEvents(final ShapeSource shapeSource, final String s, final double n,
        final double n2) {
        // No address and the default filter, so the whole clip is painted.
        this.insertNamedEvents(null, shapeSource, s, n, n2, Defaults.defaultFilter());
    }

    @Override
    public void insertNoteWithFilter(final LaneAddress address, final LanePainter painter, final double n,
        final double n2, final LaneFilter laneFilter, final boolean b, final boolean b2) {
        final PaintTarget target = this.getTarget();
        // An address that names no lane paints nothing. Painting also needs an enabled painter or
        // an unblocked clip.
        final IndexedLane lane = target.getModel().findLane(address.getLaneKey(),
            address.getLaneIndex(), false);
        if (lane != null && (painter.isEnabled() || !this.isClipBlocked())) {
            AutomationRenderer.paintSingleEvent(painter, lane, target, n, n2,
                this.getNoteSelection().getSelectionState(), this.isEditBlocked(), laneFilter, b);
        }
    }

    @Override
    public void insertNoteRange(final LanePainter painter, final double n, final double n2,
        final LaneFilter laneFilter, final LaneFilter laneFilter2, final boolean b, final boolean b2) {
        final PaintTarget target = this.getTarget();
        // Needs a target that has a midi target; isDeletable is always false here.
        if (target != null && target.getMidiTarget() != null && (painter.isEnabled() || !this.isClipBlocked())) {
            AutomationRenderer.paintClipAutomation(target, painter, n, n2, this.isDeletable(),
                this.getNoteSelection().getSelectionState(), this.isEditBlocked(), laneFilter,
                laneFilter2, b);
        }
    }

    @Override
    protected Stream streamClipEvents() {
        final ShapeCanvas model = this.getTarget().getModel();
        // Items come before children in the stream.
        return Stream.concat(model.listItems().stream(), model.listChildren().stream());
    }

    @Override
    public List getLaneEvents() {
        return this.getTarget().getTimelineContext().getLaneSource().getEvents();
    }

    @Override
    public boolean isEditable() {
        // Editable only if the base allows it, the clip is a note target and its settings are not
        // locked.
        if (super.isEditable()) {
            final PaintTarget target = this.getTarget();
            if (target.isNoteTarget()) {
                return !target.getSettings().isLocked();
            }
        }
        return false;
    }

    @Override
    public void handleNoteEvent(final PaintTarget target) {
        // Subscribes before the base class handles the target; the kept list is the one that
        // clearNoteEvent later unsubscribes.
        clipSource = target.getModel().getNotes();
        itemObserver.addSource(clipSource);
        super.handleNoteEvent(target);
    }

    @Override
    public void clearNoteEvent(final PaintTarget target) {
        // Runs in the reverse order of handleNoteEvent, and the null check makes a second call
        // harmless.
        super.clearNoteEvent(target);
        if (clipSource != null) {
            itemObserver.removeSource(clipSource);
            clipSource = null;
        }
    }

    @Override
    protected void onNoteVisible(final IndexedLane indexedLane, final int n) {
        // The view for an expression lane is inserted at position n after the base class has
        // handled the lane; onNoteHidden mirrors this by removing position n before the base class
        // does.
        super.onNoteVisible(indexedLane, n);
        if (indexedLane instanceof ExpressionLane) {
            this.clipEvents.add(n, new ExpressionLaneView(this, (ExpressionLane) indexedLane,
                indexedLane.getSourceKey()));
        }
    }

    @Override
    protected void onNoteHidden(final IndexedLane indexedLane, final int n) {
        if (indexedLane instanceof ExpressionLane) {
            this.clipEvents.remove(n);
        }
        super.onNoteHidden(indexedLane, n);
    }

    @Override
    public MessageList getEventSource() {
        final PaintTarget target = this.getTarget();
        if (target.isNoteTarget()) {
            // Only a note target's NoteStore supplies a note list; any other target gets the
            // shared empty list.
            return ((NoteStore) target.getModel()).getNoteList();
        }
        return MessageLists.EMPTY;
    }

    public void applyAtTime(final double n, final CrossingSource s) {
        this.getTarget().applyAtTime(n, s);
    }

    @Override
    protected TimelineMapping resolveTrackState(final com.drarovan.ramona.core.Context2 context) {
        // Casts the context to PaintTarget, so any other context fails here; findClipSlot does the
        // same.
        return this.getMeterFor((PaintTarget) context);
    }

    @Override
    protected ZoneState findClipSlot(final com.drarovan.ramona.core.Context2 context) {
        return this.getZoneState((PaintTarget) context);
    }

    @Override
    protected void detachClipListener(final com.drarovan.ramona.core.Context2 context, final EventListener listener) {
        // Routed through removeItemListener and addItemListener, so only PlaceholderItem contexts
        // are affected.
        this.removeItemListener((PaintTarget) context, listener);
    }

    @Override
    protected void attachClipListener(final com.drarovan.ramona.core.Context2 context, final EventListener listener) {
        this.addItemListener((PaintTarget) context, listener);
    }

    @Override
    public Collection getChildItems() {
        // The same list that deactivate returns.
        return this.deactivate();
    }

    @Override
    public NoteSelection getSelection() {
        // The selection comes from ClipSelection.create, through activate.
        return this.activate();
    }

    @Override
    public PaintTarget getClipSource() {
        return this.getTarget();
    }

    // ---- The timeline view operations, handed on to this layer's own forms of them (D68). ----

    @Override
    protected boolean isAcceptedTarget(final ModuleTarget target, final com.drarovan.ramona.core.Group group) {
        // Casts the target so that the TargetRequest overload above decides.
        return this.isAcceptedTarget((TargetRequest) target, group);
    }

    @Override
    public com.drarovan.base.geom.Point getPointAt(final double n, final double n2) {
        // Gives the same point for every input, since getPosition ignores its arguments.
        final com.drarovan.base.geom.IntPoint position = this.getPosition(n, n2);
        return new com.drarovan.base.geom.Point(position.getX(), position.getY());
    }

    @Override
    public Element2 createElement(final Session session, final ElementRange range, final int n, final boolean b) {
        // The range is cast to AudioLaneTarget and the boolean is passed on.
        return this.createAudioInsertionPoint(session, (AudioLaneTarget) range, n, b);
    }

    @Override
    public void transformNotes(final ModulatedParameter parameter, final Quantizer quantizer, final Scale scale,
        final double n, final double n2, final int n3) {
        // The quantizer stands as the dragged item and the scale as the expression kind.
        this.dragNoteValue(parameter, (PositionedItem) quantizer, (ExpressionKind) scale, n, n2, n3);
    }

    @Override
    public void transformNotes(final ModulatedParameter parameter, final Quantizer quantizer, final Scale scale,
        final double n, final double n2) {
        this.dragNote(parameter, (PositionedItem) quantizer, (ExpressionKind) scale, n, n2);
    }

    @Override
    public WarpEvent createWarp(final EventIndex eventIndex, final double n, final TimeContext timeContext) {
        // A null context passes the cast and takes the time-index branch of resolveEvent.
        return this.resolveEvent(eventIndex, n, (WarpAnchor) timeContext);
    }

    @Override
    public void setBounds(final double n, final double n2) {
        this.onViewChanged(n, n2);
    }

    @Override
    public void insertTextClip(final ClipTarget target, final TextSpec textSpec, final String s, final double n,
        final double n2, final LaneFilter laneFilter) {
        // Casts the target and text spec to a lane address and a shape source.
        this.insertNamedEvents((LaneAddress) target, (ShapeSource) textSpec, s, n, n2, laneFilter);
    }

    @Override
    public void insertText(final TextSpec textSpec, final String s, final double n, final double n2) {
        this.insertEvents((ShapeSource) textSpec, s, n, n2);
    }

    @Override
    public void insertNoteWithFilter(final NoteTemplate template, final NoteSpec spec, final double n,
        final double n2, final LaneFilter laneFilter, final boolean b, final boolean b2) {
        // Casts the template and spec for the lane-addressed overload above.
        this.insertNoteWithFilter((LaneAddress) template, (LanePainter) spec, n, n2, laneFilter, b, b2);
    }

    @Override
    public void insertNoteRange(final NoteSpec spec, final double n, final double n2,
        final LaneFilter laneFilter, final LaneFilter laneFilter2, final boolean b, final boolean b2) {
        this.insertNoteRange((LanePainter) spec, n, n2, laneFilter, laneFilter2, b, b2);
    }

    @Override
    public List getLockedNotes() {
        return this.getLaneEvents();
    }

    @Override
    public PaintTarget getPaintTarget() {
        return this.getTarget();
    }

    @Override
    public ObjectCollectionSource getStartSource() {
        return (ObjectCollectionSource) this.getLeftBound();
    }

    @Override
    public ObjectCollectionSource getEndSource() {
        return (ObjectCollectionSource) this.getRightBound();
    }

    @Override
    public List getSelectedItems() {
        // A mutable copy of getChildItems: empty for a blocked clip, otherwise one element.
        return new ArrayList(this.getChildItems());
    }

    /** The meter of the layer: the timeline mapping of its clip. */
    @Override
    public MeterSource getMeter() {
        return this.getTimelineMapping();
    }
}
