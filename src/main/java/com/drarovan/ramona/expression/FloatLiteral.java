/*
 * Holds one float as an expression node with a fixed float type and routes visitors to their
 * FloatLiteral overload; FloatConstant extends it with no overrides, so it inherits all of this
 * behaviour.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.FloatType2;
import unnamed.ValueType;

/**
 * A float constant.
 */
public class FloatLiteral extends ExpressionNode {
    private final float value;

    public FloatLiteral(final float value) {
        this.value = value;
    }

    /**
     * Autoboxes the stored primitive on each call, so the result is never null.
     */
    public Float getValue() {
        return value;
    }

    @Override
    public ValueType getType() {
        return FloatType2.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // Because this has static type FloatLiteral here, a FloatConstant is also dispatched to
        // visit(FloatLiteral).
        return visitor.visit(this);
    }
}
