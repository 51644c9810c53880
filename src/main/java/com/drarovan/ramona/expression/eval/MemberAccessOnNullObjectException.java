package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.Expression;

/**
 * Thrown when a member is accessed on an expression that evaluated to null, or a name is looked
 * up with no current object.
 */
public class MemberAccessOnNullObjectException extends ExpressionEvaluationException {
    public MemberAccessOnNullObjectException(final Expression node) {
        super("Member access on a null object");
    }
}
