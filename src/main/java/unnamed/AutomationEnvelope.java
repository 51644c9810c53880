/*
 * An abstract, time-ordered curve of nodes, each with a time, value and slope, with the editing
 * and reading operations built on it. Edits cover interactive insertion, range replacement,
 * pasting, time insertion, splitting, flattening, simplification and dragging. Subclasses supply
 * node creation, selection contexts for nodes, empty envelopes and time ranges. Value sampling
 * goes through valueAt, which reads the preset slot that getValueSettings finds among the parents.
 * Interactive insertion is a call protocol on two shared fields: beginInsertEvent must be followed
 * by any number of updateInsertEvent calls and then exactly one commitInsertEvent or
 * cancelInsertEvent. The traverse methods walk the curve as holds and segments for a visitor,
 * mapping curve times onto output positions.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProductDefinition;
import com.drarovan.ramona.core.UnsupportedEditException;
import com.drarovan.ramona.undo.UndoContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AutomationEnvelope extends TimedEventContainer implements EventInsertionTarget {

    protected AutomationEnvelope() {
    }

    /**
     * The base container is initialized before the onInitialize hook runs, so the hook sees an
     * initialized container.
     */
    protected final void initializeEnvelope(TimeUnitFormat context) {
        super.initialize(context);
        onInitialize();
    }

    /**
     * Delegates to createNode, so nodes made through the insertion-target interface are the
     * subclass's CurveNodes.
     */
    @Override
    public EventNode createEventNode(double time, double value, double slope, PresetCollection parentCollection) {
        return createNode(time, value, slope, parentCollection);
    }

    public abstract CurveNode createNode(double time, double value, double slope, PresetCollection parentCollection);

    public abstract Context2 createNodeContext(CurveNode refNode, OwnerReference context, ClipElement parent, boolean isPrimarySelection);

    public abstract AutomationEnvelope createEmptyEnvelope();

    public abstract void pasteRange(RangeValue models);

    public abstract void invalidateCurve();

    /**
     * Length is end minus start, so start 2 and end 5 give a range of length 3; the envelope
     * carried is whatever createEmptyEnvelope returns.
     */
    public RangeValue copyRange(double start, double end) {
        return RangeValue.of(start, end - start, createEmptyEnvelope());
    }

    protected abstract TimeRangeModel createTimeRange(double startTime, double endTime);

    /**
     * The value expression is the preset slot resolved by getValueSettings.
     */
    @Override
    public Expr getValueExpression() {
        return getValueSettings();
    }

    /**
     * Opens an undoable "Insert Event" action and, only if it begins, creates the pending
     * insertion and returns its node; otherwise it clears the action and returns null, leaving
     * nothing pending. The asserts require that no insertion is already pending.
     */
    @Override
    public CurveNode beginInsertEvent(double time, double value, double slope, RenderSink sink) {
        assert Asserts.check(pendingUndoAction == null);
        assert Asserts.check(pendingInsertEvent == null);
        assert Asserts.check(sink != null);
        Project app = getProject();
        assert Asserts.check(app != null);
        pendingUndoAction = new OwnerForwardingVisitor(this);
        if (pendingUndoAction.begin(app, "Insert Event")) {
            pendingInsertEvent = new PendingEventInsertion(time, value, this, sink);
            return pendingInsertEvent.getNode();
        } else {
            // Clearing the field here lets a later beginInsertEvent pass its null assertion.
            pendingUndoAction = null;
            return null;
        }
    }

    /**
     * Valid only between a successful beginInsertEvent and its commit or cancel; it just moves the
     * pending node.
     */
    @Override
    public void updateInsertEvent(double time, double value, double slope) {
        assert Asserts.check(pendingUndoAction != null);
        assert Asserts.check(pendingInsertEvent != null);
        pendingInsertEvent.update(time, value, slope);
    }

    /**
     * Selects the inserted node in the sink, honouring an additive selection state, then ends the
     * undo action. It clears both pending fields so that a new insertion can begin.
     */
    @Override
    public void commitInsertEvent() {
        assert Asserts.check(pendingUndoAction != null);
        assert Asserts.check(pendingInsertEvent != null);
        RenderSink sink = pendingInsertEvent.getSink();
        final CurveNode node = pendingInsertEvent.getNode();
        assert Asserts.check(node != null);
        // This guard repeats the asserted conditions so that runs with assertions off skip
        // selection instead of failing on a null sink or node.
        if ((sink != null) && (node != null)) {
            final boolean currentSelection = sink.getSelectionState().isAdditive();
            sink.select(createNodeContext(node , getOwnerReference(), getClipElement(), currentSelection));
        }
        pendingUndoAction.end();
        pendingUndoAction = null;
        pendingInsertEvent = null;
    }

    /**
     * The pending insertion is cancelled first, then the undo action is still ended with end(),
     * the same call commit uses, and both fields are cleared.
     */
    @Override
    public void cancelInsertEvent() {
        assert Asserts.check(pendingUndoAction != null);
        assert Asserts.check(pendingInsertEvent != null);
        pendingInsertEvent.cancel();
        pendingUndoAction.end();
        pendingUndoAction = null;
        pendingInsertEvent = null;
    }

    /**
     * Any time offset is rejected with UnsupportedEditException.
     */
    @Override
    public void offsetTime(double toTimeOffset) {
        throw new UnsupportedEditException();
    }

    /**
     * Replaces the curve between time[0] and the last time with the given points; time and value
     * must be equally long, and a null slope array means slope 0. Empty input does nothing, and a
     * single point goes through insertEvent at index -1. For longer input, the old values at both
     * ends are sampled before removal. Where an old end value differs from the new one, a hold
     * node with the old value is added at that end, so the curve outside the range keeps its
     * shape.
     */
    @Override
    protected void replaceEvents(double[] time, double[] value, double[] slope, RenderSink renderObject) {
        assert Asserts.check(time != null);
        assert Asserts.check(value != null);
        assert Asserts.check(time.length == value.length);
        if (time.length == 0) {
            return;
        }

        if (time.length == 1) {
            insertEvent(time[0], value[0], (slope != null) ? slope[0] : 0, -1, renderObject);
        } else {

            // The new nodes are collected only when there is a sink to select them in.
            final Set<CurveNode> lanePnts = (renderObject != null) ? new HashSet<CurveNode>() : null;

            final double startTime = time[0];
            final double endTime = time[time.length - 1];

            // A repeated first or last time means the input already makes a vertical step there.
            // If a hold node is added at that end, the input point at that end is then skipped.
            // Example: times [4,4,6], values [1,3,5], old value 2 at 4 gives a hold node (4,2),
            // skips (4,1) and adds (4,3) and (6,5).
            final boolean primaryStartOwn = time[1] == startTime;
            final boolean primaryEndOwn = time[time.length - 2] == endTime;

            // Both ends are sampled before the removal below, because afterwards the old curve in
            // the range is gone.
            final double startValue = valueAt(startTime, false);
            final double endValue = valueAt(endTime, true);
            final boolean insertStartNewNode = startValue != value[0];
            final boolean insertEndNewNode = endValue != value[value.length - 1];

            EventUtils.forEachInRange(getEvents(), startTime, endTime, true, true, Defaults.all(), event -> removeEvent((TimedEvent) event, true));

            // After removal this is the slot for the new points; idx is incremented on every add
            // so that the nodes stay in the order they are added.
            int idx = indexFor(endTime, true);
            if (insertStartNewNode) {
                final CurveNode startNode = createNode(startTime, startValue, 0, (PresetCollection) null);
                addEvent(startNode, idx++);
            }
            for (int i = 0; i < time.length; ++i) {
                if ((i == 0) && insertStartNewNode && primaryStartOwn) {
                    continue;
                }
                if ((i == time.length - 1) && insertEndNewNode && primaryEndOwn) {
                    continue;
                }
                final CurveNode node = createNode(time[i], value[i], (slope != null) ? slope[i] : 0, (PresetCollection) null);
                addEvent(node, idx++);
                if (lanePnts != null) {
                    lanePnts.add(node);
                }
            }
            if (insertEndNewNode) {
                final CurveNode endNode = createNode(endTime, endValue, 0, (PresetCollection) null);
                addEvent(endNode, idx++);
            }
            // Tidies the edited span using the current value settings.
            cleanUpRange(getEvents(), startTime, endTime);

            // Only input points are selected, never the hold nodes; they are sorted and filtered
            // first, and nothing is selected if the filter leaves none.
            if (lanePnts != null) {
                final List values = LaneListUtils.toSortedList(lanePnts,
                        new NodeSelectionFilter(this));
                if (!values.isEmpty()) {
                    renderObject.selectAll(values);
                }
            }
        }
    }

    @Override
    protected void updateEvents(double[] time, double[] newTime, double[] value) {
    }

    /**
     * The locator supplies the target preset slot and the time offset for the parent collection.
     */
    public void pasteRangeAt(RangeValue selection, Locator locator, PresetCollection parentRef)
    {
        pasteRangeWith(selection, locator.envelopeFor(parentRef), locator.offsetFor(parentRef));
    }

    /**
     * Pastes duplicates of the selection's nodes, shifted by the selection start and rounded with
     * BeatMath.round, through an EnvelopeNodeWriter. A leading node at start and a trailing node
     * at start plus length are added when the copied nodes don't reach the range edges. Example:
     * start 8, length 4, nodes at 1 and 3 give nodes at 8, 9, 11 and 12. The selection's own nodes
     * are not moved, and an empty selection envelope writes nothing.
     */
    public void pasteRangeWith(RangeValue selection, PresetSlot settings, double timeOffset)
    {
        List nodes = selection.getEnvelope().getEvents();
        if (!nodes.isEmpty())
        {
            double start = selection.getStart();
            NodeWriter writer = new EnvelopeNodeWriter(this, settings, timeOffset, false);
            CurveNode firstNode = (CurveNode) nodes.get(0);
            if (firstNode.getTime() > 0.0D)
            {
                // The leading node holds the first node's value, evaluated against the target
                // settings.
                CurveNode leadingNode = settings.createNode(start, firstNode.getValue((Expr) settings), 0.0D);
                writer.add(leadingNode);
            }
            for (CurveNode node : (List<CurveNode>) nodes)
            {
                CurveNode copy = node.duplicate();
                copy.setTime(BeatMath.round(start + copy.getTime()));
                writer.add(copy);
            }
            CurveNode lastNode = (CurveNode) nodes.get(nodes.size() - 1);
            if (lastNode.getTime() < selection.getLength())
            {
                CurveNode trailingNode =
                        settings.createNode(BeatMath.round(start + selection.getLength()),
                        lastNode.getValue((Expr) settings), 0.0D);
                writer.add(trailingNode);
            }
            writer.commit();
        }
    }

    /**
     * The undo action wrapping a pending event insertion.
     */
    private ProductDefinition pendingUndoAction;

    /**
     * The pending event insert operation.
     * @see #beginInsertEvent
     */
    private PendingEventInsertion pendingInsertEvent;

    /**
     * The node must be unparented and atIdx must lie in [0, eventCount]. Its time is clamped
     * between its neighbours to keep the list ordered: with neighbours at 2 and 5, a node at 7
     * becomes min(7,5)=5, then max(5,2)=5. The add runs inside beginEdit/finishEdit, and the node
     * is selected when a sink is given.
     */
    public void insertNodeAt(CurveNode node, final int atIdx, final RenderSink sink) {
        assert Asserts.check(node != null);
        assert Asserts.check(node.getParent() == null);
        assert Asserts.check(atIdx >= 0);
        assert Asserts.check(atIdx <= eventCount());
        Project app = getProject();
        if (app != null) {
            app.ensureEditable();
        }

        double newTime = node.getTime();
        if (atIdx < eventCount()) {
            newTime = Math.min(newTime, eventAt(atIdx).getTime());
        }
        if (atIdx > 0) {
            newTime = Math.max(newTime, eventAt(atIdx - 1).getTime());
        }
        node.setTime(newTime);

        beginEdit("Insert Automation Event");
        addEvent(node, atIdx);
        if (sink != null) {
            final boolean currentSelection = sink.getSelectionState().isAdditive();
            sink.select(createNodeContext(node, getOwnerReference(), getClipElement(), currentSelection));
        }
        finishEdit();
    }

    /**
     * Lookup order is the parameter owner's preset slot, then an enclosing EnvelopeLane's
     * settings, then a TrackHost's envelope host settings. If none of these exists, it fails the
     * assertion and returns null.
     */
    @Override
    public PresetSlot getValueSettings() {
        final ParameterOwner device = getParameterOwner();
        if (device != null) {
            return device.getPresetSlot();
        }
        final EnvelopeLane lane = (EnvelopeLane) findAncestor(EnvelopeLane.class);
        if (lane != null) {
            return lane.getValueSettings();
        }
        final TrackHost track = (TrackHost) findAncestor(TrackHost.class);
        if (track != null) {
            return track.getEnvelopeHost().getValueSettings();
        }
        assert Asserts.check(false);
        return null;
    }

    /**
     * A direct parent that is a ParameterOwner is used before any ancestor search.
     */
    public ParameterOwner getParameterOwner() {
        final Group parent = getParent();
        if (parent instanceof ParameterOwner) {
            return (ParameterOwner) parent;
        }
        return (ParameterOwner) findAncestor(ParameterOwner.class);
    }

    /**
     * A modulation target's base value wins; otherwise the preset slot's default is used, and NaN
     * if no settings are found.
     */
    public double getDefaultValue() {
        final ParameterOwner owner = getParameterOwner();
        final ModulationTarget target = (owner != null) ? owner.getModulationTarget() : null;
        if (target != null) {
            return target.getBaseValue();
        }
        PresetSlot env = getValueSettings();
        assert Asserts.check(env != null);
        return (env != null) ? env.defaultValue() : Double.NaN;
    }

    /**
     * Curves with no events, or with no settings, fall back to getDefaultValue; otherwise the
     * value comes from ExpressionTypes, with firstPoint passed through.
     */
    @Override
    public double valueAt(double time, boolean firstPoint) {
        final PresetSlot settings = getValueSettings();
        assert Asserts.check(settings != null);
        if (settings != null) {
            final List nodes = getEvents();
            if (!nodes.isEmpty()) {
                return ExpressionTypes.valueAt(nodes, time, settings, firstPoint);
            }
        }
        return getDefaultValue();
    }

    /**
     * updateEvent runs after the base insert here, but before the base removal in removeEventAt.
     */
    @Override
    public void insertEventAt(TimedEvent event, int index) {
        super.insertEventAt(event, index);
        updateEvent(event);
    }

    @Override
    public void removeEventAt(TimedEvent event, int index, boolean flag) {
        updateEvent(event);
        super.removeEventAt(event, index, flag);
    }

    /**
     * The first and last events get updateEvent, which is the same event twice when there is only
     * one, before the base change notification.
     */
    @Override
    protected void onEventsChanged() {
        List events = getEvents();
        if (!events.isEmpty()) {
            updateEvent((TimedEvent) events.get(0));
            updateEvent((TimedEvent) events.get(events.size() - 1));
        }
        super.onEventsChanged();
    }

    public void updateEvent(TimedEvent event) {}

    /**
     * Opens a copy of the curve between start and end right after end. The span (end, newEnd] is
     * cleared, and the events collected between start and end are re-added shifted by length. Hold
     * nodes are added at end and newEnd, with the values sampled at start and end, where no event
     * sits exactly at start or end. Example: start 4, end 6 gives length 2 and newEnd 8, and an
     * event at 5 goes to 7. The loop range is then set to [end, newEnd]. Zero length does nothing.
     */
    @Override
    protected void insertTime(double start, double end, boolean flag, InsertTimeContext context) {
        assert Asserts.check(end >= start);
        assert Asserts.check(context != null);
        if (end > start) {
            RenderSink sink = context.getRenderSink();
            // All changes and selections are bracketed by beginUpdate and endUpdate on the sink.
            sink.beginUpdate();
            List movedEvents = eventsBetween(start, end);
            double length = end - start;
            double newEnd = end + length;
            boolean hasStartEvent = eventAtTime(start) != null;
            boolean hasEndEvent = eventAtTime(end) != null;
            double startValue = valueAt(start, true);
            double endValue = valueAt(end, false);
            EventUtils.forEachInRange(getEvents(), end, newEnd, false, true, Defaults.all(), event -> removeEvent((TimedEvent) event, true));
            List insertedEvents = new ArrayList<>(movedEvents.size());
            if (!hasStartEvent) {
                CurveNode node = createNode(end, startValue, 0.0D, (PresetCollection) null);
                addEvent(node, indexFor(end, false));
                insertedEvents.add(node);
            }
            for (NoteItem item : (List<NoteItem>) movedEvents) {
                TimedEvent event = (TimedEvent) item.getEvent();
                event.setTime(event.getTime() + length);
                // The tie-break flag is set only for an event landing exactly on newEnd.
                addEvent(event, indexFor(event.getTime(), event.getTime() == newEnd));
                insertedEvents.add(event);
            }
            if (!hasEndEvent) {
                CurveNode node = createNode(newEnd, endValue, 0.0D, (PresetCollection) null);
                addEvent(node, indexFor(newEnd, true));
                insertedEvents.add(node);
            }
            cleanUpRange(getEvents(), start, newEnd);
            // Only inserted events that have a selection owner are added to the selection.
            for (TimedEvent event : (List<TimedEvent>) insertedEvents) {
                if (event.getSelectionOwner() != null) {
                    selectNode(sink, (CurveNode) event, getOwnerReference(), getClipElement());
                }
            }
            context.getLoopRange().setRange(end, newEnd);
            sink.endUpdate();
        }
    }

    @Override
    protected void onCopyRange(double start, double end)
    {
        assert Asserts.check(end >= start);
        copyRange(start, end);
    }

    /**
     * Writes two nodes, at startTime and endTime, both holding the value sampled at startTime, so
     * the range becomes constant. The filter and tempo map are not used.
     */
    @Override
    public void flattenRange(double startTime, double endTime, LaneFilter filter, TempoMap tempoMap) {
        PresetSlot settings = getValueSettings();
        double startVal = valueAt(startTime, false);
        EnvelopeNodeWriter writer = new EnvelopeNodeWriter(this, settings, -1.0D, false);
        CurveNode node = createNode(startTime, startVal, 0.0D, (PresetCollection) null);
        writer.add(node);

        node = createNode(endTime, startVal, 0.0D, (PresetCollection) null);
        writer.add(node);
        writer.commit();
    }

    /**
     * Does nothing if an event already sits exactly at time. Before the first node or after the
     * last, a flat node holding the current value is added. Between two nodes, the neighbours are
     * interpolated at time so that the curve shape is kept.
     */
    @Override
    public void splitAt(double time, double endTime, RenderSink sink, OwnerReference owner, ClipElement clip) {
        final int idx = EventUtils.binarySearch(getEvents(), time);
        if (idx >= 0) {
            return;
        }
        beginEdit("Split Events");
        // Turns the negative search result into the index where the new node belongs.
        int insertIdx = EventUtils.insertionPoint(idx);
        int count = eventCount();
        double value = valueAt(time, false);
        PresetSlot settings = getValueSettings();
        if ((insertIdx == 0) || (insertIdx == count))
        {
            CurveNode newNode = createNode(time, value, 0.0D, (PresetCollection) null);
            addEvent(newNode, insertIdx);
            if (sink != null) {
                selectNode(sink, newNode, owner, clip);
            }
        }
        else
        {
            CurveNode previous = eventAt(insertIdx - 1);
            CurveNode next = eventAt(insertIdx);
            CurveNode splitNode = previous.interpolate(next, time, settings);
            addEvent(splitNode, insertIdx);
            if (sink != null) {
                selectNode(sink, splitNode, owner, clip);
            }
        }
        finishEdit();
    }

    /**
     * Adds to the current selection, whereas commitInsertEvent and insertNodeAt call sink.select.
     */
    protected void selectNode(RenderSink sink, CurveNode node, OwnerReference owner, ClipElement clip) {
        assert Asserts.check(sink != null);
        assert Asserts.check(node != null);
        Context2 context = createNodeContext(node, owner, clip, sink.getSelectionState().isAdditive());
        sink.addToSelection(context);
    }

    @Override
    protected void simplify(double start, double end) {
        double tolerance = 0.005;
        simplifyWithTolerance(start, end, tolerance);
    }

    /**
     * Works only when the range holds more than two events; every event the simplifier does not
     * keep is removed.
     */
    @Override
    protected void simplifyWithTolerance(double start, double end, double tolerance) {
        List events = EventUtils.collectBetween(getEvents(), start, end);
        if (events.size() > 2) {
            List kept = ExpressionTypes.simplify(events, tolerance, new SimplifyAdapter(this));
            for (int i = 0; i < events.size(); i++) {
                NoteItem item = (NoteItem) events.get(i);
                if (!kept.contains(item)) {
                    removeEvent((TimedEvent) item, true);
                }
            }
        }
    }

    public void cleanUpRange(List events, double start, double end) {
        ExpressionTypes.cleanUp(this, events, start, end, new CleanUpCallback(this), getValueSettings());
    }

    /**
     * During undo replay the offset is forced to 0. The drag state then receives the accumulated
     * dragOffset, not just this call's offset.
     */
    @Override
    protected void updateDragOffset(double offset) {
        double appliedOffset;
        if (UndoContext.of((ProcessorHost) getHost()).isReplaying()) {
            appliedOffset = 0.0D;
        } else {
            appliedOffset = offset;
        }
        super.updateDragOffset(appliedOffset);
        if (breakpointFields != null) {
            breakpointFields.setOffset(dragOffset);
        }
    }

    /**
     * Drag state for the current gesture; it is null between drags and reset by endDrag.
     */
    private DragState breakpointFields;

    @Override
    public boolean isReadOnly() {
        return false;
    }

    /**
     * Clearing the state and the offset makes the next dragEvents call start a fresh drag.
     */
    @Override
    protected void endDrag(Collection events) {
        super.endDrag(events);
        breakpointFields = null;
        setDragOffset(0.0D);
    }

    @Override
    public boolean isContinuous() {
        return true;
    }

    @Override
    public boolean isLooped() {
        return false;
    }

    /**
     * While the same set of events is dragged, offsets accumulate: calls with 1 and then 0.5 give
     * a total of 1.5. A different set starts a new DragState over a copy of the list, with the
     * offset taken as absolute.
     */
    @Override
    public void dragEvents(List events, double offset) {
        Project app = getProject();
        prepareDrag(events);
        ArrayList snapshot = new ArrayList(events);
        if ((breakpointFields != null) && (LaneListUtils.sameElements(events, breakpointFields.getEvents())))
            setDragOffset(dragOffset + offset);
        else {
            breakpointFields = new DragState(app, snapshot);
            setDragOffset(offset);
        }
        breakpointFields.apply(new DefaultDragMode());
    }

    /**
     * Walks the curve from {@code start} for {@code length} (clipped at {@code end}) and reports
     * each segment to the visitor, with positions shifted so that {@code start} maps to {@code offset}.
     */
    public void traverse(double start, double end, double length, double offset, PresetSlot settings, SegmentVisitor visitor) {
        assert Asserts.verify(length >= 0.0);
        // Holds and segments are reported in time order. Output positions are node time minus
        // start plus offset. rangeEnd is start plus length, clipped to end. Example: nodes at 0,
        // 2, 4 and 6, start 1, length 4, end 10, offset 0 gives a partial 1..2 at 0, a segment
        // 2..4 at 1 and a partial 4..5 at 3.
        int count = eventCount();
        if (count == 0) {
            return;
        }
        if (length == 0.0) {
            return;
        }
        double rangeEnd;
        if (start + length < end) {
            rangeEnd = start + length;
        } else {
            rangeEnd = end;
        }
        double offsetEnd = offset + length;
        CurveNode first = eventAt(0);
        // A single node can only be held, so it covers the whole output span.
        if (count == 1) {
            visitor.visitLeadingHold(first, offset, offsetEnd);
            return;
        }
        CurveNode previous = null;
        int found = EventUtils.binarySearch(getEvents(), start);
        int nextIdx = -1;
        double segmentOffset = offset;
        double position;
        if (found >= 0) {
            assert Asserts.verify(eventAt(found).getTime() == start);
            // Nodes sharing the start time form a vertical step, so the walk begins from the last
            // node at that time.
            for (int i = found + 1; i < count; i++) {
                if (eventAt(i).getTime() > start) {
                    previous = eventAt(i - 1);
                    nextIdx = i;
                    break;
                }
            }
            if (previous == null) {
                previous = eventAt(found);
                nextIdx = found + 1;
            }
            if (nextIdx >= count) {
                visitor.visitTrailingHold(previous, segmentOffset, offsetEnd);
                return;
            }
            CurveNode next = eventAt(nextIdx);
            if (next.getTime() > rangeEnd) {
                visitor.visitPartialSegment(previous, next, start, rangeEnd, segmentOffset);
                return;
            }
            visitor.visitSegment(previous, next, segmentOffset);
            position = next.getTime() - start + offset;
            if (next.getTime() == rangeEnd) {
                return;
            }
        } else {
            // Java's binary search encodes a miss as minus the insertion point minus one.
            int insertIdx = -found - 1;
            nextIdx = insertIdx;
            if (nextIdx == count) {
                visitor.visitTrailingHold(eventAt(count - 1), segmentOffset, offsetEnd);
                return;
            }
            // Before the first node the curve holds that node's value, up to the node or over the
            // whole span when the node lies past rangeEnd.
            if (insertIdx == 0) {
                if (first.getTime() >= rangeEnd) {
                    visitor.visitLeadingHold(first, segmentOffset, offsetEnd);
                    return;
                }
                double gap = first.getTime() - start;
                visitor.visitLeadingHold(first, segmentOffset, segmentOffset + gap);
                position = segmentOffset + gap;
            } else {
                assert Asserts.verify(insertIdx < count);
                CurveNode next = eventAt(insertIdx);
                CurveNode prev = eventAt(insertIdx - 1);
                assert Asserts.verify(next.getTime() > start);
                assert Asserts.verify(prev.getTime() < start);
                // Since length is positive, this happens only when end equals start; the
                // interpolated value is then held over the whole output span.
                if (start == rangeEnd) {
                    visitor.visitTrailingHold(prev.interpolate(next, start, settings), offset, offsetEnd);
                    return;
                }
                if (next.getTime() >= rangeEnd) {
                    visitor.visitPartialSegment(prev, next, start, rangeEnd, offset);
                    return;
                }
                visitor.visitPartialSegment(prev, next, start, next.getTime(), offset);
                position = next.getTime() - start + offset;
            }
        }
        assert Asserts.verify(nextIdx != -1);
        assert Asserts.verify(nextIdx < count);
        assert Asserts.verify(eventAt(nextIdx).getTime() <= rangeEnd);
        assert Asserts.verify(position <= offsetEnd);
        // Whole segments are visited until one reaches rangeEnd exactly or is cut off at it.
        for (int i = nextIdx; i < count - 1; i++) {
            CurveNode from = eventAt(i);
            CurveNode to = eventAt(i + 1);
            if (to.getTime() == rangeEnd) {
                visitor.visitSegment(from, to, position);
                return;
            }
            if (to.getTime() > rangeEnd) {
                visitor.visitPartialSegment(from, to, from.getTime(), rangeEnd, position);
                return;
            }
            visitor.visitSegment(from, to, position);
            position = to.getTime() - start + offset;
        }
        // If the nodes run out before rangeEnd, the last value is held until the output span is
        // filled.
        if (position < offsetEnd) {
            visitor.visitTrailingHold(eventAt(count - 1), position, offsetEnd);
        }
    }

    /**
     * Length equals end minus start, so the clipping in traverse has no further effect.
     */
    public void traverseRange(double start, double end, double offset, PresetSlot settings, SegmentVisitor visitor) {
        traverse(start, end, end - start, offset, settings, visitor);
    }

    /**
     * Traverses {@code length} starting at {@code start}, wrapping around the loop
     * between {@code loopStart} and {@code loopEnd} once it is reached.
     */
    public void traverseLooped(double start, double length, double offset, double loopStart, double loopEnd, PresetSlot settings, SegmentVisitor visitor) {
        // The first pass runs up to loopStart, or up to loopEnd when start is already inside the
        // loop, but never past start plus length. Each later pass replays loopStart to loopEnd,
        // and the last pass is cut short. Example: start 0, length 9, loop 2..6, offset 0 gives
        // 0..2 at 0, 2..6 at 2, and 2..5 at 6.
        assert Asserts.verify(length >= 0.0);
        assert Asserts.verify(loopEnd > loopStart);
        assert Asserts.verify(start < loopEnd);
        double firstEnd;
        if (start < loopStart) {
            firstEnd = loopStart;
        } else {
            firstEnd = loopEnd;
        }
        double min = Math.min(start + length, firstEnd);
        traverseRange(start, min, offset, settings, visitor);
        double totalEnd = length + offset;
        double loopLength = loopEnd - loopStart;
        double next;
        for (double position = min - start + offset; position < totalEnd; position = next) {
            next = position + loopLength;
            double passEnd;
            if (next > totalEnd) {
                passEnd = loopStart + (totalEnd - position);
            } else {
                passEnd = loopEnd;
            }
            traverseRange(loopStart, passEnd, position, settings, visitor);
        }
    }

    /** The envelope's data as an edit of it records it: its events. */
    public java.util.List getData() {
        return getEvents();
    }
}
