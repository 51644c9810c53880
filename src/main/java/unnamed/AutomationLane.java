package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Automation lane bound to one target on a track; it reaches the matching lanes inside the track's
 * clips and slot clips through that target.
 */
public class AutomationLane extends AbstractLane implements ModulatedParameter, LaneWriteContext {
    /**
     * Instances come only through this factory so that locator setup and init both run before the
     * lane is used.
     */
    public static AutomationLane create(Locator locator) {
        AutomationLane l = new AutomationLane();
        l.initialize(locator.getLocator());
        l.init();
        assert Asserts.check(l.isReady());
        return l;
    }

    protected AutomationLane() {
    }

    /**
     * The locator has to be set before setupDefaults, so defaults can read it.
     */
    protected final void initialize(Locator locator) {
        super.setLocator(locator);
        setupDefaults();
    }

    /**
     * Gathers the lanes for this lane's target from every clip of the enclosing Track2; a clip
     * without a matching lane adds nothing.
     */
    public List getClipLanes() {
        List lanes = new ArrayList();
        for (OwnerReference clip : (List<OwnerReference>) ((Track2) this.findParent(Track2.class)).getClips()) {
            lanes.addAll(clip.getLaneSet().collectLanes(this.target));
        }
        return lanes;
    }

    /**
     * Same as getClipLanes, but over the track's slot clips and their automation lane sets.
     */
    public List getEventLanes() {
        List lanes = new ArrayList();
        for (ClipEditorBase slot : (List<ClipEditorBase>) ((Track2) this.findParent(Track2.class)).getSlotClips()) {
            lanes.addAll(slot.getAutomationLanes().collectLanes(this.target));
        }
        return lanes;
    }

    @Override
    public void accept(LaneVisitor visitor) {
        super.accept(visitor);
    }

    @Override
    protected LayoutInfo createLayout() {
        LayoutInfo layout = LayoutInfo.create();
        ModulationTarget target = this.getTargetNode();
        // Only a LocalTarget forces absolute mode; any other target, or none, keeps the layout's
        // default mode.
        if (target != null) {
            if (target instanceof LocalTarget) {
                layout.setMode(PresetCollection.ABSOLUTE);
            }
        }
        return layout;
    }

    @Override
    public PresetCollection getValueMode() {
        return this.getSettings().getDefaultMode();
    }

    @Override
    protected void refreshOwner() {
        this.getTrack().attachItem(this);
    }

    /**
     * Every lane is cleared under one confirmed action, and commit runs only if the user
     * confirmed, so a cancel changes nothing.
     */
    @Override
    protected void deleteAll() {
        ProductDefinition action = new DeleteAllAction(this);
        if (action.confirm(this, this.getDeleteLabel())) {
            // Event lanes come before clip lanes, the same order writeLanes uses.
            List lanes = new ArrayList(this.getEventLanes());
            lanes.addAll(this.getClipLanes());
            for (AutomationItem lane : (List<AutomationItem>) lanes) {
                lane.deleteAll();
            }
            action.commit();
        }
    }

    private String getDeleteLabel() {
        return "Delete All Clip Automation For " + this.target.getDisplayName();
    }

    /**
     * Writes event lanes first, then clip lanes; a reader has to expect that order.
     */
    private void writeLanes(MessageWriter writer) {
        List lanes = new ArrayList(this.getEventLanes());
        lanes.addAll(this.getClipLanes());
        Iterator iterator = lanes.iterator();

        while (iterator.hasNext()) {
            AutomationItem lane = (AutomationItem) iterator.next();
            lane.writeTo(writer);
        }

    }

    @Override
    public void clearArrangementAutomation() {
        // The undo set holds just the arrangement binding's target, so clearing leaves clip lanes
        // alone.
        Set set = new HashSet();
        ClipBinding binding = this.getClipBinding();
        set.add(binding.getUndoTarget());
        if (this.confirmAction("Clear Arrangement Track Automation", set)) {
            TimeSpanElement elem = binding.getSpans();
            elem.clear();
            this.fireChanged();
        }
    }

