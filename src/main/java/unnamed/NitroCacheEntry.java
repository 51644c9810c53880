package unnamed;

/**
 * Type of a cache entry as the module lists it; registered by NitroCacheModule.
 */
public class NitroCacheEntry extends Device2
{
    public static final NitroCacheEntry INSTANCE = new NitroCacheEntry();

    private NitroCacheEntry()
    {
        super("nitro_cache_entry", 0);
    }
}
