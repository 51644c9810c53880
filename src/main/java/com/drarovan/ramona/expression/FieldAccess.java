/*
 * Holds an operand expression and a FieldRef and hands itself to a visitor, which decides what the
 * access yields; the node computes nothing itself. Both fields are final and are set only by the
 * constructor, so a FieldAccess never changes after it is built.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.FieldRef;

/**
 * The member of a group that a field reference names.
 */
public class FieldAccess extends ExpressionNode {
    private final Expression operand;
    private final FieldRef first;

    public FieldAccess(final Expression operand, final FieldRef first) {
        this.operand = operand;
        this.first = first;
    }

    /** The group the member belongs to. */
    public Expression getOperand() {
        return operand;
    }

    public FieldRef getFirst() {
        return first;
    }

    /**
     * Calls the visitor's FieldAccess overload and returns its result unchanged; any checked
     * exception raised during that visit passes straight through to the caller.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