    /**
     * Checks arrangement spans first, then clip lanes, then event lanes, and stops at the first
     * non-empty one.
     */
    public boolean hasAutomation() {
        ClipBinding binding = this.getClipBinding();
        if (binding.getSpans().size() > 0) {
            return true;
        } else {
            for (AutomationItem clipLane : (List<AutomationItem>) this.getClipLanes()) {
                if (clipLane.getLaneSpans().size() > 0) {
                    return true;
                }
            }
            for (AutomationItem clipLane : (List<AutomationItem>) this.getEventLanes()) {
                if (clipLane.getLaneSpans().size() > 0) {
                    return true;
                }
            }
            return false;
        }
    }

    public List getAutomationPoints() {
        ClipBinding binding = this.getClipBinding();
        // With no binding the result starts empty, but clip automation is still merged in.
        List result = binding != null ? new ArrayList(binding.getSpans().getPoints()) : new ArrayList();
        for (OwnerReference ref : (List<OwnerReference>) this.getParentNode().getClips()) {
            List expr = sampleAutomation(ref);
            if (expr != null && !expr.isEmpty()) {
                EventUtils.addEvents(result, ref.getStart(), ref.getEnd(), true, true, Defaults.get());
                result.addAll(expr);
                // The list is sorted again after each clip, so it stays in time order while events
                // and samples are added.
                Collections.sort(result, TimeOrder.comparator());
            }
        }
        return result;
    }

    @Override
    protected void flattenClip(OwnerReference clip) {
        TimeSpanElement spans = this.getClipBinding().getSpans();
        List expr = sampleAutomation(clip);
        if (expr != null && !expr.isEmpty()) {
            // Nothing is changed, and no prompt appears, when the clip holds no automation for
            // this target.
            if (this.confirmAction("Flatten Arranger Clip Automation", spans.getUndoTarget())){
                // The clip's range is emptied first so the sampled points replace the old
                // arrangement points instead of mixing with them.
                spans.clearRange(clip.getStart(), clip.getEnd());
                for (CurveNode point : (List<CurveNode>) expr) {
                    spans.insertPoint(point, spans.valueAt(point.getStart(), false));
                }
                // The true argument lets resolveLane return a lane even if the clip had none, so
                // commit has something to act on.
                AutomationItem lane = clip.resolveLane(this.getTrackTarget(), PresetCollection.ABSOLUTE, true);
                lane.getSpans().commit();
                this.fireChanged();
            }
        }
    }

    @Override
    protected void flattenAutomation() {
        TimeSpanElement spans = this.getClipBinding().getSpans();
        if (this.confirmAction("Flatten Arranger Automation", spans.getUndoTarget())) {
            for (OwnerReference reference : (List<OwnerReference>) this.getParentNode().getClips()) {
                // Each clip is flattened inside the one confirmed action.
                this.flattenSource(reference);
            }
        }
    }

