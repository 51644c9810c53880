package com.drarovan.ramona.expression;

import unnamed.ParameterRef;

/**
 * The mask of a parameter, taken from the parameter reference without evaluating anything.
 */
public class Pattern2 extends ExpressionNode {
    private final ParameterRef first;

    public Pattern2(final ParameterRef parameter) {
        this.first = parameter;
    }

    public ParameterRef getFirst() {
        return first;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
