package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/**
 * A lane of a clip or track: the elements it holds in time order (and, for looped clips, the
 * elements that wrap forward or backward over the loop), the slot, channel and index it stands at
 * in its container, the range it covers, and the lanes that refer to it. Lanes of kinds that draw
 * or automate something override the view and target accessors.
 */
public abstract class Lane extends EnduringTimelineNode implements EditableRange, IndexedLane, NoteRow, LaneTarget, NoteTemplate {
    private final List elements = new ArrayList();
    private final List forwardElements = new ArrayList();
    private final List backwardElements = new ArrayList();
    private final List references = new ArrayList();
    private int channel;
    private int slot;
    private int index;
    private int key;
    private double rangeStart;
    private double rangeEnd;
    private int topOffset;
    private int bottomOffset;
    private int leftOffset;
    private int rightOffset;
    private boolean enabled = true;
    private int changeCount;
    private ClipEditorBase clipEditor;
    private LaneParams settings;
    private TimelineWidget2 context;
    private LaneModel laneModel;

    protected Lane() {
    }

    private static double timeOf(final Object element) {
        if (element instanceof InstrumentNote) {
            return ((InstrumentNote) element).getStartTime();
        }
        if (element instanceof ClipElement) {
            return ((ClipElement) element).getTime();
        }
        return element instanceof TimedEvent ? ((TimedEvent) element).getTime() : 0.0;
    }

    private static double endOf(final Object element) {
        if (element instanceof InstrumentNote) {
            return ((InstrumentNote) element).getEndTime();
        }
        if (element instanceof ClipElement) {
            return ((ClipElement) element).getEnd();
        }
        return element instanceof TimedEvent ? ((TimedEvent) element).getTime() + ((TimedEvent) element).getDuration() : 0.0;
    }

    // Where the lane stands

    public int getChannel() {
        return this.channel;
    }

    protected void setChannel(final int channel) {
        this.channel = channel;
    }

    public int getSlot() {
        return this.slot;
    }

    protected void setSlot(final int slot) {
        this.slot = slot;
    }

    public int getIndex() {
        return this.index;
    }

    protected void setIndex(final int index) {
        this.index = index;
    }

    public int getLaneIndex() {
        return this.index;
    }

    /** The index of the lane among the lanes of its slot. */
    public int getPrimaryIndex() {
        return this.index;
    }

    /** The slot of the lane. */
    public int getSecondaryIndex() {
        return this.slot;
    }

    /** The position of the lane among the slots of its container. */
    public int getPosition() {
        return this.slot;
    }

    public int getKey() {
        return this.key;
    }

    protected void setKey(final int key) {
        this.key = key;
    }

    public int getPitch() {
        return this.key;
    }

    public int getTopOffset() {
        return this.topOffset;
    }

    public int getBottomOffset() {
        return this.bottomOffset;
    }

    public int getLeftOffset() {
        return this.leftOffset;
    }

    public int getRightOffset() {
        return this.rightOffset;
    }

    /** Moves the lane's edges; a lane with all offsets at zero lies where its container puts it. */
    public void setOffsets(final int top, final int bottom, final int left, final int right) {
        this.topOffset = top;
        this.bottomOffset = bottom;
        this.leftOffset = left;
        this.rightOffset = right;
    }

    /** The kind of track the lane belongs to. */
    public LaneModel getLaneModel() {
        return this.laneModel;
    }

    protected void setLaneModel(final LaneModel laneModel) {
        this.laneModel = laneModel;
    }

    public Track2 getTrack() {
        return findAncestor(Track2.class);
    }

    public AbstractLaneContainer getOwner() {
        return findAncestor(AbstractLaneContainer.class);
    }

    public AbstractLaneContainer getContainer() {
        return getOwner();
    }

