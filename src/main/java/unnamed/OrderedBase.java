package unnamed;

/**
 * What a marker on a timeline tells about the event it marks: the event and the item it belongs
 * to, where it lies (position, length, lane and order among its siblings), who owns and hosts it,
 * and its state. Markers order themselves by position; see OrderedMarker.
 */
public interface OrderedBase {

    /** The marked event. */
    EventItem getEvent();

    /** The note the marker stands for, or null when it marks no note. */
    Object getNote();

    /** True when the marker stands for a note. */
    boolean isNote();

    /** The item (for instance a note) the marker belongs to, as the filter that matches it. */
    ItemFilter getItem();

    /** The filter that finds the marked item among the items of its lane. */
    ItemFilter getItemFilter();

    /** The target the marked event is painted on. */
    PaintTarget getTarget();

    /** The timeline item (the clip) the event lies in. */
    TimelineItem getTimelineItem();

    /** What owns the marked event, which hit tests report. */
    Hittable getOwner();

    /** The object that hosts the event's values, such as its parameter host. */
    Object getHost();

    /** The item that owns the event in the document, such as a parameter host. */
    ItemFilter getOwningItem();

    /** A facet of the marked item, or null when it has none of the type. */
    Object getFacet(Class type);

    /** Where the event starts, in the time of its timeline. */
    double getPosition();

    double getLength();

    double getDuration();

    /** The offset of the event's content from its position. */
    double getOffset();

    /** The scale that maps the event's values into its host's domain. */
    double getScale();

    /** The lane the event lies in, such as the pitch of a note. */
    int getLane();

    /** The index of the event within its lane. */
    int getIndex();

    /** The order of the event among the events that share its position. */
    int getOrder();

    /** True when the event has an order among its siblings; only ordered markers can be pasted. */
    boolean isOrdered();

    /** False once the marked event is gone. */
    boolean isValid();

    /** True when the event changed since the marker was made. */
    boolean isChanged();

    boolean isSelectable();

    boolean isLocked();
}
