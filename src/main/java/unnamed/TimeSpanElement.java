/*
 * Abstract timed element whose points can be copied out into new elements. Each public span method
 * creates an empty element in beats through the locator's factory. If this element has points, it
 * streams them through a PathStrokeBuilder into a SpanBuilder and TimeSpanTracker pair and then
 * finishes that builder. The protected createSpan walks consecutive point pairs clipped to a time
 * range, and createSpanWithOffset cuts a looped range into pieces it feeds to that walk. The wrap
 * methods pair the copy with a RangeValue. The remaining methods handle target acceptance, value
 * floors, point edits through the project's pending command, and neighbour-based range updates.
 */
package unnamed;

import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.Gig;

import java.util.List;

public abstract class TimeSpanElement extends TimedElementBase
{
    protected TimeSpanElement()
    {
        super();
    }

    protected final void applyLayout(final TimeUnitFormat timeUnit)
    {
        super.setTimeUnit(timeUnit);
        refreshLayout();
    }

    public abstract TimeSpanElement copy();

    @Override
    public DocumentNode attachChild(final CurveNode node, final OwnerReference owner, final ClipElement clip,
        final boolean append)
    {
        // With an owner, the node is attached to it as a PaintTarget at index 0 and the result is
        // returned; without one, the node comes back unattached.
        if (owner != null) {
            return node.attach((PaintTarget) owner, 0, append);
        }
        return node;
    }

    /**
     * The arguments map onto the stream as follows: start to target is the source range, end1 is
     * its length and end2 is the output offset. An element with no points returns the new element
     * empty. finish is called only after streaming returns.
     */
    public TimeSpanElement createSpan(final double start, final double target, final double end1,
        final double end2,
        final ElementFactory simulationConfig,
        final Locator locator, final PositionMode strategy)
    {
        assert Asserts.check(target >= start);
        assert Asserts.check(end1 >= 0.0);
        assert Asserts.check(simulationConfig != null);
        assert Asserts.check(locator != null);

        final TimeSpanElement newElement =
            locator.getFactory().createElement(strategy, TimeUnitFormat.BEATS);

        if (getCount() > 0) {
            final ItemSelector next = SpanBuilder.create(simulationConfig,
                new TimeSpanTracker(newElement, locator.withPositionMode(strategy), -1.0, false));
            createSpan(start, target, end1, end2, simulationConfig, new PathStrokeBuilder(next));
            next.finish();
        }
        return newElement;
    }

    /**
     * The length is derived from the range: start 4, end1 12 and end2 0 copy [4, 12) with length 8
     * into positions 0 to 8.
     */
    public final TimeSpanElement createSpanFromLength(final double start, final double end1,
        final double end2, final ElementFactory simulationConfig, final Locator locator,
        final PositionMode strategy)
    {
        return createSpan(start, end1, end1 - start, end2, simulationConfig, locator, strategy);
    }

    /**
     * Same flow as createSpan, but feeds the looped stream: target is the end, end1 the output
     * offset, end2 the loop start and end3 the loop length.
     */
    public TimeSpanElement createSpanWithOffset(final double start, final double target, final double end1,
        final double end2, final double end3,
        final ElementFactory simulationConfig,
        final Locator locator, final PositionMode strategy)
    {
        assert Asserts.check(simulationConfig != null);
        assert Asserts.check(locator != null);

        final TimeSpanElement newElement =
            locator.getFactory().createElement(strategy, TimeUnitFormat.BEATS);

        if (getCount() > 0) {
            final ItemSelector next = SpanBuilder.create(simulationConfig,
                new TimeSpanTracker(newElement, locator.withPositionMode(strategy), -1.0, false));
            createSpanWithOffset(start, target, end1, end2, end3, simulationConfig,
                new PathStrokeBuilder(next));
            next.finish();
        }
        return newElement;
    }

