package unnamed;

/**
 * The type descriptor of the int parameters of the nested chain display settings; each parameter
 * finds its core parameter through its single instance.
 */
public class IntTypeInfo extends NestedChainDisplaySettings
{
    public static final IntTypeInfo INSTANCE = new IntTypeInfo();

    private IntTypeInfo()
    {
        super("int_parameter", 0);
    }

    /**
     * The parameter given, as the core parameter of this type.
     */
    public Object lookup(final Object parameter)
    {
        if (parameter != null && !(parameter instanceof IntCore))
            throw new IllegalArgumentException(parameter + " is not an int parameter");
        return parameter;
    }

    /**
     * The key of the value property, as references and change records name it.
     */
    public Object valueKey()
    {
        return "value";
    }
}
