package unnamed;

/**
 * The value cache that editors share when they keep none of their own.
 */
public final class ValueCaches
{
    /** Sized like an editor's own cache (DeviceEditor keeps one of 50). */
    private static final ValueCache SHARED = new ValueCache( 50L );

    private ValueCaches()
    {
    }

    public static ValueCache shared()
    {
        return SHARED;
    }
}
