/*
 * Models a binary expression whose result is boolean. execute keeps the parent's typing but
 * replaces the result type with a bool, or with a vector of bools over the same length expression
 * when the operands typed as a vector. simplify2 folds two literal operands of the same kind into
 * a BooleanLiteral through the subclass's compute overloads. Every copy, resolve and simplify
 * entry point funnels into copyComparison or simplify2.
 */
package unnamed;

abstract class AbstractBinaryExpr extends BinaryExpr {

    AbstractBinaryExpr(final ExpressionNode left, final ExpressionNode right) {
        super(left, right);
    }

    @Override
    public void execute() throws LocatedException {
        super.execute();

        // A vector result keeps its length expression, so comparing two 4-element vectors yields a
        // 4-element vector of bools, scoped like this node.
        if (resultType instanceof LlvmVectorType) {
            resultType = new LlvmVectorType(new BoolType(), ((LlvmVectorType) resultType).getLengthExpr());
        } else {
            resultType = new BoolType();
        }
        ((AbstractNode) resultType).setScope(getScope());
    }

    @Override
    void emit(final LlvmWriter writer) {
    }

    @Override
    public ExpressionNode simplify2() throws LocatedException {
        left = left.simplify2();
        right = right.simplify2();

        // Only pairs of the same literal kind are folded; a DoubleValue beside an IntConstant, or
        // any non-literal operand, leaves the node unchanged. Example: IntConstant 3 and 5 go to
        // compute(long, long).
        if (left instanceof DoubleValue && right instanceof DoubleValue) {
            final BooleanLiteral val = new BooleanLiteral(
                    compute(((DoubleValue) left).value, ((DoubleValue) right).value));
            // The new literal takes the place of an already executed node, so it is scoped and run
            // here before being simplified.
            val.setScope(getScope());
            val.run();
            return val.simplify2();
        } else if (left instanceof IntConstant && right instanceof IntConstant) {
            final BooleanLiteral val = new BooleanLiteral(
                    compute(((IntConstant) left).getValue(), ((IntConstant) right).getValue()));
            val.setScope(getScope());
            val.run();
            return val.simplify2();
        } else if (left instanceof BooleanLiteral && right instanceof BooleanLiteral) {
            final BooleanLiteral val = new BooleanLiteral(
                    compute(((BooleanLiteral) left).value, ((BooleanLiteral) right).value));
            val.setScope(getScope());
            val.run();
            return val.simplify2();
        }
        return this;
    }

    protected abstract boolean compute(boolean l, boolean r);

    protected abstract boolean compute(long l, long r);

    protected abstract boolean compute(double l, double r);

    public abstract AbstractBinaryExpr copyComparison();

    @Override
    public BinaryExpr copyBinary() {
        return this.copyComparison();
    }

    @Override
    public ExpressionNode duplicate() {
        return this.copyComparison();
    }

    @Override
    public BaseStatement copyStatement() {
        return this.copyComparison();
    }

    @Override
    public BaseStatement resolve() throws LocatedException {
        return this.simplify2();
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        return this.simplify2();
    }

    @Override
    public AbstractNode copy() {
        return this.copyComparison();
    }

    @Override
    public Object clone() {
        return this.copyComparison();
    }
}
