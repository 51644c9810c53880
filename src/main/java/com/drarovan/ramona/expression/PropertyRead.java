package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.PropertyRef;

/**
 * The value of a property of a group; the read is reported so that a dependency on it can be tracked.
 */
public class PropertyRead extends ExpressionNode {
    private final Expression operand;
    private final PropertyRef first;

    public PropertyRead(final Expression operand, final PropertyRef first) {
        this.operand = operand;
        this.first = first;
    }

    /** The group the member belongs to. */
    public Expression getOperand() {
        return operand;
    }

    public PropertyRef getFirst() {
        return first;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
