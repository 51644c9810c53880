/*
 * Expression that always yields a fixed double, whatever the context; getType reports Double
 * regardless of the type passed to the constructor.
 */
package unnamed;

public class DoubleConstant extends TypedExpression
{
    private final double value;

    public DoubleConstant(double value, Class type)
    {
        super(type);
        this.value = value;
    }

    @Override
    public Class getType()
    {
        return Double.class;
    }

    public Double evaluateDouble2(Object context)
    {
        return value;
    }

    @Override
    public Object evaluate(Object context)
    {
        return evaluateDouble2(context);
    }
}
