/*
 * Structural type for functions: an ordered list of parameter types plus a return type. Two such
 * types are the same when their parameter lists are equal and their return types are the same.
 * Conversion succeeds to AnyType, or to a function type of equal arity whose parameters are each
 * compatible and whose return type converts. toString renders the signature for display.
 */
package unnamed;

import java.util.List;

public class FunctionType2 extends ValueType {
    private final List parameterTypes;
    private final ValueType returnType;

    public FunctionType2(List list, ValueType type) {
        // Both arguments must be non-null; the list is stored as passed, so later changes the
        // caller makes to it show through.
        assert Checks.check(list != null);
        assert Checks.check(type != null);
        this.parameterTypes = list;
        this.returnType = type;
    }

    public int getParameterCount() {
        return this.parameterTypes.size();
    }

    public ValueType getParameterType(int i) {
        // The index must lie between 0 and getParameterCount() - 1, or List.get throws.
        return (ValueType) this.parameterTypes.get(i);
    }

    public ValueType getReturnType() {
        return this.returnType;
    }

    @Override
    public boolean isSameType(ValueType valueType) {
        if (!(valueType instanceof FunctionType2)) {
            return false;
        } else {
            FunctionType2 functionType2 = (FunctionType2) valueType;
            // Parameter lists are compared with List.equals, so element order and each element's
            // equals decide, while the return types are compared with isSameType.
            return !functionType2.parameterTypes.equals(this.parameterTypes) ? false : this.returnType.isSameType(functionType2.returnType);
        }
    }

    @Override
    public boolean isConvertibleTo(ValueType valueType) {
        if (valueType == AnyType.getInstance()) {
            return true;
        } else if (!(valueType instanceof FunctionType2)) {
            return false;
        } else {
            FunctionType2 functionType2 = (FunctionType2) valueType;
            // Arity must match exactly, so (int) => double never converts to (int, int) => double.
            if (functionType2.parameterTypes.size() != this.parameterTypes.size()) {
                return false;
            } else {
                // Each parameter is checked against the matching parameter of the target type,
                // then the return type must convert.
                for (int i = 0;
                     i < this.parameterTypes.size();
                     i++) {
                    if (!((ValueType) this.parameterTypes.get(i)).isCompatibleWith((ValueType) functionType2.parameterTypes.get(i))) {
                        return false;
                    }
                }

                return this.returnType.isConvertibleTo(functionType2.returnType);
            }
        }
    }

    @Override
    public String toString() {
        // Parameter names are separated by ", ", so (int, float) => double prints as
        // "(int, float) => double".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('(');
        // The counter starts at 1, so no separator comes before the first parameter; an empty list
        // prints "() => " followed by the return type.
        int i = 1;

        for (ValueType valueType : (List<ValueType>) this.parameterTypes) {
            if (i++ > 1) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(valueType.toString());
        }

        stringBuilder.append(") => ");
        stringBuilder.append(this.returnType.toString());
        return stringBuilder.toString();
    }
}
