/*
 * Represents a property of a group as a reference rather than as its value: an operand expression
 * for the group plus a PropertyRef for the member. Evaluation goes through accept, which hands the
 * node to the visitor's PropertyAccess overload. PropertyRead has the same two fields but its own
 * overload, so the class alone decides which handling the visitor applies.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.PropertyRef;

/**
 * The holder of a property of a group, rather than its value.
 */
public class PropertyAccess extends ExpressionNode {
    /**
     * Both fields are final and are set only by the constructor, so a node never changes after it
     * is built.
     */
    private final Expression operand;
    private final PropertyRef first;

    public PropertyAccess(final Expression operand, final PropertyRef first) {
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
