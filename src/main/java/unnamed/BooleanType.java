/*
 * The single boolean value type, reached through getInstance or instance. The private constructor
 * lets the type checks compare by identity.
 */
package unnamed;

/**
 * Singleton boolean type; it converts only to itself and to any.
 */
public final class BooleanType extends ValueType {
    private static final BooleanType INSTANCE = new BooleanType();

    public static BooleanType getInstance() {
        return INSTANCE;
    }

    public static BooleanType instance() {
        return INSTANCE;
    }

    private BooleanType() {
    }

    @Override
    public boolean isSameType(ValueType type) {
        return this == type;
    }

    @Override
    public boolean isConvertibleTo(ValueType type) {
        // Converts only to itself and to the any type, so asking about the string type gives
        // false.
        return type == this || type == AnyType.getInstance();
    }

    @Override
    public String toString() {
        return "boolean";
    }
}
