package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type descriptor of the host objects; each finds its view through the single instance.
 */
public class HostObjectFactory extends DetectorBase
{
    public static final HostObjectFactory INSTANCE = new HostObjectFactory();

    private HostObjectFactory()
    {
        super("host_object_factory", 0);
    }

    /**
     * The object given, as an instance of this type.
     */
    public Object wrap(final Context2 object)
    {
        return asInstance(object);
    }
}
