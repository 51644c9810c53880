package unnamed;

/**
 * The type of lists of events whose elements are of the event type given, or of any event type
 * when none is given.
 */
public class EventListType extends ValueType {
    private final Object elementType;

    public EventListType(Object elementType) {
        this.elementType = elementType;
    }

    @Override
    public boolean isSameType(ValueType type) {
        if (!(type instanceof EventListType))
            return false;
        final Object other = ((EventListType) type).elementType;
        return elementType == null ? other == null : elementType.equals(other);
    }

    @Override
    public boolean isConvertibleTo(ValueType type) {
        if (type == AnyType.getInstance() || isSameType(type))
            return true;
        // A list of some events is also a list of events of any type.
        return type instanceof EventListType && ((EventListType) type).elementType == null;
    }

    @Override
    public String toString() {
        return "list<" + (elementType == null ? "event" : elementType.toString()) + ">";
    }
}
