/*
 * Singleton type printed as "int16[]". Only one instance exists, so identity decides sameness, and
 * conversion succeeds only to itself or to the AnyType instance.
 */
package unnamed;

public class Int16ArrayType extends ValueType {
    private static final Int16ArrayType INSTANCE = new Int16ArrayType();

    public static Int16ArrayType getInstance() {
        return INSTANCE;
    }

    private Int16ArrayType() {
    }

    @Override
    public String toString() {
        return "int16[]";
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
