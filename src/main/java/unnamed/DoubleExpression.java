/*
 * Subclasses supply evaluateDouble3, and the generic evaluate just delegates to it, so both calls
 * return the same value.
 */
package unnamed;

/**
 * A named expression that evaluates to a Double.
 */
public abstract class DoubleExpression extends NamedExpression
{
    public DoubleExpression(String name, Class type)
    {
        super(name, type);
    }

    @Override
    public Class getType()
    {
        return Double.class;
    }

    public abstract Double evaluateDouble3(Object context);

    @Override
    public Object evaluate(Object context)
    {
        return evaluateDouble3(context);
    }
}
