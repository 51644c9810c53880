package unnamed;

/**
 * A type that functions return, such as boolean; each constant is a type of its own.
 */
public final class ReturnType extends ValueType {
    public static final ReturnType BOOLEAN = new ReturnType("boolean");

    private final String name;

    private ReturnType(final String name) {
        this.name = name;
    }

    @Override
    public boolean isSameType(final ValueType type) {
        return type == this;
    }

    @Override
    public boolean isConvertibleTo(final ValueType type) {
        return type == this || type == AnyType.getInstance();
    }

    @Override
    public String toString() {
        return name;
    }
}
