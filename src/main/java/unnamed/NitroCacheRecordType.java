package unnamed;

/**
 * Type of a cache record: the source key a compiled object was built from; registered by NitroCacheModule.
 */
public class NitroCacheRecordType extends Device2
{
    public static final NitroCacheRecordType INSTANCE = new NitroCacheRecordType();

    private NitroCacheRecordType()
    {
        super("nitro_cache_record", 0);
    }
}
