/*
 * Describes the long value type for expressions. It allows conversion to float, double and the any
 * type. The two floating conversions wrap the expression in a node of their own.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * The 64-bit long type. It widens to float and double; every instance is the same type.
 */
public final class ModuloTypeInfo extends ValueType {
    private static final ModuloTypeInfo INSTANCE = new ModuloTypeInfo();

    public static ModuloTypeInfo getInstance() {
        return INSTANCE;
    }

    public static ModuloTypeInfo create() {
        return new ModuloTypeInfo();
    }

    private ModuloTypeInfo() {
    }

    @Override
    public boolean isSameType(final ValueType type) {
        // The check is by class, not identity, so an instance from create() counts as the same
        // type as the shared one.
        return type instanceof ModuloTypeInfo;
    }

    @Override
    public boolean isConvertibleTo(final ValueType type) {
        return isSameType(type) || type == FloatType2.getInstance() || type == DoubleType2.getInstance()
                || type == AnyType.getInstance();
    }

    @Override
    public Expression convertTo(final Expression expression, final ValueType type) {
        if (type == FloatType2.getInstance()) {
            return new LongToFloat(expression);
        }
        if (type == DoubleType2.getInstance()) {
            return new LongToDouble(expression);
        }
        // Any other target, including long itself and the any type, goes to the base class.
        return super.convertTo(expression, type);
    }

    @Override
    public String toString() {
        return "long";
    }
}
