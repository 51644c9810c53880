/*
 * A prefix increment node with precedence 3. Its copy gets a duplicated operand and the same
 * source location.
 */
package unnamed;

/**
 * ++x: adds one to the integer the reference operand points to.
 */
final class DerefExpr extends IncDecExpression {

    DerefExpr(final ExpressionNode operand) {
        super(operand);
    }

    @Override
    int getPrecedence() {
        return 3;
    }

    @Override
    protected boolean isPrefix() {
        return true;
    }

    @Override
    protected boolean isIncrement() {
        return true;
    }

    @Override
    public IncDecExpression copyIncDec() {
        final DerefExpr copy = new DerefExpr(operand.duplicate());
        copy.setLocation(getLocation());
        return copy;
    }
}