    @Override
    protected List sampleAutomation(OwnerReference clip) {
        // Returns the combined arrangement and clip values as points over the clip's span, or an
        // empty list when the clip has no automation or there is no binding.
        List expr = clip.getAutomationFor(this.getTrackTarget(), PresetCollection.ABSOLUTE);
        if (expr.isEmpty()) {
            return Collections.emptyList();
        } else {
            List list = new ArrayList<>();
            AutomationItem lane = clip.resolveLane(this.getTrackTarget(), PresetCollection.ABSOLUTE, true);
            ClipBinding binding = this.getClipBinding();
            if (binding == null) {
                return Collections.emptyList();
            } else {
                TimeSpanElement intSpans = binding.getSpans();
                TimeSpanElement extendSpans = lane.getSpans();
                DeviceType parameter = extendSpans.getParameterType();
                double start = clip.getStart();
                double end = clip.getEnd();
                // Boundary points at the clip edges make sure evaluation at start and end sees
                // arrangement values that hold within the clip.
                intSpans.addBoundary(start, true);
                intSpans.addBoundary(end, false);
                extendSpans.normalize();
                if (!expr.isEmpty()) {
                    List times = new ArrayList();
                    if (intSpans != null && intSpans.size() > 0) {
                        List pointsInRange = intSpans.getPointsInRange(start, end);
                        for (CurveNode node : (List<CurveNode>) pointsInRange) {
                            times.add(node.getStart());
                        }
                    }
                    Collections.sort(times);
                    // A step of 0.0625 caps the spacing of sample times; a gap of 0.2 gets
                    // ceil(0.2/0.0625)=4 samples, 0.05 apart.
                    double step = 0.0625D;
                    // Gaps wider than one step get extra sample times spread evenly across them
                    for (int i = 0, n = times.size(); i < n - 1; ++i) {
                        double from = ((Double) times.get(i)).doubleValue();
                        double to = ((Double) times.get(i + 1)).doubleValue();
                        double gap = to - from;
                        if (gap > step) {
                            double count = Math.ceil(gap / step);
                            double increment = gap / count;

                            // New times go on the end of the list, past the loop bound, so no
                            // pass sees them; the list is not sorted again.
                            for (int k = 1; k < count; ++k) {
                                times.add(from + k * increment);
                            }
                        }
                    }

                    for (Double time : (List<Double>) times) {
                        double expLow = ExpressionTypes.evaluate(expr, time.doubleValue(), parameter, false);
                        double expHigh = ExpressionTypes.evaluate(expr, time.doubleValue(), parameter, true);
                        double clipLow = ExpressionTypes.evaluate(intSpans.getPoints(), time.doubleValue(), parameter, false);
                        double clipHigh = ExpressionTypes.evaluate(intSpans.getPoints(), time.doubleValue(), parameter, true);
                        double value = ExpressionTypes.combine(PresetCollection.ABSOLUTE, expLow, clipLow);
                        list.add(EventUtils.findIndex(list, time.doubleValue(), true), intSpans.createPointAt(time.doubleValue(), value, 0.0D, (PresetCollection) null));
                        // Where either curve jumps at this time, a second point with the high-side
                        // values keeps the step instead of smoothing it.
                        if (expLow != expHigh || clipLow != clipHigh) {
                            double highValue = ExpressionTypes.combine(PresetCollection.ABSOLUTE, expHigh, clipHigh);
                            list.add(EventUtils.findIndex(list, time.doubleValue(), true), intSpans.createPointAt(time.doubleValue(), highValue, 0.0D, (PresetCollection) null));
                        }
                    }

                    double startValue = ExpressionTypes.evaluate(intSpans.getPoints(), start, parameter, false);
                    // The start point goes at index 0 and the end point at the end, bracketing the
                    // samples.
                    list.add(0, intSpans.createPointAt(start, startValue, 0.0D, (PresetCollection) null));
                    double endValue = ExpressionTypes.evaluate(intSpans.getPoints(), end, parameter, true);
                    list.add(intSpans.createPointAt(end, endValue, 0.0D, (PresetCollection) null));
                }
                return list;
            }
        }
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        Track2 track = (Track2) this.findParent(Track2.class);
        if (track != null) {
            assert Asserts.check(this.getTrackTarget().getDescriptor() == track);
            assert Asserts.check(track.getLanes().contains(this));
            // A counterpart has to point back to this lane and be the one the clip map returns for
            // this target; without one, the map must hold no lane for it.
            if (this.counterpart != null) {
                assert Asserts.check(this.counterpart.getTrackTarget().find((ContentNode) this.getTrackTarget()));
                assert Asserts.check(this.counterpart.getReference() == this);
                assert Asserts.check(this.counterpart == track.getClipMap().findLaneFor((ContentNode) this.target));
                assert Asserts.check(this.counterpart.findParent(Track2.class) == track);
            } else {
                assert Asserts.check(track.getClipMap().findLaneFor((ContentNode) this.getTrackTarget()) == null);
            }
        }
    }

    @Override
    protected void moveTo(int offset) {
        ProductDefinition action = new ForwardingOwnerListener(this);
        Track2 track = this.getTrack();
        List laneList = new ArrayList(track.getLanes());
        if (action.confirm(this, "Move Automation Lane")) {
            int newIndex = LaneListUtils.computeIndex(offset, laneList, track.getLanes());
            // Detaching this lane first shifts later indices down by one, so a target below the
            // current place is reduced to match.
            if (track.indexOf((Lane) this) < newIndex) {
                --newIndex;
            }
            track.detachLane(this, false);
            track.insertLane(this, newIndex);
            action.commit();
        }

    }

    private void writeState(MessageWriter writer) {
        Track2 track = this.getTrack();
        if (track == null) {
            writer.writeEmpty();
        } else {
            writer.write(track.getSettings());
            writer.write(this.getState());
        }
    }

