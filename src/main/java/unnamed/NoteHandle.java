package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A note of a clip element, as selections hold it: the element, and which of its handles
 * (index, and whether the secondary one) is meant. As a marker it tells about the element: where it
 * lies, the clip that holds and paints it, and whether it changed since the handle was made.
 */
public class NoteHandle extends Group implements OrderedMarker {

    private final ClipElement element;
    private final int index;
    private final boolean secondary;
    /** The element's start, length and key when the handle was made (isChanged compares). */
    private final double madeStart;
    private final double madeLength;
    private final int madeKey;
    private Hittable owner;

    protected NoteHandle(final ClipElement element, final int index, final boolean secondary) {
        this.element = element;
        this.index = index;
        this.secondary = secondary;
        this.madeStart = element.getStart();
        this.madeLength = element.getDuration();
        this.madeKey = element.getNoteKey();
    }

    public static NoteHandle of(final ClipElement element, final int index, final boolean secondary) {
        return new NoteHandle(element, index, secondary);
    }

    public ClipElement getElement() {
        return element;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSecondary() {
        return secondary;
    }

    /** The marked event: the element as the event item it is drawn as, or null when it is none. */
    @Override
    public EventItem getEvent() {
        return element instanceof EventItem ? (EventItem) element : null;
    }

    /** The element when it is a note, else null. */
    @Override
    public Object getNote() {
        return isNote() ? element : null;
    }

    @Override
    public boolean isNote() {
        return element.isNote();
    }

    /** The element as the note item the marker filters by, or null when it is none. */
    @Override
    public NoteMarkerItem getItem() {
        return element instanceof NoteMarkerItem ? (NoteMarkerItem) element : null;
    }

    /** The element as the filter that finds it in its lane, or null when it is none. */
    @Override
    public ItemFilter getItemFilter() {
        return element instanceof ItemFilter ? (ItemFilter) element : null;
    }

    /** The clip the element is painted on. */
    @Override
    public PaintTarget getTarget() {
        return element.getClipOwner();
    }

    /** The clip the element lies in. */
    @Override
    public TimelineItem getTimelineItem() {
        return element.getClipOwner();
    }

    /**
     * The lane that holds the element, as hit tests report it: its ancestors are the lane's, and
     * its positions snap to the values of the element's clip. An audio event's owner is its clip.
     */
    @Override
    public Hittable getOwner() {
        if (element instanceof ParameterHost && element.getClipOwner() instanceof Hittable) {
            return (Hittable) element.getClipOwner();
        }
        if (owner == null) {
            owner = new Hittable() {
                @Override
                public Object getValueSource() {
                    return element.getClipOwner();
                }

                @Override
                public <T> T findAncestor(final Class<T> type) {
                    final Lane lane = element.getLaneRef();
                    return lane != null ? lane.findAncestor(type) : null;
                }
            };
        }
        return owner;
    }

    /** What hosts the element's values: the element when it hosts its own (an audio event), else its clip. */
    @Override
    public Object getHost() {
        return element instanceof ParameterHost ? element : element.getClipOwner();
    }

    /** The clip that owns the element, as an item filter, or null when it is none. */
    @Override
    public ItemFilter getOwningItem() {
        final Object clip = element.getClipOwner();
        return clip instanceof ItemFilter ? (ItemFilter) clip : null;
    }

    /** The handle, its element or its clip, the first that is of the type; else null. */
    @Override
    public Object getFacet(final Class type) {
        if (type.isInstance(this)) {
            return this;
        }
        if (type.isInstance(element)) {
            return element;
        }
        final Object clip = element.getClipOwner();
        return type.isInstance(clip) ? clip : null;
    }

    @Override
    public double getPosition() {
        return element.getStart();
    }

    @Override
    public double getLength() {
        return element.getDuration();
    }

    @Override
    public double getDuration() {
        return element.getDuration();
    }

    @Override
    public double getOffset() {
        return element.getOffset();
    }

    /** The scale of the lane the element lies in (1 outside a lane). */
    @Override
    public double getScale() {
        final Lane lane = element.getLaneRef();
        return lane != null ? lane.getScale() : 1.0;
    }

    /** The element's key. */
    @Override
    public int getLane() {
        return element.getNoteKey();
    }

    /** The handles of one element share its position; they are ordered by their index. */
    @Override
    public int getOrder() {
        return index;
    }

    /** The element has an order among its siblings while it lies in a lane. */
    @Override
    public boolean isOrdered() {
        return element.getLaneRef() != null;
    }

    /** Whether the element's start, length or key differ from when the handle was made. */
    @Override
    public boolean isChanged() {
        return element.getStart() != madeStart || element.getDuration() != madeLength || element.getNoteKey() != madeKey;
    }

    @Override
    public boolean isSelectable() {
        return element.isActive() && !isLocked();
    }

    /** Whether the element's clip is locked. */
    @Override
    public boolean isLocked() {
        final ClipEditorBase clip = element.getClipOwner();
        return clip != null && clip.isLocked();
    }

    /** The note selection of the element's clip. */
    @Override
    public Object getSelection() {
        final ClipEditorBase clip = element.getClipOwner();
        return clip != null ? clip.getNoteSelection() : null;
    }

    /** Markers order by position, then by lane (key), then by order. */
    @Override
    public int compareTo(final Object o) {
        final OrderedBase other = (OrderedBase) o;
        int c = Double.compare(getPosition(), other.getPosition());
        if (c == 0) {
            c = Integer.compare(getLane(), other.getLane());
        }
        return c != 0 ? c : Integer.compare(getOrder(), other.getOrder());
    }
}
