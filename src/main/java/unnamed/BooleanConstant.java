/*
 * Expression that always yields a fixed boolean, whatever the context; getType reports Boolean
 * regardless of the type passed to the constructor.
 */
package unnamed;

public class BooleanConstant extends TypedExpression
{
    private final boolean value;

    public BooleanConstant(boolean value, Class type)
    {
        super(type);
        this.value = value;
    }

    @Override
    public Class getType()
    {
        return Boolean.class;
    }

    public Boolean evaluateBoolean2(Object context)
    {
        return value;
    }

    @Override
    public Object evaluate(Object context)
    {
        return evaluateBoolean2(context);
    }
}
