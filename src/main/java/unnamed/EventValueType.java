package unnamed;

/**
 * The type of the events that parameters refer to, such as the event a beat marker occurrence
 * marks.
 */
public final class EventValueType {

    public static final EventValueType DEFAULT = new EventValueType();

    private EventValueType() {
    }

    /** The class of the objects of this type. */
    public Class getObjectClass() {
        return EventItem.class;
    }
}
