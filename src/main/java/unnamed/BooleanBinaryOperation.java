/*
 * Base for binary expressions over two Boolean operands that yield a Boolean; the operand types
 * are checked only when assertions are enabled.
 */
package unnamed;

public abstract class BooleanBinaryOperation extends BinaryFunction
{
    public BooleanBinaryOperation(Expression left, Expression right)
    {
        super(left, right);
        assert UsbExpressionsChecks
        .require(left.getType() == Boolean.class);
        assert UsbExpressionsChecks
        .require(right.getType() == Boolean.class);
    }

    @Override
    public Class getType()
    {
        return Boolean.class;
    }

}
