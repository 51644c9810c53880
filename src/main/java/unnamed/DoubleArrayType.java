/*
 * Singleton type printed as "double[]". Only one instance exists, so identity decides sameness,
 * and conversion succeeds only to itself or to the AnyType instance.
 */
package unnamed;

public class DoubleArrayType extends ValueType {
    private static final DoubleArrayType INSTANCE = new DoubleArrayType();

    public static DoubleArrayType getInstance() {
        return INSTANCE;
    }

    private DoubleArrayType() {
    }

    @Override
    public String toString() {
        return "double[]";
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