    /** The tempo map of the clip or track the lane is in, or null. */
    public TempoMap getTempoMap() {
        final WarpHolder holder = findAncestor(WarpHolder.class);
        return holder != null ? holder.getTempoMap() : null;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public ClipEditorBase getClipEditor() {
        return this.clipEditor;
    }

    public void setClipEditor(final ClipEditorBase editor) {
        this.clipEditor = editor;
    }

    public LaneParams getLaneParams() {
        return this.settings;
    }

    public void applySettings(final LaneParams settings) {
        this.settings = settings;
        markChanged();
    }

    /** The timeline the lane is shown in, or null. */
    public TimelineWidget2 getContext() {
        return this.context;
    }

    public void setContext(final TimelineWidget2 context) {
        this.context = context;
    }

    // The range

    public double getRangeStart() {
        return this.rangeStart;
    }

    public double getRangeEnd() {
        return this.rangeEnd;
    }

    public EditableRange getEditableRange() {
        return this;
    }

    /** Sets the range; the ends may come in either order. */
    public void setBounds(final double a, final double b) {
        adjustRange(Math.min(a, b), Math.max(a, b));
    }

    public void adjustRange(final double start, final double end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        markChanged();
    }

    /** Widens the range to take in start to end. */
    public void extendRange(final double start, final double end) {
        adjustRange(Math.min(this.rangeStart, start), Math.max(this.rangeEnd, end));
    }

    public void updateRange(final double start, final double end) {
        adjustRange(start, end);
    }

    /** Makes the range reach at least to end, for the element of the id. */
    public void ensureEnd(final Object id, final double end) {
        if (end > this.rangeEnd) {
            adjustRange(this.rangeStart, end);
        }
    }

    /** Sets the range, within the editable range when it is another lane. */
    public void resize(final double start, final double end, final Defaults defaults, final EditableRange editable) {
        if (editable instanceof Lane && editable != this) {
            final Lane limit = (Lane) editable;
            adjustRange(Math.max(start, limit.rangeStart), Math.min(end, limit.rangeEnd));
        } else {
            adjustRange(start, end);
        }
    }

    // The elements

    public int size() {
        return this.elements.size();
    }

    public boolean isEmpty() {
        return this.elements.isEmpty();
    }

    public boolean hasPoints() {
        return !this.elements.isEmpty();
    }

    public Object get(final int i) {
        return this.elements.get(i);
    }

    public ClipElement getElement(final int i) {
        return (ClipElement) this.elements.get(i);
    }

    public int indexOf(final Object element) {
        return this.elements.indexOf(element);
    }

    /** The elements, in time order. */
    public List getElements() {
        return new ArrayList(this.elements);
    }

    /** The list of the elements itself, for a lane that puts its events in it (ClipContainerBase). */
    protected List getElementList() {
        return this.elements;
    }

    public List getClipElements() {
        return getElements();
    }

    public List getEvents() {
        return getElements();
    }

    public List getItems() {
        return getElements();
    }

    public List getAllItems() {
        final List all = getElements();
        all.addAll(this.forwardElements);
        all.addAll(this.backwardElements);
        return all;
    }

    public Stream getEventStream() {
        return getElements().stream();
    }

    public Stream streamClipItems() {
        return getAllItems().stream();
    }

    /** The first element, when it is a timed event. */
    public TimedEvent getTimedEvent() {
        return !this.elements.isEmpty() && this.elements.get(0) instanceof TimedEvent ? (TimedEvent) this.elements.get(0) : null;
    }

    /** Puts the element at its place in time, after the elements at the same time. */
    public void insertElement(final Object element) {
        final double time = timeOf(element);
        int i = this.elements.size();
        while (i > 0 && timeOf(this.elements.get(i - 1)) > time) {
            i--;
        }
        this.elements.add(i, element);
        if (element instanceof Group && ((Group) element).getParent() != this) {
            ((Group) element).attach("elements", this);
        }
        markChanged();
    }

    public void addElement(final ClipElement element) {
        insertElement(element);
    }

    public void add(final ClipElement element) {
        insertElement(element);
    }

    public void insert(final ClipElement element) {
        insertElement(element);
    }

    public void addNoteEvent(final InstrumentNote note) {
        insertElement(note);
    }

    /** Adds the note and tells the sink about it. */
    public void addNote(final InstrumentNote note, final RenderSink sink) {
        insertElement(note);
        if (sink != null) {
            sink.onAdded(note);
        }
    }

    public boolean removeElement(final Object element) {
        final boolean removed = this.elements.remove(element);
        if (removed) {
            if (element instanceof Group && ((Group) element).getParent() == this) {
                ((Group) element).attach(null, null);
            }
            markChanged();
        }
        return removed;
    }

    public void clearElements() {
        for (final Object element : this.elements) {
            if (element instanceof Group && ((Group) element).getParent() == this) {
                ((Group) element).attach(null, null);
            }
        }
        this.elements.clear();
        markChanged();
    }

    /** Empties the lane and its range. */
    public void reset() {
        for (final Object element : this.elements) {
            if (element instanceof Group && ((Group) element).getParent() == this) {
                ((Group) element).attach(null, null);
            }
        }
        this.elements.clear();
        this.forwardElements.clear();
        this.backwardElements.clear();
        this.rangeStart = 0.0;
        this.rangeEnd = 0.0;
        markChanged();
    }

    /** Puts the elements back in time order, after their times changed. */
    public void reload() {
        this.elements.sort((a, b) -> Double.compare(timeOf(a), timeOf(b)));
        markChanged();
    }

    public void refresh() {
        markChanged();
    }

    public void markChanged() {
        this.changeCount++;
    }

    public int getChangeCount() {
        return this.changeCount;
    }

    /** The elements that wrap forward over the loop end. */
    public List getForwardElements() {
        return new ArrayList(this.forwardElements);
    }

    /** The elements that wrap backward over the loop start. */
    public List getBackwardElements() {
        return new ArrayList(this.backwardElements);
    }

    public void addForward(final ClipElement element) {
        this.forwardElements.add(element);
        markChanged();
    }

    public void addBackward(final ClipElement element) {
        this.backwardElements.add(element);
        markChanged();
    }

    /** The lanes that refer to this lane. */
    public List getReferences() {
        return new ArrayList(this.references);
    }

    public void addReference(final Lane lane) {
        this.references.add(lane);
    }

    /** Adds the note keys of the elements to the set. */
    public void collectKeys(final Set keys) {
        for (final Object element : this.elements) {
            if (element instanceof ClipElement) {
                keys.add(((ClipElement) element).getNoteKey());
            }
        }
    }

    // Finding elements in time

    public List getEventsInRange(final double start, final double end) {
        return EventUtils.getEventsInRange(this.elements, start, end);
    }

    public List getEventsBetween(final double start, final double end) {
        return EventUtils.collectBetween(this.elements, start, end);
    }

    public List getTimedEventsBetween(final double start, final double end) {
        return EventUtils.collectBetween(this.elements, start, end);
    }

    /** The elements that cover the time. */
    public List getEventsAtTime(final double time) {
        final List result = new ArrayList();
        for (final Object element : this.elements) {
            if (timeOf(element) <= time && endOf(element) >= time) {
                result.add(element);
            }
        }
        return result;
    }

    public List getItemsAtTime(final double time) {
        return getEventsAtTime(time);
    }

    /** The elements that start at or after the time. */
    public List getItemsFrom(final double time) {
        final List result = new ArrayList();
        for (final Object element : this.elements) {
            if (timeOf(element) >= time) {
                result.add(element);
            }
        }
        return result;
    }

    /** The elements that start before the time. */
    public List getItemsUntil(final double time) {
        final List result = new ArrayList();
        for (final Object element : this.elements) {
            if (timeOf(element) < time) {
                result.add(element);
            }
        }
        return result;
    }

    /** The elements that end after the time. */
    public List getItemsBeyond(final double time) {
        final List result = new ArrayList();
        for (final Object element : this.elements) {
            if (endOf(element) > time) {
                result.add(element);
            }
        }
        return result;
    }

    public Object itemStartingAt(final double time) {
        for (final Object element : this.elements) {
            if (timeOf(element) == time) {
                return element;
            }
        }
        return null;
    }

    public Object itemEndingAt(final double time) {
        for (final Object element : this.elements) {
            if (endOf(element) == time) {
                return element;
            }
        }
        return null;
    }

    // Removing the given elements that lie in a part of the lane

    /** Removes those of the events that start in start to end (end included when inclusive). */
    public void processEventsInRange(final Collection events, final double start, final double end, final boolean inclusive) {
        removeMatching(events, start, end, inclusive, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /** Removes those of the events that start in the range and whose key lies in low to high. */
    public void processEventsInRegion(final Collection events, final double start, final double end, final double low,
        final double high, final int index, final boolean inclusive) {
        removeMatching(events, start, end, inclusive, low, high);
    }

    public void processEventsInTime(final Collection events, final double start, final double end) {
        removeMatching(events, start, end, false, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public void processEventsInBox(final Collection events, final double start, final double end, final double low,
        final double high) {
        removeMatching(events, start, end, false, low, high);
    }

    private void removeMatching(final Collection events, final double start, final double end, final boolean inclusive,
        final double low, final double high) {
        final Iterator it = this.elements.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            final Object element = it.next();
            if (!events.contains(element)) {
                continue;
            }
            final double t = timeOf(element);
            final boolean inTime = t >= start && (inclusive ? t <= end : t < end);
            final double key = element instanceof ClipElement ? ((ClipElement) element).getNoteKey() : low;
            if (inTime && key >= low && key <= high) {
                it.remove();
                if (element instanceof Group && ((Group) element).getParent() == this) {
                    ((Group) element).attach(null, null);
                }
                changed = true;
            }
        }
        if (changed) {
            markChanged();
        }
    }

    // The lane as an indexed lane of its clip

    @Override
    public int getLaneKey() {
        return this.index;
    }

    @Override
    public int getSourceKey() {
        return this.channel;
    }

    /** How far the lane's content reaches in time. */
    @Override
    public double getVisibleExtent() {
        return this.rangeEnd;
    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public NoteItem itemBefore(final double time) {
        return (NoteItem) EventUtils.findBefore(getElements(), time);
    }

    @Override
    public NoteItem itemAtOrBefore(final double time) {
        return (NoteItem) EventUtils.findBeforeOrAt(getElements(), time);
    }

    @Override
    public NoteItem itemAfter(final double time) {
        return (NoteItem) EventUtils.findAfter(getElements(), time);
    }

    @Override
    public NoteItem itemAtOrAfter(final double time) {
        return (NoteItem) EventUtils.findAtOrAfter(getElements(), time);
    }

    @Override
    public List itemsAt(final double time) {
        return getEventsAtTime(time);
    }

    /** A lane of notes has no values of its own: its key is its value. */
    @Override
    public double valueAt(final ItemFilter item, final double time, final Object context) {
        return this.key;
    }

    /** The end of the element that starts at the time, or the time when none does. */
    @Override
    public double resolveOffset(final ItemFilter item, final double time, final Object context) {
        final Object element = itemStartingAt(time);
        return element != null ? endOf(element) : time;
    }

    @Override
    public void drawDetailed(final double x, final double width, final double origin, final double min, final double max,
        final double start, final double end, final int offset, final int mode, final int flags, final Object consumer,
        final PaintTarget target, final boolean shadow) {
    }

    @Override
    public void drawSimple(final double x, final double width, final double origin, final int offset, final Object consumer,
        final PaintTarget target) {
    }

    // What lanes that draw or automate something give

    /** Renders the lane; lanes that draw nothing leave it. */
    public void renderLane(final double timeStart, final double timeRange, final double laneStart, final double boundStart,
        final double boundEnd, final int iteration, final RenderContext context, final PaintTarget target) {
    }

    public void draw(final double start, final double end, final DrawTarget target, final Object from, final Object to) {
    }

    public void paint(final com.drarovan.graphics.DrawContext context, final TempoMap tempoMap) {
    }

    /** The object the lane automates, or null. */
    public Object getTargetObject() {
        return null;
    }

    /** The object the lane automates, as the target its automation is painted for (null if it is none). */
    public PaintTarget getPaintTarget() {
        final Object target = getTargetObject();
        return target instanceof PaintTarget ? (PaintTarget) target : null;
    }

    public ContentNode getNode() {
        return null;
    }

    public PresetCollection getMode() {
        return null;
    }

    public ClipTimelineView getView() {
        return null;
    }

    /** The scale the lane's values are drawn with. */
    public double getScale() {
        return 1.0;
    }

    /** Removes the event from the lane (a note row of a note clip). */
    @Override
    public void removeEvent(final Object event) {
        removeElement(event);
    }

    /** Removes the item a filter stands for: the event the filter wraps. */
    public void removeFilter(final ItemFilter filter) {
        removeEvent(filter.unwrap());
    }

    /** Removes every event of the lane (a note row of a note clip). */
    @Override
    public void clear() {
        clearElements();
    }

    /**
     * Moves the element the item wraps to start, its length kept, and puts it at its new place in
     * time. An item whose element is not in this lane is left alone.
     */
    @Override
    public void applyEdit(final ItemFilter item, final double start, final double value, final double position, final int count) {
        final Object element = item.unwrap();
        if (!(element instanceof ClipElement) || !this.elements.remove(element)) {
            return;
        }
        final ClipElement moved = (ClipElement) element;
        final double length = moved.getDuration();
        moved.setStart(start);
        moved.setLength(length);
        insertElement(moved);
    }
}
