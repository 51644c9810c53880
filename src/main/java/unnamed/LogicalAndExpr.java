/*
 * simplify2 folds the node when its left side becomes a literal; evaluate emits the left side,
 * branches on its result into labelled blocks and joins the outcomes with a phi; duplicate4 makes
 * the deep copy that every copy, clone and node-copy method returns.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

/**
 * x && y of the component code, evaluated short-circuit like LogicalOrExpression. (The name
 * LogicalAndExpression belongs to the expression language's visitor node.)
 */
final class LogicalAndExpr extends AbstractBinaryExpression
{
    LogicalAndExpr(final ExpressionNode left, final ExpressionNode right)
    {
        super(left, right);
    }

    @Override
    int getPrecedence()
    {
        return 14;
    }

    @Override
    public void write(final CodeWriter out) throws IOException
    {
        writeOperator(out, "&&");
    }

    /**
     * Folds only a constant left side: false && x becomes false and true && x becomes x, as
     * LogicalOrExpression does for ||.
     */
    @Override
    public ExpressionNode simplify2() throws LocatedException
    {
        // Both sides are simplified first, so (true && false) && x folds: the inner node reduces
        // to the literal false, which then makes the outer node fold to false.
        left = left.simplify2();
        right = right.simplify2();

        if (left instanceof BooleanLiteral)
        {
            if (((BooleanLiteral)left).value)
            {
                return right;
            }
            else
            {
                return left;
            }
        }

        // A constant right side alone, as in x && false, keeps this node with its simplified
        // operands.
        return this;
    }

    @Override
    public boolean foldBool(final boolean left, final boolean right)
    {
        return left && right;
    }

    @Override
    public TypedName evaluate(final LlvmWriter out) throws IOException, LocatedException
    {
        final int index = out.nextMetadataId();
        final String leftBlock = "AndAndPostCond_" + index;
        final String trueBlock = "AndAndTrue_" + index;
        final String postTrueBlock = "AndAndPostTrue_" + index;
        final String endBlock = "AndAndEnd_" + index;

        left.emit(out);
        // The left side may end in blocks of its own, so an explicit jump into leftBlock gives the
        // phi a fixed predecessor label for the false case.
        out.branchTo(leftBlock);
        out.startBlock(leftBlock);
        // Only a true left side evaluates the right one.
        out.branchIf(left.getResult(), trueBlock, endBlock);
        out.startBlock(trueBlock);
        right.emit(out);
        out.branchTo(postTrueBlock);
        // Likewise the right side may open blocks, so postTrueBlock is the single named
        // predecessor cited for the right value.
        out.startBlock(postTrueBlock);
        out.branchTo(endBlock);
        out.startBlock(endBlock);
        // The phi yields false when control came straight from leftBlock and the right side's
        // result when it came through postTrueBlock.
        result = out.phi(new BoolType(), new NamedValue2(leftBlock, out.constBool(false)), new NamedValue2(postTrueBlock, right.result));

        return result;
    }

    public LogicalAndExpr duplicate4()
    {
        final LogicalAndExpr result = new LogicalAndExpr(left.duplicate(), right.duplicate());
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