    /**
     * Copies [target, end1) with length end2 to position 0 of a new element, and pairs it with
     * start and end2 in the RangeValue.
     */
    public RangeValue wrapSpan(final double start, final double target, final double end1,
        final double end2, final ElementFactory simulationConfig,
        final Locator locator, final PositionMode strategyHint)
    {
        assert Asserts.check(simulationConfig != null);
        assert Asserts.check(locator != null);

        return RangeValue.create(start, end2,
            createSpan(target, end1, end2, 0.0, simulationConfig, locator, strategyHint));
    }

    /**
     * Example: wrapSpanFromLength(16, 4, 12) calls wrapSpan(16, 4, 12, 8), which copies [4, 12) to
     * positions 0 to 8 and returns RangeValue.create(16, 8, element).
     */
    public final RangeValue wrapSpanFromLength(final double start, final double end1, final double end2,
        final ElementFactory simulationConfig,
        final Locator locator, final PositionMode strategy)
    {
        return wrapSpan(start, end1, end2, end2 - end1, simulationConfig, locator,
            strategy);
    }

    /**
     * Copies [target, end1) to position 0, looping over [end2, end2 + end3). Unlike wrapSpan, the
     * RangeValue pairs start with end1.
     */
    public RangeValue wrapSpanWithOffset(final double start, final double target, final double end1,
        final double end2, final double end3, final ElementFactory simulationConfig,
        final Locator locator, final PositionMode strategyHint)
    {
        assert Asserts.check(simulationConfig != null);
        assert Asserts.check(locator != null);
        assert Asserts.check(strategyHint != null);

        final TimeSpanElement spanElement = createSpanWithOffset(target, end1, 0.0, end2, end3,
            simulationConfig, locator, strategyHint);
        return RangeValue.create(start, end1, spanElement);
    }

    /** The same, with the paste mode of an automation clipboard entry as the placement (D17). */
    public RangeValue wrapSpanWithOffset(final double start, final double target, final double end1,
        final double end2, final double end3, final ElementFactory simulationConfig,
        final Locator locator, final PresetCollection mode)
    {
        return wrapSpanWithOffset(start, target, end1, end2, end3, simulationConfig, locator,
            PositionMode.of(mode));
    }

    /**
     * Copies the given range of target into this span.
     */
    public void copyInto(final TimeSpanElement target, final double start2, final double end,
        final double end2, final Locator locator)
    {
        // Target's points in [start2, end) are streamed into this element, placed from end2 on;
        // the tracker is finished once streaming returns.
        final TimeSpanTracker tracker = new TimeSpanTracker(this, locator, false);
        target.createSpan(start2, end, end2, locator.getFactory(),
            new PathStrokeBuilder(tracker));
        tracker.finish();
    }

    /**
     * Streams the points between start and end into the visitor as one path: a point time t is
     * placed at offset + (t - start), so the path runs from offset to offset + length.
     */
    protected void createSpan(final double start, final double end, final double length,
        final double offset, final ElementFactory simulationConfig, final PathVisitor visitor)
    {
        final int count = getCount();
        // With no points there is no startLine or endLine call, so the visitor receives no line at
        // all.
        if (count == 0) {
            return;
        }
        // The line opens at the first point at or before start (the value there), else the first.
        int first = 0;
        // Example: points at 0, 4 and 8 with start 5 give first = 1 (time 4); if every point lies
        // after start, first stays 0.
        while (first + 1 < count && eventAt(first + 1).getTime() <= start) {
            first++;
        }
        visitor.startLine(eventAt(first), offset, offset);
        CurveNode last = eventAt(first);
        // Each consecutive pair is a segment. Pairs ending at or before start are skipped, and the
        // walk stops at the first pair starting at or after end. The rest are clipped to [start,
        // end] and placed at offset + segmentStart - start.
        for (int i = first; i + 1 < count; i++) {
            final CurveNode a = eventAt(i);
            final CurveNode b = eventAt(i + 1);
            if (a.getTime() >= end) {
                break;
            }
            if (b.getTime() <= start) {
                continue;
            }
            final double segmentStart = Math.max(start, a.getTime());
            final double segmentEnd = Math.min(end, b.getTime());
            visitor.addSegment(a, b, segmentStart, segmentEnd, offset + segmentStart - start);
            // Trace: points 0, 4 and 8 with start 5, end 7, offset 10 and length 2 give one
            // segment, 4 to 8, clipped to 5 to 7 at position 10. Point 8 lies past end, so last is
            // the point at 4 and the line ends at 12.
            last = b.getTime() <= end ? b : a;
        }
        // With a single point the loop never runs, so the line starts and ends on that same point.
        visitor.endLine(last, offset + length, offset + length);
    }

