package unnamed;

/**
 * Type of an item of a cache record; registered by NitroCacheModule.
 */
public class NitroCacheItemType extends Device2
{
    public static final NitroCacheItemType INSTANCE = new NitroCacheItemType();

    private NitroCacheItemType()
    {
        super("nitro_cache_item", 0);
    }
}
