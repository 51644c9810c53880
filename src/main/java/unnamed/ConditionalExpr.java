/*
 * Types, folds and lowers a choice between two expressions. execute wraps each operand in two
 * ValueWrappers, then runs and simplifies it, and requires the condition to be bool. It then
 * unifies the branch types through TypePair and takes the true branch's type as the result.
 * simplify2 picks a branch when the condition is a BooleanLiteral; otherwise evaluate emits a
 * conditional branch, one block per arm, and a phi joining the two values. execute must run before
 * simplify2, which asserts it.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * <pre>
 *     ConditionalExpr := Expr '?' Expr ':' Expr
 * </pre>
 */
class ConditionalExpr extends ExpressionNode {

    private ExpressionNode condition;

    private ExpressionNode trueBranch;

    private ExpressionNode falseBranch;

    /**
     * Set by execute to the unified branch type and returned by getOperation; null before that.
     */
    private DataType resultType;

    ConditionalExpr(final ExpressionNode condition, final ExpressionNode trueBranch, final ExpressionNode falseBranch) {
        this.condition = condition;
        this.trueBranch = trueBranch;
        this.falseBranch = falseBranch;
    }

    @Override
    int getPrecedence() {
        return 16;
    }

    @Override
    public void setScope(final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        // All three operands get this node's scope, so names in each part resolve in the same
        // scope.
        super.setScope(scope);
        condition.setScope(getScope());
        trueBranch.setScope(getScope());
        falseBranch.setScope(getScope());
    }

    @Override
    DataType getOperation() {
        return resultType;
    }

    @Override
    protected void execute() throws LocatedException {
        assert AssertUtil.check(!isDone());

        // Each ValueWrapper collapses to its operand in simplify2 when that operand is not a
        // reference, so the two layers load at most two levels of reference and otherwise vanish.
        condition = new ValueWrapper(new ValueWrapper(condition));
        condition.run();
        condition = TypeUtil.requireBool(condition);
        condition = condition.simplify2();
        trueBranch = new ValueWrapper(new ValueWrapper(trueBranch));
        trueBranch.run();
        trueBranch = trueBranch.simplify2();
        falseBranch = new ValueWrapper(new ValueWrapper(falseBranch));
        falseBranch.run();
        falseBranch = falseBranch.simplify2();

        // Unifying can hand back different nodes for either branch, so both fields are reassigned
        // from the pair.
        final TypePair pair = new TypePair(trueBranch, falseBranch);
        pair.unify();
        trueBranch = pair.getFirst();
        falseBranch = pair.getSecond();

        resultType = trueBranch.getOperation();
    }

    @Override
    void emit(final LlvmWriter writer) {
    }

    @Override
    public ExpressionNode simplify2() throws LocatedException {
        assert AssertUtil.check(isDone());
        // These assertions rely on execute having already stored simplified operands.
        assert AssertUtil.check(condition == condition.simplify2());
        assert AssertUtil.check(trueBranch == trueBranch.simplify2());
        assert AssertUtil.check(falseBranch == falseBranch.simplify2());

        if (condition instanceof BooleanLiteral) {
            return ((BooleanLiteral) condition).getValue() ? trueBranch : falseBranch;
        }

        return this;
    }

    @Override
    public boolean isConstant() {
        // The condition does not count: only the two branches decide whether the expression is
        // constant.
        return trueBranch.isConstant() && falseBranch.isConstant();
    }

    @Override
    protected TypedName evaluate(final LlvmWriter writer) throws IOException, LocatedException {
        // One metadata id names all five labels, e.g. id 7 gives CondExpTrue_7 through
        // CondExpEnd_7, so nested conditionals get distinct labels.
        final int i = writer.nextMetadataId();
        final String trueLabel = "CondExpTrue_" + i;
        final String postTrueLabel = "CondExpPostTrue_" + i;
        final String falseLabel = "CondExpFalse_" + i;
        final String postFalseLabel = "CondExpPostFalse_" + i;
        final String endLabel = "CondExpEnd_" + i;

        writer.branchIf(condition.evaluate(writer), trueLabel, falseLabel);

        writer.startBlock(trueLabel);
        final TypedName trueValue = trueBranch.evaluate(writer);
        // Evaluating a branch may start blocks of its own, such as a nested conditional's end
        // block, so each arm ends in a dedicated post block whose label is known and can name the
        // phi's predecessor.
        writer.branchTo(postTrueLabel);
        writer.startBlock(postTrueLabel);
        writer.branchTo(endLabel);
        writer.startBlock(falseLabel);
        final TypedName falseValue = falseBranch.evaluate(writer);
        writer.branchTo(postFalseLabel);
        writer.startBlock(postFalseLabel);
        writer.branchTo(endLabel);
        writer.startBlock(endLabel);
        // result is stored as well as returned, keeping the emitted value for later reads of this
        // node.
        result = writer.phi(resultType, new NamedValue2(postTrueLabel, trueValue),
                new NamedValue2(postFalseLabel, falseValue));
        return result;
    }

    public ConditionalExpr copyConditional() {
        final ConditionalExpr copy = new ConditionalExpr(condition.duplicate(), trueBranch.duplicate(),
                falseBranch.duplicate());
        copy.setLocation(getLocation());
        return copy;
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.print('(');
        condition.write(out);
        out.print(") ? (");
        trueBranch.write(out);
        out.print(") : (");
        falseBranch.write(out);
        out.print(")");
    }

    @Override
    public ExpressionNode duplicate() {
        return this.copyConditional();
    }

    @Override
    public BaseStatement copyStatement() {
        return this.copyConditional();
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
        return this.copyConditional();
    }

    @Override
    public Object clone() {
        return this.copyConditional();
    }
}
