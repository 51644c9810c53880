/*
 * Holds a double as an expression node of the double type. It does not override bind, so binding
 * returns the node itself, and DoubleConstant inherits all of this unchanged.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.DoubleType2;
import unnamed.ValueType;

/**
 * A double constant.
 */
public class DoubleLiteral extends ExpressionNode {
    private final double value;

    public DoubleLiteral(final double value) {
        this.value = value;
    }

    /**
     * The primitive field is boxed on return, so callers always get a Double, never null, and NaN
     * or infinity pass through as stored.
     */
    public Double getValue() {
        return value;
    }

    @Override
    public ValueType getType() {
        return DoubleType2.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
