package com.drarovan.ramona.expression;

/**
 * A reference to a variable of the context; a variable holding a meter yields the meter\'s value.
 */
public class Drawable extends ExpressionNode {
    private final NameReference reference;

    public Drawable(final NameReference reference) {
        this.reference = reference;
    }

    public NameReference getReference() {
        return reference;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