    /**
     * True only when the target node is a MidiChannelParameter.
     */
    public boolean isArrangerLane() {
        if ((Object) getTargetNode() instanceof MidiChannelParameter) {
            return true;
        }
        return false;
    }

    /**
     * Static hooks that let other classes call the private writers.
     */
    static void access$1400(AutomationLane lane, MessageWriter writer) {
        lane.writeLanes(writer);
    }

    static void access$1500(AutomationLane lane, MessageWriter writer) {
        lane.writeState(writer);
    }

    /** Where the lane's automation reaches: the place of the parameter it automates. */
    /**
     * The lane's route into its track's lane group: the group's lane node for the lane's locator;
     * null when the group has none.
     */
    public AutomationRoute getRoute() {
        final ExpressionLaneNode node = this.getTrack().getLaneGroup().findLaneNode(this.getLocator());
        return node != null ? new AutomationRoute(this, node) : null;
    }

    public AutomationScope getScope() {
        return new AutomationScope(this);
    }

    /** The lane node of a clip's note expression that this lane is bound to, or null. */
    private BindableLaneNode boundNode;

    public BindableLaneNode getBoundNode() {
        return boundNode;
    }

    public void setBoundNode(final BindableLaneNode node) {
        this.boundNode = node;
    }

    /** The lane's own value mode (field 3005 of its descriptor); null while it has none. */
    PresetCollection presets;

    public PresetCollection getPresets() {
        return this.presets;
    }

    public void setPresets(PresetCollection presets) {
        this.presets = presets;
    }

    /** Sets the value mode as an edit of the lane: its listeners are told. */
    public void applyPresets(PresetCollection presets) {
        this.setPresets(presets);
        this.fireChanged();
    }

    /** The lane's target as the track's automation target (and the value target it modulates). */
    @Override
    public AutomationValueTarget getTarget() {
        final AutomationTarget target = this.getTrackTarget();
        return target instanceof AutomationValueTarget ? (AutomationValueTarget) target : null;
    }

    /**
     * Moves the dragged automation points by the drag from start to position. With a filter (the
     * drop target's range), no point is moved before the filter's start.
     */
    @Override
    public void applyEdit(double start, double position, List notes, TimelineItem item, ItemFilter filter) {
        final double delta = position - start;
        if (delta == 0.0 || notes == null || notes.isEmpty()) {
            return;
        }
        boolean moved = false;
        for (Object note : notes) {
            if (note instanceof CurveNode) {
                final CurveNode point = (CurveNode) note;
                double time = point.getTime() + delta;
                if (filter != null) {
                    time = Math.max(time, filter.getStart());
                }
                point.setTime(time);
                moved = true;
            }
        }
        if (moved) {
            this.fireChanged();
        }
    }

    /**
     * A copy of the lane's arrangement automation, to read or cut spans from without changing the
     * lane: the points the track's timeline keeps for the lane's target, where the track writes
     * its arrangement automation.
     */
    public TimeSpanElement asCopy() {
        final TimeSpanElement copy = ModulatedValue.create(TimeUnitFormat.BEATS);
        final TimelineAutomationLane lane = this.getTrack().getTimeline().findAutomationLane((com.drarovan.flt.document.core.iface.ParameterTarget) this.getTarget());
        if (lane != null && lane.getEnvelope() != null) {
            for (final Object point : lane.getEnvelope().getPointsInRange(0.0, Double.MAX_VALUE)) {
                copy.insertNodeAt(CurveNodes.of(((EnvelopePoint) point).getTime(), ((EnvelopePoint) point).getValue()), copy.eventCount(), null);
            }
        }
        return copy;
    }

    /** The track's arrangement automation of the lane's target: its timeline lane's envelope, or null. */
    public Envelope getArrangementEnvelope() {
        final Track2 track = this.getTrack();
        final TimelineAutomationLane lane = track != null ? track.getTimeline().findAutomationLane((com.drarovan.flt.document.core.iface.ParameterTarget) this.getTarget()) : null;
        return lane != null ? lane.getEnvelope() : null;
    }

