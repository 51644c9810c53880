/*
 * Holds one long as an expression node whose type, from ModuloTypeInfo.getInstance(), does not
 * depend on the value, and routes visitors to their LongLiteral overload.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.ModuloTypeInfo;
import unnamed.ValueType;

/**
 * A long constant.
 */
public class LongLiteral extends ExpressionNode {
    private final long value;

    public LongLiteral(final long value) {
        this.value = value;
    }

    /**
     * Autoboxes the primitive on each call, so callers get a non-null Long; compare results with
     * equals, since == on boxed values outside the small cached range compares references.
     */
    public Long getValue() {
        return value;
    }

    /**
     * The type is chosen without consulting the value, so 0L and Long.MAX_VALUE get the same one.
     */
    @Override
    public ValueType getType() {
        return ModuloTypeInfo.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