    /**
     * Streams the points between start and end into the visitor as content that loops: the
     * points of [loopStart, loopStart + loopLength) repeat, and the output is placed from offset
     * on (a launcher clip's content repeated over the clip). With no loop length the points are
     * streamed as they are.
     */
    protected void createSpanWithOffset(final double start, final double end, final double offset,
        final double loopStart, final double loopLength, final ElementFactory simulationConfig,
        final PathVisitor visitor)
    {
        // A zero or negative loop length turns looping off.
        if (loopLength <= 0.0) {
            createSpan(start, end, end - start, offset, simulationConfig, visitor);
            return;
        }
        double time = start;
        while (time < end) {
            // Java's % keeps the dividend's sign, so a time before loopStart gives a negative
            // phase, which is shifted into [0, loopLength): time -1 with loopStart 0 and
            // loopLength 4 gives -1, then 3.
            double phase = (time - loopStart) % loopLength;
            if (phase < 0.0) {
                phase += loopLength;
            }
            final double sourceStart = loopStart + phase;
            // Each piece runs to the loop end or to end, whichever is nearer. Trace with loopStart
            // 0, loopLength 4, start 2, end 9 and offset 0: [2, 4) at 0, [0, 4) at 2, [0, 1) at 6.
            // Each piece becomes its own line in the visitor.
            final double pieceLength = Math.min(end - time, loopLength - phase);
            // Stops if rounding leaves no length to advance by, so the loop cannot spin without
            // moving time forward.
            if (pieceLength <= 0.0) {
                break;
            }
            createSpan(sourceStart, sourceStart + pieceLength, pieceLength, offset + (time - start),
                simulationConfig, visitor);
            time += pieceLength;
        }
    }

    /**
     * Streams the points between start and end into the visitor, placed from offset on.
     */
    protected void createSpan(final double start, final double end, final double offset,
        final ElementFactory simulationConfig, final PathVisitor visitor)
    {
        createSpan(start, end, end - start, offset, simulationConfig, visitor);
    }

    @Override
    protected boolean acceptsTarget(final EventProperty y, final Gig target)
    {
        assert Asserts.check(y != null);
        assert Asserts.check(target.hasAncestor(Project.class));

        // With no target, every Gig is rejected. A target not on the host accepts a Gig outside
        // any HostContext only when its mode is not ABSOLUTE; every other case is accepted.
        final DeviceTarget timeTarget = getTarget();
        if (timeTarget == null) {
            return false;
        }
        if (!timeTarget.getHost() && target.findAncestor(HostContext.class) == null
            && !(target instanceof HostContext))
        {
            return !timeTarget.getMode().equals(PositionMode.ABSOLUTE);
        }
        return true;
    }

    @Override
    public double getMinValue()
    {
        final DeviceTarget timeTarget = getTarget();
        // Values may reach -Double.MAX_VALUE only for a target not on the host; with no target, or
        // a host target, the floor is 0.
        if (timeTarget != null && !timeTarget.getHost()) {
            return -Double.MAX_VALUE;
        }
        return 0.0;
    }

