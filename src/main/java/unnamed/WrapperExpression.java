/*
 * Wraps a value of the given type as an expression that cannot be assigned to.
 */
package unnamed;

public final class WrapperExpression extends AudioPort
{
    WrapperExpression(final DataType actualType)
    {
        super(actualType);
    }

    @Override
    public boolean isAssignable()
    {
        return false;
    }
}
