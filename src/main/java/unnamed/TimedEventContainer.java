package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Transaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of containers of timed events kept in ascending time order: adding, removing and finding
 * events by index and time, editing them under one undo step, and dragging a set of them by an
 * offset.
 */
public abstract class TimedEventContainer extends BaseObject {
    /** The offset the dragged events are moved by. */
    protected double dragOffset;

    private final List events = new ArrayList();
    private final List draggedEvents = new ArrayList();
    private final List<Transaction> edits = new ArrayList<>();
    private TimeUnitFormat format;

    protected TimedEventContainer() {
    }

    /** Sets the time format of the container and finishes its creation. */
    protected void initialize(final TimeUnitFormat format) {
        this.format = format;
        finishCreation();
    }

    /** Hook run once the container is initialized. */
    protected void onInitialize() {
    }

    public TimeUnitFormat getFormat() {
        return this.format;
    }

    /** A copy of the events, in time order. */
    public List getEvents() {
        return new ArrayList(this.events);
    }

    public int eventCount() {
        return this.events.size();
    }

    public CurveNode eventAt(final int index) {
        return (CurveNode) this.events.get(index);
    }

    /** The event at exactly the time, or null. */
    public CurveNode eventAtTime(final double time) {
        for (final Object event : this.events) {
            if (((CurveNode) event).getTime() == time) {
                return (CurveNode) event;
            }
        }
        return null;
    }

    /** The events from start up to, not including, end. */
    public List eventsBetween(final double start, final double end) {
        return EventUtils.collectBetween(getEvents(), start, end);
    }

    /**
     * Where an event at the time goes: before the events at the same time, or after them when
     * after is set.
     */
    public int indexFor(final double time, final boolean after) {
        int low = 0;
        int high = this.events.size();
        while (low < high) {
            final int mid = (low + high) >>> 1;
            final double t = ((CurveNode) this.events.get(mid)).getTime();
            if (t < time || (after && t == time)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** Adds the event at the index; timed events go through insertEventAt. */
    public void addEvent(final Object event, final int index) {
        if (event instanceof TimedEvent) {
            insertEventAt((TimedEvent) event, index);
        } else {
            insertAt(event, index);
        }
    }

    public void insertEventAt(final TimedEvent event, final int index) {
        insertAt(event, index);
    }

    private void insertAt(final Object event, final int index) {
        this.events.add(Math.max(0, Math.min(index, this.events.size())), event);
        if (event instanceof Group) {
            ((Group) event).attach("events", this);
        }
        onEventsChanged();
    }

    /** Inserts a new event made from the time, value and slope, at the index or (for -1) by its time. */
    public void insertEvent(final double time, final double value, final double slope, final int index,
        final RenderSink sink) {
        final Object node = createEventNode(time, value, slope, null);
        addEvent(node, index < 0 ? indexFor(time, true) : index);
    }

    public abstract EventNode createEventNode(double time, double value, double slope, PresetCollection parentCollection);

    public void removeEvent(final TimedEvent event, final boolean notify) {
        final int index = this.events.indexOf(event);
        if (index >= 0) {
            removeEventAt(event, index, notify);
        }
    }

    public void removeEventAt(final TimedEvent event, final int index, final boolean notify) {
        this.events.remove(index);
        if (event.getParent() == this) {
            event.attach(null, null);
        }
        if (notify) {
            onEventsChanged();
        }
    }

    /** Hook run after the events changed. */
    protected void onEventsChanged() {
    }

    /** Opens an undo step of the container under the label; steps nest. */
    protected void beginEdit(final String label) {
        final Transaction t = new Transaction();
        t.begin(this, label);
        this.edits.add(t);
    }

    protected void finishEdit() {
        if (!this.edits.isEmpty()) {
            this.edits.remove(this.edits.size() - 1).commit();
        }
    }

    /** What the container's undo steps are recorded for: its project. */
    public Object getHost() {
        return getProject();
    }

    public OwnerReference getOwnerReference() {
        return findAncestor(OwnerReference.class);
    }

    public ClipElement getClipElement() {
        return findAncestor(ClipElement.class);
    }

    /** Remembers the events a drag moves. */
    protected void prepareDrag(final List events) {
        this.draggedEvents.clear();
        this.draggedEvents.addAll(events);
    }

    public List getDraggedEvents() {
        return new ArrayList(this.draggedEvents);
    }

    protected void setDragOffset(final double offset) {
        updateDragOffset(offset);
    }

    protected void updateDragOffset(final double offset) {
        this.dragOffset = offset;
    }

    protected void endDrag(final Collection events) {
        this.draggedEvents.removeAll(events);
    }

    public abstract Expr getValueExpression();

    public abstract void offsetTime(double toTimeOffset);

    protected abstract void replaceEvents(double[] time, double[] value, double[] slope, RenderSink renderObject);

    protected abstract void updateEvents(double[] time, double[] newTime, double[] value);

    public abstract PresetSlot getValueSettings();

    public abstract double valueAt(double time, boolean firstPoint);

    protected abstract void insertTime(double start, double end, boolean flag, InsertTimeContext context);

    protected abstract void onCopyRange(double start, double end);

    public abstract void flattenRange(double startTime, double endTime, LaneFilter filter, TempoMap tempoMap);

    public abstract void splitAt(double time, double endTime, RenderSink sink, OwnerReference owner, ClipElement clip);

    protected abstract void simplify(double start, double end);

    protected abstract void simplifyWithTolerance(double start, double end, double tolerance);

    @Override
    public abstract boolean isReadOnly();

    public abstract boolean isContinuous();

    public abstract boolean isLooped();

    public abstract void dragEvents(List events, double offset);
}
