package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.Source;

import unnamed.ValueType;

/**
 * An operand that has already been evaluated: it stands for its source with the value that
 * source gave, so a node bound around it sees the value's type and does not evaluate the source
 * again.
 */
public class ValueSource extends Expression {
    private final Source source;
    private final Object value;
    private final EvaluationContext context;

    public ValueSource(final Source source, final Object value, final EvaluationContext context) {
        this.source = source;
        this.value = value;
        this.context = context;
    }

    public Object getValue() {
        return value;
    }

    public Source getSource() {
        return source;
    }

    /** The context the value was computed in. */
    public EvaluationContext getContext() {
        return context;
    }

    /** The type of the value, as the context types it. */
    @Override
    public ValueType getType() {
        return context.typeOf(value);
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) {
        return value;
    }
}
