/*
 * Holds a constant byte array; evaluation hands the node to the visitor, which reads the array
 * through getValue.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * A constant array of bytes.
 */
public class ByteArray extends ExpressionNode {
    private final byte[] value;

    public ByteArray(final byte[] value) {
        // The array is stored as given, not copied, so any later change the caller makes to it
        // shows through getValue.
        this.value = value;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
