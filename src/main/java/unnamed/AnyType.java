package unnamed;

/**
 * Singleton type that every type converts to: the type of a value whose type is not known.
 */
public final class AnyType extends ValueType {
    private static final AnyType INSTANCE = new AnyType();

    public static AnyType getInstance() {
        return INSTANCE;
    }

    private AnyType() {
    }

    @Override
    public boolean isSameType(final ValueType type) {
        return type == this;
    }

    @Override
    public boolean isConvertibleTo(final ValueType type) {
        return type == this;
    }

    @Override
    public String toString() {
        return "any";
    }
}
