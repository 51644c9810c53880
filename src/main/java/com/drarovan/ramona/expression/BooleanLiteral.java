/*
 * Holds a fixed boolean typed as ReturnType.BOOLEAN; evaluation hands the node to the visitor,
 * which reads the constant through getValue.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.ReturnType;
import unnamed.ValueType;

/**
 * A boolean constant.
 */
public class BooleanLiteral extends ExpressionNode {
    private final boolean value;

    public BooleanLiteral(final boolean value) {
        this.value = value;
    }

    /**
     * Boxes the primitive, so callers always get a Boolean object and never null.
     */
    public Boolean getValue() {
        return value;
    }

    @Override
    public ValueType getType() {
        return ReturnType.BOOLEAN;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // The visitor decides what the literal evaluates to; the node does no work of its own
        // here.
        return visitor.visit(this);
    }
}
