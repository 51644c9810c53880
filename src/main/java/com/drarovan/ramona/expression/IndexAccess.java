/*
 * Groups the three parts of an indexed access, an index expression, the expression for the group
 * and a Resolvable for the collection, and hands itself to the visitor's IndexAccess overload. All
 * three fields are final and are set only by the constructor.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.Resolvable;

/**
 * The element at an index of a collection that a group holds.
 */
public class IndexAccess extends ExpressionNode {
    /**
     * Filled from the first constructor parameter; the argument order is index, group, collection,
     * which the field names do not show.
     */
    private final Expression operand;
    private final Expression second;
    private final Resolvable third;

    public IndexAccess(final Expression index, final Expression group, final Resolvable collection) {
        this.operand = index;
        this.second = group;
        this.third = collection;
    }

    /** The index. */
    public Expression getOperand() {
        return operand;
    }

    /** The group holding the collection. */
    public Expression getSecond() {
        return second;
    }

    /** The collection, resolved in the group. */
    public Resolvable getThird() {
        return third;
    }

    /**
     * Returns the visitor's result unchanged; checked exceptions raised there pass through to the
     * caller.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
