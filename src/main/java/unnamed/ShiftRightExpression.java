/*
 * Right-shift node of the expression tree: it writes as ">>" at precedence 7, folds constant longs
 * with Java's arithmetic shift, and emits ashr for signed and lshr for unsigned operands. Neither
 * operand nor result may be boolean, and the copy variants all rebuild the node from duplicated
 * operands with the same location.
 */
package unnamed;

import java.io.IOException;

import com.drarovan.base.io.CodeWriter;

final class ShiftRightExpression extends BinaryExpr
{

    ShiftRightExpression (final ExpressionNode left, final ExpressionNode right)
    {
        super (left, right);
    }


    @Override
    int getPrecedence ()
    {
        return 7;
    }


    @Override
    public void write (final CodeWriter writer) throws IOException
    {
        writeOperator (writer, ">>");
    }


    @Override
    public long foldLong (final long left, final long right)
    {
        // The cast keeps only the low 32 bits of the count, and Java then uses only its low six
        // bits for a long, so -8 >> 1 gives -4 and a count of 65 shifts by 1.
        return left >> (int) right;
    }


    @Override
    public boolean allowsBoolLeft ()
    {
        return false;
    }


    @Override
    public boolean allowsBoolResult ()
    {
        return false;
    }


    @Override
    public TypedName emitSigned (final LlvmWriter writer, final TypedName lhs, final TypedName rhs) throws IOException
    {
        return writer.ashr (lhs, rhs);
    }


    @Override
    public TypedName emitUnsigned (final LlvmWriter writer, final TypedName lhs, final TypedName rhs) throws IOException
    {
        // An unsigned operand is shifted in zeros, so a set top bit is not read as a sign.
        return writer.lshr (lhs, rhs);
    }


    @Override
    void emit (final LlvmWriter writer)
    {
    }


    public ShiftRightExpression copy ()
    {
        ShiftRightExpression inst = new ShiftRightExpression (left.duplicate (), right.duplicate ());
        inst.setLocation (getLocation ());
        return inst;
    }


    @Override
    public BinaryExpr copyBinary ()
    {
        return copy ();
    }


    @Override
    public ExpressionNode duplicate ()
    {
        return copy ();
    }


    @Override
    public BaseStatement copyStatement ()
    {
        return copy ();
    }


    @Override
    public AbstractNode copyNode ()
    {
        return copy ();
    }


    @Override
    public Object clone ()
    {
        return copy ();
    }
}
