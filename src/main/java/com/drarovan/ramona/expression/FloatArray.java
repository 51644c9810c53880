/*
 * Wraps a float array as an expression node whose type is fixed whatever the array holds, and
 * forwards to the visitor's FloatArray overload on accept.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.FloatArrayType;
import unnamed.ValueType;

/**
 * A constant array of floats.
 */
public class FloatArray extends ExpressionNode {
    private final float[] value;

    /**
     * Keeps the caller's array reference as is, so later writes to that array are seen through
     * getValue; null is not rejected here.
     */
    public FloatArray(final float[] value) {
        this.value = value;
    }

    public float[] getValue() {
        return value;
    }

    /**
     * Gives every instance the same type, even for an empty or null array, since the value is
     * never consulted.
     */
    @Override
    public ValueType getType() {
        return FloatArrayType.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
