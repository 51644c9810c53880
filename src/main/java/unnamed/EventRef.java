package unnamed;

/**
 * Refers to one event of a clip, as a visit of events met it: the event, its index and its time.
 */
public class EventRef {
    private final Owner owner;
    private final ItemFilter event;
    private final int index;
    private final double time;

    public EventRef(final Owner owner, final ItemFilter event, final int index, final double time) {
        this.owner = owner;
        this.event = event;
        this.index = index;
        this.time = time;
    }

    /**
     * The event visited at the index and time; the event is its own owner when it knows its clip.
     */
    public static EventRef of(final ItemFilter event, final int index, final double time) {
        return new EventRef(event instanceof Owner ? (Owner) event : null, event, index, time);
    }

    public Owner getOwner() {
        return owner;
    }

    public ItemFilter getEvent() {
        return event;
    }

    public int getIndex() {
        return index;
    }

    public double getTime() {
        return time;
    }

    /**
     * True while the event is held by a clip.
     */
    public boolean isAttached() {
        return owner != null && owner.isAttached();
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof EventRef && ((EventRef) obj).event == event && ((EventRef) obj).index == index;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(event) * 31 + index;
    }

    /**
     * What holds an event: a clip in a lane of a track.
     */
    public interface Owner {
        boolean isAttached();

        boolean belongsTo(Object track);

        Object getLane();
    }

    /** The event referred to. */
    public ItemFilter getItem() {
        return event;
    }

    /** The event the visit starts from: this event. */
    public ItemFilter getAnchorItem() {
        return event;
    }

    /** The index the event was visited at. */
    public int getAnchorIndex() {
        return index;
    }
}
