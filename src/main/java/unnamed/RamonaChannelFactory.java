package unnamed;

/**
 * The type descriptor of the core channels; each channel finds its core through the single
 * instance.
 */
public class RamonaChannelFactory extends DetectorBase
{
    public static final RamonaChannelFactory INSTANCE = new RamonaChannelFactory();

    private RamonaChannelFactory()
    {
        super("ramona_channel_factory", 0);
    }

    /**
     * The object given, as an instance of this type.
     */
    public Object wrap(final Object object)
    {
        return asInstance(object);
    }

    @Override
    public Class getInstanceClass()
    {
        return RamonaChannel.class;
    }
}
