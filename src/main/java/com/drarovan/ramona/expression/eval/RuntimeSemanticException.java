package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.Bindable;
import com.drarovan.ramona.expression.ExpressionSemanticException;

/**
 * Thrown when a node that is bound at evaluation time, against the values of its operands, cannot
 * be bound.
 */
public class RuntimeSemanticException extends ExpressionEvaluationException {
    public RuntimeSemanticException(final Bindable node, final ExpressionSemanticException cause) {
        super(cause.getMessage(), cause);
    }
}