    /** The points of the lane's arrangement automation, in time order, as events of the lane. */
    public List getArrangementEvents() {
        final List events = new ArrayList();
        final Envelope envelope = this.getArrangementEnvelope();
        for (final Object point : envelope != null ? envelope.getPointsInRange(-Double.MAX_VALUE, Double.MAX_VALUE) : List.of()) {
            events.add(new ArrangementEvent((EnvelopePoint) point));
        }
        return events;
    }

    /**
     * Moves the points of the events by the time and value (a time stays at 0 or later, a value
     * from 0 to 1) in the lane's arrangement automation, as one step of the undo history.
     */
    public void movePoints(final List<ArrangementEvent> events, final double timeDelta, final double valueDelta) {
        final Track2 track = this.getTrack();
        final Envelope envelope = this.getArrangementEnvelope();
        final InsertArrangementAutomationAction action = new InsertArrangementAutomationAction(track, this.getTarget(), new double[0], new double[0]);
        if (events.isEmpty() || timeDelta == 0.0 && valueDelta == 0.0 || !action.begin(track, "Move Automation Events")) {
            return;
        }
        final List points = envelope.getPointsInRange(-Double.MAX_VALUE, Double.MAX_VALUE);
        envelope.clear();
        for (final Object o : points) {
            final EnvelopePoint point = (EnvelopePoint) o;
            envelope.addPoint(events.stream().noneMatch(event -> event.point == point) ? point
                : envelope.createPoint(Math.max(0.0, point.getTime() + timeDelta), Math.max(0.0, Math.min(1.0, point.getValue() + valueDelta)), 0.0, envelope.getMode()));
        }
        // Clips over the span the points lay and lie in take their automation again, as after an insert.
        track.copyAutomationRange(this.getTarget(), Math.min(((EnvelopePoint) points.get(0)).getTime(), envelope.getStartTime()),
            Math.max(((EnvelopePoint) points.get(points.size() - 1)).getTime(), envelope.getStartTime() + envelope.getDuration()));
        action.commit();
        this.fireChanged();
    }

    /** A point of the lane's arrangement automation as an event of the lane, which a drag moves. */
    public final class ArrangementEvent implements AutomationEvent, ValueEvent, com.drarovan.ramona.core.Context2 {
        private final EnvelopePoint point;

        ArrangementEvent(final EnvelopePoint point) {
            this.point = point;
        }

        @Override
        public Object getLane() {
            return AutomationLane.this;
        }

        @Override
        public double getTime() {
            return point.getTime();
        }

        @Override
        public double getRangeValue() {
            return point.getValue();
        }

        @Override
        public Object getValue() {
            return point.getValue();
        }

        @Override
        public double getNormalizedValue() {
            return point.getValue();
        }

        /** The envelope runs straight from one point to the next. */
        @Override
        public double getCurvature() {
            return 0.0;
        }
    }

    /**
     * The value of the lane's automation at the time: its arrangement automation's, or the value of
     * its target itself while the lane has no points.
     */
    public double valueAt(final double time) {
        final Envelope envelope = this.getArrangementEnvelope();
        if (envelope != null && envelope.getPointCount() > 0) {
            return envelope.valueAt(time, false);
        }
        return this.getTargetNode() != null ? this.getTargetNode().getValue() : 0.0;
    }

    /** The value mode the lane's automation is kept in: its own one, else its settings' default. */
    public PresetCollection getCollection() {
        return this.presets != null ? this.presets : this.getValueMode();
    }

    /**
     * The lane's value mode as a property (field 3005): reading gives the mode in force
     * (getCollection), setting it sets the lane's own mode as an edit (applyPresets).
     */
    public Property<AutomationLane, PresetCollection> getModeProperty() {
        return new Property<AutomationLane, PresetCollection>() {
            @Override
            public int getId() {
                return 3005;
            }

            @Override
            public PresetCollection getValue() {
                return getCollection();
            }

            @Override
            public void setValue(PresetCollection value) {
                applyPresets(value);
            }
        };
    }

    /** The lane as the envelope of its automation: asCopy gives a copy of its points to work on. */
    public AutomationLane getEnvelope() {
        return this;
    }

    /** The value settings of the lane's target in the lane's own value mode, or null without one. */
    public PresetSlot getPresetSlot() {
        final Locator locator = this.getLocator();
        return locator != null ? locator.getSlotFor(this.getCollection()) : null;
    }

