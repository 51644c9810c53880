/*
 * Implements the unary bitwise complement for integer operands. execute() wraps and runs the
 * operand, rejects any non-integer type, and then folds the operand. simplify2() turns the
 * complement of an integer constant into a new constant, and evaluate() emits code for anything
 * that is left. Every copy, clone and duplicate override delegates to duplicate2().
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

final class BitwiseNotExpression extends UnaryExpression
{
    public BitwiseNotExpression(final ExpressionNode operand)
    {
        super(operand);
    }

    @Override
    int getPrecedence()
    {
        return 3;
    }

    @Override
    DataType getOperation()
    {
        return operand.getOperation();
    }

    @Override
    public void write(final CodeWriter out) throws IOException
    {
        out.write('~');
        writeOperand(out, operand);
    }

    @Override
    protected void execute() throws LocatedException
    {
        // The operand is wrapped and run before its type is read below, so the type check sees an
        // executed operand.
        this.operand = new ValueWrapper(this.operand);
        this.operand.run();

        final DataType type = operand.getOperation();
        // Only integer types pass. The exception's message quotes this expression's source text,
        // not the rejected type.
        if (!(type instanceof IntType))
        {
            throw new OperatorNotApplicableException(this, type);
        }

        this.operand = this.operand.simplify2();
    }

    @Override
    void emit(final LlvmWriter out)
    {
        // nothing to prepare
    }

    @Override
    public ExpressionNode simplify2() throws LocatedException
    {
        if (operand instanceof IntConstant)
        {
            final long value = ((IntConstant)operand).getValue();
            // Constant folding on 64-bit two's complement: a value of 5 (binary ...0101) yields ~5
            // = -6.
            final IntConstant result = new IntConstant(~value);

            // The folded constant takes this node's scope and is run, so it comes back already
            // done, as callers of simplify expect.
            result.setScope(getScope());
            result.run();
            return result;
        }
        return this;
    }

    @Override
    public TypedName evaluate(final LlvmWriter out) throws IOException, LocatedException
    {
        operand.generate(out);
        // Complement is emitted as XOR with all-ones in the operand's own type: x ^ -1 flips every
        // bit, e.g. 5 ^ -1 = -6.
        result = out.xor(operand.result, out.constInt(operand.result.type, -1L));

        return result;
    }

    public BitwiseNotExpression duplicate2()
    {
        // Deep copy that duplicates the operand too and keeps the source location; the copy is
        // neither scoped nor run.
        final BitwiseNotExpression result = new BitwiseNotExpression(operand.duplicate());
        result.setLocation(getLocation());
        return result;
    }

    @Override
    public UnaryExpression copy13()
    {
        return duplicate2();
    }

    @Override
    public ExpressionNode duplicate()
    {
        return duplicate2();
    }

    @Override
    public BaseStatement copy2()
    {
        return duplicate2();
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
    public AbstractNode copy()
    {
        return duplicate2();
    }

    @Override
    public Object clone()
    {
        return duplicate2();
    }
}
