package unnamed;

/**
 * The type of an action parameter that takes a list of objects of one type, such as the zones or
 * groups of a multisample.
 */
public class ListType extends ValueType {
    private final Object elementType;

    public ListType(Object elementType) {
        this.elementType = elementType;
    }

    /** The type of the list's elements. */
    public Object getElementType() {
        return elementType;
    }

    @Override
    public boolean isSameType(ValueType type) {
        if (!(type instanceof ListType))
            return false;
        final Object other = ((ListType) type).elementType;
        return elementType == null ? other == null : elementType.equals(other);
    }

    @Override
    public boolean isConvertibleTo(ValueType type) {
        return type == AnyType.getInstance() || isSameType(type);
    }

    @Override
    public String toString() {
        return "list<" + elementType + ">";
    }
}