    /**
     * Writes what the move-lane edit (ForwardingOwnerListener) touches: the lane's track settings
     * and state, as the second static hook does.
     */
    static void handleOwnerEvent(AutomationLane lane, MessageWriter writer) {
        access$1500(lane, writer);
    }

    /**
     * Stops the live recording of the lane's parameter, when a recorder is recording it: every
     * nested recording of it ends.
     */
    public void stopRecording() {
        final AutomationValueTarget target = this.getTarget();
        final Parameter parameter = (target != null) ? target.getParameter() : null;
        if (!(parameter instanceof com.drarovan.ramona.core.RamonaValue)) {
            return;
        }
        final com.drarovan.ramona.core.AutomationRecorder recorder =
            com.drarovan.ramona.core.AutomationRecorder.forParameter(parameter);
        while (recorder != null && com.drarovan.ramona.core.AutomationRecorder.forParameter(parameter) == recorder) {
            recorder.endRecording((com.drarovan.ramona.core.RamonaValue) parameter);
        }
    }

    /** Ends an automation override of the lane's parameter, so it follows its automation again. */
    public void resetOverride() {
        final AutomationValueTarget target = this.getTarget();
        final Parameter parameter = (target != null) ? target.getParameter() : null;
        if (parameter instanceof ParameterModel && ((ParameterModel) parameter).isAutomationOverridden()) {
            ((ParameterModel) parameter).abortAutomationOverride();
        }
    }

    /**
     * Brings the lane into view: its track shows automation, focused on the lane's target (as a
     * touched parameter is shown).
     */
    public void reveal() {
        final Track2 track = this.getTrack();
        final AutomationValueTarget target = this.getTarget();
        if (track != null && target != null) {
            track.getFocusedDisplayState().showTarget(target);
        }
    }

    /**
     * The lane as the span of its arrangement automation (as getEnvelope): asCopy gives a copy of
     * its points to read from.
     */
    public AutomationLane getSpan() {
        return this;
    }

    /** The point being inserted as {time, value, curve}, or null while none is. */
    private double[] pendingInsert;
    /** The {time, value, curve} deltas the inserted point is previewed moved by. */
    private double[] pendingDelta;

    /** The lane's arrangement automation points (D22: getAutomationPoints). */
    @Override
    public List getPoints() {
        return this.getAutomationPoints();
    }

    /** The index at which a point inserted at the time goes among the lane's events. */
    @Override
    public int indexAtTime(double time) {
        return EventUtils.findIndex(this.getEvents(), time, true);
    }

    /** The position nearest the target inside the lane's range (the whole timeline while the range is empty). */
    @Override
    public double adjustPosition(double target, boolean allowOverlap) {
        if (this.getRangeEnd() <= this.getRangeStart()) {
            return Math.max(0.0, target);
        }
        return Math.max(this.getRangeStart(), Math.min(target, this.getRangeEnd()));
    }

    /** Lane events are kept in timeline positions, so a position maps to itself. */
    @Override
    public double positionAt(double position, boolean displayPosition) {
        return position;
    }

    /** The position of a value computed in the lane: positionAt, under the name the insert path uses. */
    public double positionOf(double value, boolean displayPosition) {
        return positionAt(value, displayPosition);
    }

    /** Moves the lane's range to start at the (adjusted) position, keeping its length. */
    @Override
    public double setPosition(double position, boolean displayPosition) {
        final double length = this.getRangeEnd() - this.getRangeStart();
        final double start = Math.max(0.0, position);
        this.adjustRange(start, start + Math.max(0.0, length));
        this.fireChanged();
        return this.getRangeStart();
    }

    /** The timeline the lane sits in (its nearest ancestor of that type), or null. */
    @Override
    public TimelineContext getTimeline() {
        return this.findParent(TimelineContext.class);
    }

    /** The grid the lane's times snap to: that of the clip or track the lane sits in, or null outside one. */
    public TimeGrid getGrid() {
        final TargetClip owner = this.findParent(TargetClip.class);
        return owner != null ? owner.getTimeGrid() : null;
    }

    @Override
    public NoteClipModel getClipModel() {
        return this.findParent(NoteClipModel.class);
    }

    @Override
    public ValueType getValueType() {
        return this.findParent(ValueType.class);
    }

