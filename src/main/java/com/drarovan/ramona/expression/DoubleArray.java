/*
 * Wraps a fixed array of doubles as an expression whose type is always the double-array type,
 * whatever its length or contents, including an empty array.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.DoubleArrayType;
import unnamed.ValueType;

/**
 * A constant array of doubles.
 */
public class DoubleArray extends ExpressionNode {
    private final double[] value;

    public DoubleArray(final double[] value) {
        // The array is kept as passed, not copied. Later writes to it by the caller, or through
        // getValue, change what this node yields.
        this.value = value;
    }

    public double[] getValue() {
        return value;
    }

    @Override
    public ValueType getType() {
        return DoubleArrayType.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
