/*
 * Wraps a value of the given type as an expression that can never be assigned to.
 */
package unnamed;

public final class ReferenceWrapperExpression extends EventWrapper
{
    ReferenceWrapperExpression(final DataType actualType)
    {
        super(actualType);
    }

    @Override
    public boolean isAssignable()
    {
        return false;
    }
}