    @Override
    public TimelineItem getReferenceItem() {
        return this.findParent(TimelineItem.class);
    }

    @Override
    public ItemFilter getActiveAutomationItem() {
        return this.findParent(ItemFilter.class);
    }

    @Override
    public ItemFilter getDefaultAutomationItem() {
        return this.getActiveAutomationItem();
    }

    /** The lane's events come from its arrangement binding. */
    @Override
    public Object getSource() {
        return this.getClipBinding();
    }

    /** The value of the lane's arrangement automation at the timeline start, or null without a binding. */
    @Override
    public Object getDefault() {
        final ClipBinding binding = this.getClipBinding();
        if (binding == null) {
            return null;
        }
        final Object value = binding.getSpans().valueAt(0.0D, false);
        return value;
    }

    /** The lane's point starting at the time, or null. */
    @Override
    public Object getCurveAt(double value) {
        return this.itemStartingAt(value);
    }

    /** The lane itself when it is of the type, else its nearest ancestor of the type. */
    @Override
    public <T> T getAdapter(Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : this.findParent(type);
    }

    @Override
    public <T> T getExtension(Class<T> type) {
        return this.getAdapter(type);
    }

    @Override
    public <T> T findOfClass(Class<T> type) {
        return this.findParent(type);
    }

    /**
     * Starts inserting a point (time, value, curve) into the lane's arrangement automation, as the
     * pencil does: the point is shown until commitInsert writes it, moved by the deltas the drag
     * previews, or rollbackInsert drops it.
     */
    @Override
    public ValueEvent insertEvent(final double time, final double value, final double curve, final EventEditor editor) {
        final double[] point = {time, value, curve};
        this.pendingInsert = point;
        this.pendingDelta = new double[3];
        this.fireChanged();
        return new ValueEvent() {
            @Override
            public double getTime() {
                return point[0] + pendingDelta[0];
            }

            @Override
            public Object getValue() {
                return getNormalizedValue();
            }

            @Override
            public double getNormalizedValue() {
                return point[1] + pendingDelta[1];
            }
        };
    }

    /** Shows the inserted point moved by the deltas; the automation stays as it is until commitInsert. */
    @Override
    public void previewInsert(double timeDelta, double valueDelta, double curveDelta) {
        if (this.pendingInsert != null) {
            this.pendingDelta = new double[] {timeDelta, valueDelta, curveDelta};
            this.fireChanged();
        }
    }

    /**
     * Writes the inserted point, moved by the previewed deltas, into the track's arrangement
     * automation of the lane's target (one step of the undo history), and ends the insert.
     */
    @Override
    public void commitInsert() {
        final double[] insert = this.pendingInsert;
        this.pendingInsert = null;
        if (insert != null) {
            final Track2 track = this.getTrack();
            track.insertAutomationPoint(this.getTarget(), Math.max(0.0, insert[0] + this.pendingDelta[0]),
                Math.max(0.0, Math.min(1.0, insert[1] + this.pendingDelta[1])), insert[2] + this.pendingDelta[2], this);
            this.fireChanged();
        }
    }

    /** The lane its own points are written into, as the context of the writing. */
    @Override
    public AutomationLaneBase getLane() {
        return this;
    }

    /** No editor collects the points the lane writes itself. */
    @Override
    public RenderSink getWriteMode() {
        return null;
    }

    /** Drops the inserted point; the automation was never changed. */
    @Override
    public void rollbackInsert() {
        if (this.pendingInsert != null) {
            this.pendingInsert = null;
            this.fireChanged();
        }
    }

    /** The lane as its own value, as every ValueSource answers by default. */
    @Override
    public Object getValue() {
        return this;
    }

    /** The listeners told of each change of the lane. */
    private final List<EventListener> listeners = new ArrayList<>();

    @Override
    public void addListener(EventListener listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        this.listeners.remove(listener);
    }

    /** Tells the owner, then the lane's own listeners, that the lane changed. */
    @Override
    protected void fireChanged() {
        super.fireChanged();
        // Null while a superclass constructor is still running.
        if (this.listeners == null) {
            return;
        }
        for (EventListener listener : new ArrayList<>(this.listeners)) {
            listener.eventOccurred(this);
        }
    }
}
