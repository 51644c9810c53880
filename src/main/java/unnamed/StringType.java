/*
 * Provides the single string value type, reachable through two accessors that return the same
 * instance, with type checks that compare by identity.
 */
package unnamed;

/**
 * Singleton string type; it converts only to itself and to any.
 */
public final class StringType extends ValueType {
    private static final StringType INSTANCE = new StringType();

    public static StringType getInstance() {
        return INSTANCE;
    }

    public static StringType instance() {
        return INSTANCE;
    }

    private StringType() {
    }

    @Override
    public boolean isSameType(ValueType type) {
        // Identity is enough because the private constructor leaves INSTANCE as the only object of
        // this class.
        return this == type;
    }

    @Override
    public boolean isConvertibleTo(ValueType type) {
        // Every other type gives false.
        return type == this || type == AnyType.getInstance();
    }

    @Override
    public String toString() {
        return "string";
    }
}
