/*
 * Holds one int as an expression node whose type, from TypeInfo.getInstance(), does not depend on
 * the value, and routes visitors to their IntegerLiteral overload.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.TypeInfo;
import unnamed.ValueType;

/**
 * An int constant.
 */
public class IntegerLiteral extends ExpressionNode {
    private final int value;

    public IntegerLiteral(final int value) {
        this.value = value;
    }

    /**
     * Autoboxes the primitive on each call, so callers get a non-null Integer that should be
     * compared with equals, since == on boxed values outside the small cached range compares
     * references.
     */
    public Integer getValue() {
        return value;
    }

    /**
     * The type is chosen without consulting the value, so 0 and Integer.MIN_VALUE get the same
     * one.
     */
    @Override
    public ValueType getType() {
        return TypeInfo.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
