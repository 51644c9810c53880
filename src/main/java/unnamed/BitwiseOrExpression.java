/*
 * Implements binary bitwise OR on top of BinaryExpr, which handles the operands. This subclass
 * supplies only the source text, the precedence, folding for boolean and integer constants, and
 * code emission. Boolean, signed and unsigned operands all map to the same or instruction. Every
 * copy and clone override returns a deep copy from duplicate3().
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

final class BitwiseOrExpression extends BinaryExpr
{
    BitwiseOrExpression(final ExpressionNode left, final ExpressionNode right)
    {
        super(left, right);
    }

    @Override
    public void write(final CodeWriter out) throws IOException
    {
        writeOperator(out, "|");
    }

    @Override
    int getPrecedence()
    {
        // Compared with the other operators' values when writing source, such as 3 for ~ and 15
        // for ||.
        return 13;
    }

    @Override
    public boolean foldBool(final boolean left, final boolean right)
    {
        // Non-short-circuit: both values are already known, e.g. true | false gives true.
        return left | right;
    }

    @Override
    public long foldLong(final long left, final long right)
    {
        // Folds integer constants, e.g. 5 | 2 = 7 (0101 | 0010 = 0111).
        return left | right;
    }

    @Override
    public TypedName emitBool(final LlvmWriter out, final TypedName left, final TypedName right) throws IOException
    {
        return out.or(left, right);
    }

    @Override
    public TypedName emitSigned(final LlvmWriter out, final TypedName left, final TypedName right) throws IOException
    {
        // Signedness does not change the result of OR, so both integer variants emit the same
        // instruction.
        return out.or(left, right);
    }

    @Override
    public TypedName emitUnsigned(final LlvmWriter out, final TypedName left, final TypedName right) throws IOException
    {
        return out.or(left, right);
    }

    @Override
    void emit(final LlvmWriter out)
    {
        // nothing to prepare
    }

    public BitwiseOrExpression duplicate3()
    {
        // Deep copy: both operands are duplicated and the location is carried over, but the copy
        // is not yet scoped or run.
        final BitwiseOrExpression result = new BitwiseOrExpression(left.duplicate(), right.duplicate());
        result.setLocation(getLocation());
        return result;
    }

    @Override
    public BinaryExpr copyBinary()
    {
        return duplicate3();
    }

    @Override
    public ExpressionNode duplicate()
    {
        return duplicate3();
    }

    @Override
    public BaseStatement copy2()
    {
        return duplicate3();
    }

    @Override
    public AbstractNode copy()
    {
        return duplicate3();
    }

    @Override
    public Object clone()
    {
        return duplicate3();
    }
}
