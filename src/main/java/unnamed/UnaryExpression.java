/*
 * Base for one-operand expressions. It holds the operand, passes scope down to it, and emits
 * nothing itself. Every copy request goes to copy13, and resolve and simplify go to simplify2,
 * whose default keeps the node as it is.
 */
package unnamed;

abstract class UnaryExpression extends ExpressionNode {

    /**
     * Not final: subclasses replace it, for example with a wrapped or simplified operand.
     */
    protected ExpressionNode operand;

    UnaryExpression(final ExpressionNode operand) {
        // The operand must be non-null.
        assert AssertUtil.check(operand != null);
        this.operand = operand;
    }

    @Override
    public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
        // Only an operand with no scope yet gets this one.
        if (!operand.isScopeSet())
            operand.setScope(scope);
    }

    @Override
    void emit(final LlvmWriter writer) {
        // do nothing
    }

    @Override
    public ExpressionNode simplify2() throws LocatedException {
        // The default does no folding. It asserts that the node has been run, the operand is
        // simplified and the operation type is already reduced, and then returns this.
        assert AssertUtil.check(isDone());
        assert AssertUtil.check(operand != null ? operand.isSimplified() : true);
        assert AssertUtil.check(getOperation() == getOperation().reduce());
        return this;
    }

    /**
     * The one copy method a subclass implements. duplicate, copyStatement, copy and clone all call
     * it.
     */
    public abstract UnaryExpression copy13();

    @Override
    public ExpressionNode duplicate() {
        return copy13();
    }

    @Override
    public BaseStatement copyStatement() {
        return copy13();
    }

    @Override
    public BaseStatement resolve() throws LocatedException {
        return simplify2();
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        return simplify2();
    }

    @Override
    public AbstractNode copy() {
        return copy13();
    }

    @Override
    public Object clone() {
        return copy13();
    }

}
