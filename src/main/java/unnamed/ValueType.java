package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.UnknownTypeNameException;
import com.drarovan.ramona.expression.eval.EvalScope;

import java.util.List;

/**
 * The type of the values of an expression. Each type says which types it is the same as and
 * which it converts to; a conversion is then made by convertTo.
 */
public abstract class ValueType implements ValueHolderType, ValueNodeType, ValueElementType, Input, EfuContext, ValueInfo, BwpContext, TypeModel, TypeView, GridSettings {

    public abstract boolean isSameType(ValueType type);

    /** Whether a value of this type may be used where type is expected. */
    public abstract boolean isConvertibleTo(ValueType type);

    /** Whether either of the two types converts to the other. */
    public boolean isCompatibleWith(final ValueType type) {
        return isConvertibleTo(type) || type.isConvertibleTo(this);
    }

    public boolean isAssignableTo(final ValueType type) {
        return isConvertibleTo(type);
    }

    /** The names that values of this type hold, or null when they hold none. */
    public SymbolTable getValueType() {
        return null;
    }

    /** Whether this type is only a name still to be resolved against a scope. */
    public boolean isUnresolved() {
        return false;
    }

    /** The type this type stands for in scope; a resolved type stands for itself. */
    public ValueType resolve(final EvalScope scope) throws UnknownTypeNameException {
        return this;
    }

    /** Adds the built-in functions that apply to values of this type; a type has none by default. */
    public void addFunctions(final List list) {
    }

    /**
     * An expression giving the value of expression as type, which this type must convert to.
     */
    public Expression convertTo(final Expression expression, final ValueType type) {
        assert Checks.check(isConvertibleTo(type));
        return expression;
    }

    /** The type of a value computed at evaluation time; any for null and for objects. */
    public static ValueType of(final Object value) {
        if (value instanceof Integer) return TypeInfo.getInstance();
        if (value instanceof Long) return ModuloTypeInfo.getInstance();
        if (value instanceof Float) return FloatType2.getInstance();
        if (value instanceof Double) return DoubleType2.getInstance();
        if (value instanceof String) return StringType.getInstance();
        if (value instanceof Boolean) return ReturnType.BOOLEAN;
        if (value instanceof double[]) return DoubleArrayType.getInstance();
        if (value instanceof float[]) return FloatArrayType.getInstance();
        if (value instanceof short[]) return Int16ArrayType.getInstance();
        return AnyType.getInstance();
    }
}
