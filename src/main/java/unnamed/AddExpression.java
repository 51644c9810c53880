/*
 * Addition node of the expression tree: it writes as "+" at precedence 6, folds constant operands
 * through foldLong or foldDouble, and emits add for both signed and unsigned integers and fadd for
 * floats. simplify2 first lets BinaryExpr simplify, then drops an operand that is an integer or
 * double zero. The copy, duplicate, copyNode and clone variants all build a fresh node from
 * duplicated operands with the same location.
 */
package unnamed;

import java.io.IOException;

import com.drarovan.base.io.CodeWriter;

final class AddExpression extends BinaryExpr
{

    AddExpression (final ExpressionNode left, final ExpressionNode right)
    {
        super (left, right);
    }


    @Override
    int getPrecedence ()
    {
        return 6;
    }


    @Override
    public void write (final CodeWriter writer) throws IOException
    {
        writeOperator (writer, "+");
    }


    @Override
    public double foldDouble (final double left, final double right)
    {
        return left + right;
    }


    @Override
    public long foldLong (final long left, final long right)
    {
        // Java long addition wraps on overflow, so Long.MAX_VALUE + 1 folds to Long.MIN_VALUE.
        return left + right;
    }


    @Override
    public boolean allowsBoolLeft ()
    {
        // Returning false marks a boolean left operand as not allowed for addition.
        return false;
    }


    @Override
    public TypedName emitSigned (final LlvmWriter writer, final TypedName type, final TypedName arg) throws IOException
    {
        return writer.add (type, arg);
    }


    @Override
    public TypedName emitUnsigned (final LlvmWriter writer, final TypedName type, final TypedName arg) throws IOException
    {
        // Two's-complement addition gives the same bits for signed and unsigned operands, so both
        // paths emit add.
        return writer.add (type, arg);
    }


    @Override
    public TypedName emitFloat (final LlvmWriter writer, final TypedName type, final TypedName arg) throws IOException
    {
        return writer.fadd (type, arg);
    }


    public AddExpression copy ()
    {
        AddExpression inst = new AddExpression (left.duplicate (), right.duplicate ());
        inst.setLocation (getLocation ());
        return inst;
    }


    @Override
    void emit (final LlvmWriter writer)
    {
    }


    @Override
    public ExpressionNode simplify2 () throws LocatedException
    {
        ExpressionNode inst = super.simplify2 ();
        // A changed node from the base simplification is returned as it is; the zero checks below
        // run only when it left this node unchanged.
        if (inst != this)
            return inst;

        // Adding zero yields the other operand
        if ((left instanceof IntConstant) && (((IntConstant) left).getValue () == 0))
            return right.simplify2 ();

        if ((right instanceof IntConstant) && (((IntConstant) right).getValue () == 0))
            return left.simplify2 ();

        // The == test also matches -0.0, so x + -0.0 simplifies to x as well.
        if ((left instanceof DoubleValue) && (((DoubleValue) left).getValue () == 0.0))
            return right.simplify2 ();

        if ((right instanceof DoubleValue) && (((DoubleValue) right).getValue () == 0.0))
            return left.simplify2 ();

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
    public BaseStatement resolve () throws LocatedException
    {
        return simplify2 ();
    }


    @Override
    public AbstractNode resolveNode () throws LocatedException
    {
        // resolveNode goes through simplify, while resolve goes through simplify2.
        return simplify ();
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
