package unnamed;

/**
 * The type descriptor of the observable double parameters; each finds its canonical parameter
 * through the single instance.
 */
public class ParameterRegistry extends DetectorBase
{
    public static final ParameterRegistry INSTANCE = new ParameterRegistry();

    private ParameterRegistry()
    {
        super("parameter_registry", 0);
    }

    /**
     * The object given, as an instance of this type.
     */
    public Object lookup(final Object object)
    {
        return asInstance(object);
    }

    @Override
    public Class getInstanceClass()
    {
        return CanonicalParameter.class;
    }
}
