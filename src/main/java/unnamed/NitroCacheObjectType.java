package unnamed;

/**
 * Type of a compiled Nitro object kept in the cache; registered by NitroCacheModule.
 */
public class NitroCacheObjectType extends Device2
{
    public static final NitroCacheObjectType INSTANCE = new NitroCacheObjectType();

    private NitroCacheObjectType()
    {
        super("nitro_cache_object", 0);
    }
}
