/*
 * Error raised when array access is applied to an expression whose type does not support it.
 */
package unnamed;

class ArrayAccessException2 extends LocatedException
{
    ArrayAccessException2(final ExpressionNode node)
    {
        super("Array access is not applicable to the following type: \"" +
                node.getOperation().toSource() + "\".", node.getLocation());
    }
}
