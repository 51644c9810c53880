/*
 * Adds the nitro_cache module and its type singletons to a ModuleRegistry at most once per
 * registry, then prepares three of those types in phases.
 */
package unnamed;

public class NitroCacheModule extends Module
{
    private static final FeatureFlags LOG = FeatureFlags.get("nitro_cache");

    private static NitroCacheModule instance;

    /**
     * Delegates to the nitro_cache FeatureFlags with a fixed flag name and LogLevel.MAJOR, passing
     * logOn through.
     */
    public static boolean isCodeGenEnabled(boolean logOn)
    {
        return LOG.check("ramona-code-gen", LogLevel.MAJOR, logOn, "");
    }

    public static void register(ModuleRegistry registry)
    {
        // This assert, and the isCodeGenEnabled call inside it, run only when assertions are
        // enabled.
        assert isCodeGenEnabled(registry != null);
        // A repeat call on a registry that already has nitro_cache does nothing.
        if (registry.getModule("nitro_cache") == null)
        {
            Checks.register(registry);
            NitroCacheModule module = new NitroCacheModule();
            registry.addModule(module);
            module.initializeTypes();
        }
    }

    private NitroCacheModule()
    {
        super("nitro_cache");
        // Keeps the first module constructed; later ones do not replace it.
        if (instance == null)
        {
            instance = this;
        }
        addClass(NitroCacheObjectType.INSTANCE);
        addClass(NitroCacheRecordType.INSTANCE);
        addClass(NitroCacheItemType.INSTANCE);
        addClass(NitroCacheEntry.INSTANCE);
    }

    private void initializeTypes()
    {
        // Each phase finishes for all three types before the next begins: defaults, then link,
        // then reset. NitroCacheEntry is added as a class but takes no part in these phases.
        addRelation(getRegistry().getModule("nitro"));

        NitroCacheObjectType.INSTANCE.initDefaults();
        NitroCacheRecordType.INSTANCE.initDefaults();
        NitroCacheItemType.INSTANCE.initDefaults();
        NitroCacheObjectType.INSTANCE.link();
        NitroCacheRecordType.INSTANCE.link();
        NitroCacheItemType.INSTANCE.link();
        NitroCacheObjectType.INSTANCE.reset();
        NitroCacheRecordType.INSTANCE.reset();
        NitroCacheItemType.INSTANCE.reset();
    }
}
