/*
 * Wraps an int array as an expression node and forwards to the visitor's IntArray overload; it
 * overrides no getType, so its type comes from ExpressionNode.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * A constant array of ints.
 */
public class IntArray extends ExpressionNode {
    private final int[] value;

    /**
     * Stores the given reference without copying, so the node and the caller share one array; null
     * is not rejected.
     */
    public IntArray(final int[] value) {
        this.value = value;
    }

    public int[] getValue() {
        return value;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
