package unnamed;

/**
 * A binary expression that returns a Boolean result.
 */
public abstract class BooleanBinaryNode extends BinaryFunction
{

    /**
     * Unlike BooleanBinaryOperation, this does not check the operand types.
     */
    public BooleanBinaryNode(Expression left, Expression right)
    {
        super(left, right);
    }

    @Override
    public Class getType()
    {
        return Boolean.class;
    }
}
