/*
 * Singleton content option that yields a real task only for handlers that are a
 * LegacyContentSource, and only on the non-alternative pass; every other case gets Tasks.none().
 */
package unnamed;

public class LegacyContentInclusion extends ContentOption
{
    public static LegacyContentInclusion getInstance()
    {
        return LegacyContentInclusion.INSTANCE;
    }
    
    private LegacyContentInclusion()
    {
        super("include_legacy_content");
    }
    
    @Override
    public Task createTask(final IndexHandler component, final IndexTarget destination, final FieldMapping mapping, final boolean alternative)
    {
        if (!(component instanceof LegacyContentSource))
        {
            return Tasks.none();
        }
        if (alternative)
        {
            return Tasks.none();
        }
        return new LegacyContentTask((LegacyContentSource)component);
    }
    
    private static final LegacyContentInclusion INSTANCE;
    
    static
    {
        // Created once by the static initializer, and getInstance always returns it.
        INSTANCE = new LegacyContentInclusion();
    }
}
