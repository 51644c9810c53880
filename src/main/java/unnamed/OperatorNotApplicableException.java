/*
 * Error for an operator used on an unsupported type; the message quotes the offending expression.
 */
package unnamed;

class OperatorNotApplicableException extends LocatedException
{
    OperatorNotApplicableException(final ExpressionNode node, final DataType type)
    {
        super("Operator can't be applied to type: " + node.toSource(), node.getLocation());
    }
}
