/*
 * Singleton type printed as "float[]". Only one instance exists, so identity decides sameness, and
 * conversion succeeds only to itself or to the AnyType instance.
 */
package unnamed;

public class FloatArrayType extends ValueType {
    private static final FloatArrayType INSTANCE = new FloatArrayType();

    public static FloatArrayType getInstance() {
        return INSTANCE;
    }

    private FloatArrayType() {
    }

    @Override
    public String toString() {
        return "float[]";
    }

    @Override
    public boolean isConvertibleTo(ValueType type) {
        return this == type || type == AnyType.getInstance();
    }

    @Override
    public boolean isSameType(ValueType type) {
        return this == type;
    }
}
