/*
 * Describes a value type that callers share through INSTANCE, getInstance or instance, while
 * create builds a fresh object. isConvertibleTo lists the target types a value may become.
 * convertTo then wraps the expression in the conversion node for that target, and targets it does
 * not handle go to ValueType.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * The 32-bit int type. It widens to long, float and double; every instance is the same type.
 */
public final class TypeInfo extends ValueType implements Info {
    public static final TypeInfo INSTANCE = new TypeInfo();

    public static TypeInfo getInstance() {
        return INSTANCE;
    }

    public static TypeInfo instance() {
        return INSTANCE;
    }

    public static TypeInfo create() {
        return new TypeInfo();
    }

    private TypeInfo() {
    }

    @Override
    public boolean isSameType(final ValueType type) {
        // Compares by class, so an object from create counts as the same type as INSTANCE.
        return type instanceof TypeInfo;
    }

    @Override
    public boolean isConvertibleTo(final ValueType type) {
        return isSameType(type) || type instanceof ModuloTypeInfo || type == FloatType2.getInstance()
                || type == DoubleType2.getInstance() || type == AnyType.getInstance();
    }

    @Override
    public Expression convertTo(final Expression expression, final ValueType type) {
        // Each of the three targets gets its own wrapper; AnyType and same-type targets fall
        // through to ValueType's conversion.
        if (type instanceof ModuloTypeInfo) {
            return new NamedLookupExpression(expression, null);
        }
        if (type == FloatType2.getInstance()) {
            return new NamedMemberExpression(expression, null);
        }
        if (type == DoubleType2.getInstance()) {
            return new NamedIndexExpression(expression, null);
        }
        return super.convertTo(expression, type);
    }

    @Override
    public String toString() {
        return "int";
    }
}