    @Override
    public void removeSpan(final RangeValue measure, final ElementFactory simulationConfig, final double someDouble)
    {
        super.removeSpan(measure, simulationConfig, someDouble);
    }

    @Override
    public void addPoint(final double time, final double value, final double someDouble2,
        final int index, final RenderSink sink)
    {
        final CurveNode point = createPoint(time, value, 0.0, (PositionMode) null);
        // Index -1 asks for the position found by time through findIndex; any other index is used
        // as given.
        if (index == -1) {
            addPoint(point, findIndex(time, false), sink);
        } else {
            addPoint(point, index, sink);
        }
    }

    @Override
    public void updatePoint(final double time, final double value, final double someDouble2,
        final int index)
    {
        // Edits are merged into the project's pending command. A PointEditCommand for this element
        // is updated in place; one for another element is cleared and replaced by a new one for
        // this element. A pending command of any other type is kept, and no new command is
        // created.
        final Project prj = getProject();
        final CommandHolder rh = prj.getPendingCommand();
        if (rh instanceof PointEditCommand) {
            final PointEditCommand op = (PointEditCommand) rh;
            if (op.getEnvelope() == this) {
                op.update(time, value);
            } else {
                prj.clearPendingCommand();
            }
        }
        if (prj.getPendingCommand() == null) {
            prj.setPendingCommand(createPoint(time, value));
        }
    }

    @Override
    protected PointEditCommand createPoint(final double time, final double defaultValue)
    {
        return new PointEditCommand(time, defaultValue, this);
    }

    @Override
    public void onBoundsChanged(final TimedEvent span)
    {
        super.onBoundsChanged(span);

        final DeviceTarget timeTarget = getTarget();
        if (timeTarget != null) {
            // Start and end both default to the span's own position, so the first point's range
            // starts at itself and the last point's range ends at itself. Example: points at 0, 4
            // and 8 with the span at index 1 give the range 0 to 8.
            double curStart = span.getPosition();
            double curEnd = span.getPosition();
            int startIdx = indexOf((NoteItem) span);
            if (startIdx > 0) {
                curStart = getPointAt(startIdx - 1).getPosition();
            }
            final int count = getCount();
            // The end bound uses the next neighbor.
            if (startIdx < count - 1) {
                curEnd = getPointAt(startIdx + 1).getPosition();
            }
            timeTarget.setRange(curStart, curEnd);
        }
    }

    public Locator getRange()
    {
        // Requires a target; getTarget() can return null, and this line would then throw
        // NullPointerException.
        return getTarget().getLocator();
    }

    @Override
    protected List collectItems(final TrackHeaderSource intersection, final OwnerReference owner)
    {
        final DeviceTarget target = getTarget();
        // A parameter target narrows collection to the owner and that target's parameter; any
        // other target collects all items.
        if (target instanceof ParameterTarget) {
            return intersection.collectFor((TimelineItem) owner,
                ((ParameterTarget) target).getParameter());
        }
        return intersection.collectAll();
    }

    @Override
    public void onDetach()
    {
        // nothing to do
    }

    @Override
    public AutomationEnvelope asCopy()
    {
        // Delegates to the subclass's copy, so the result keeps its concrete type.
        return copy();
    }

    @Override
    public void removeSpan(final RangeValue measure)
    {
        assert Asserts.check(false, "this method is subject of being removed");
    }

    /** The same, with the paste mode of an automation lane as the placement (D17). */
    public final TimeSpanElement createSpanFromLength(final double start, final double end1,
        final double end2, final ElementFactory simulationConfig, final Locator locator,
        final PresetCollection mode)
    {
        return createSpanFromLength(start, end1, end2, simulationConfig, locator, PositionMode.of(mode));
    }

    /**
     * Sets the playback offset of the element's timing (NoteContainerBase: -Double.MAX_VALUE
     * marks that no offset is set).
     */
    public void setOffset(final double offset)
    {
        this.offset = offset;
    }

    private double offset = -Double.MAX_VALUE;
}
