/*
 * Implements short-circuit logical OR. simplify2() folds a constant left operand. evaluate() emits
 * a branch structure so the right operand runs only when the left one is false, then merges the
 * two outcomes with a phi. The copy, clone and simplify overrides delegate to duplicate4() or
 * simplify2().
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

final class LogicalOrExpression extends AbstractBinaryExpression
{
    LogicalOrExpression(final ExpressionNode left, final ExpressionNode right)
    {
        super(left, right);
    }

    @Override
    int getPrecedence()
    {
        return 15;
    }

    @Override
    public void write(final CodeWriter out) throws IOException
    {
        writeOperator(out, "||");
    }

    @Override
    void emit(final LlvmWriter out)
    {
        // nothing to prepare
    }

    @Override
    public ExpressionNode simplify2() throws LocatedException
    {
        // Both operands are simplified in place first, so a left operand that folds to a constant
        // is seen by the check below.
        left = left.simplify2();
        right = right.simplify2();

        // Only a constant left operand folds: true || x gives true and false || x gives x. A
        // constant right operand is left alone.
        if (left instanceof BooleanLiteral)
        {
            if (((BooleanLiteral)left).value)
            {
                return left;
            }
            else
            {
                return right;
            }
        }

        return this;
    }

    @Override
    public boolean foldBool(final boolean left, final boolean right)
    {
        return left || right;
    }

    @Override
    public TypedName evaluate(final LlvmWriter out) throws IOException, LocatedException
    {
        // A fresh id keeps the four block labels unique, e.g. id 4 gives OrOrPostCond_4 through
        // OrOrEnd_4, so several OR expressions can share one function.
        final int index = out.nextMetadataId();
        final String leftBlock = "OrOrPostCond_" + index;
        final String trueBlock = "OrOrFalse_" + index;
        final String falseBlock = "OrOrPostFalse_" + index;
        final String endBlock = "OrOrEnd_" + index;

        left.emit(out);
        out.branchTo(leftBlock);
        out.startBlock(leftBlock);
        // A true left value jumps straight to the end and skips the right operand; otherwise the
        // right operand is evaluated.
        out.branchIf(left.getResult(), endBlock, trueBlock);
        out.startBlock(trueBlock);
        right.emit(out);
        out.branchTo(falseBlock);
        // The right side ends in its own block, so the phi has a fixed predecessor label even if
        // emitting the right operand opened further blocks.
        out.startBlock(falseBlock);
        out.branchTo(endBlock);
        out.startBlock(endBlock);
        // The result is true when control comes from the left test, and the right value otherwise,
        // e.g. false || true takes the second path and yields true.
        result = out.phi(new BoolType(), new NamedValue2(leftBlock, out.constBool(true)), new NamedValue2(falseBlock, right.result));

        return result;
    }

    public LogicalOrExpression duplicate4()
    {
        final LogicalOrExpression result = new LogicalOrExpression(left.duplicate(), right.duplicate());
        result.setLocation(getLocation());
        return result;
    }

    @Override
    public AbstractBinaryExpression copy()
    {
        return duplicate4();
    }

    @Override
    public BinaryExpr copyBinary()
    {
        return duplicate4();
    }

    @Override
    public ExpressionNode duplicate()
    {
        return duplicate4();
    }

    @Override
    public BaseStatement copy2()
    {
        return duplicate4();
    }

    @Override
    public BaseStatement resolve() throws LocatedException
    {
        return simplify2();
    }

    @Override
    public AbstractNode simplify() throws LocatedException
    {
        return simplify2();
    }

    @Override
    public AbstractNode copyNode()
    {
        return duplicate4();
    }

    @Override
    public Object clone()
    {
        return duplicate4();
    }
}
