/*
 * Registers the nitro_test module and its three execution-test classes in a module registry.
 * install() does the work only once per registry. It first installs the checks and cache modules,
 * then adds this module and runs checkLocalization(). That method links the module to nitro and
 * nitro_cache and takes each test class through initialize, check and finish.
 */
package unnamed;

public class NitroTestModule extends Module
{
    private final static FeatureFlags flags = FeatureFlags.forModule("nitro_test");

    public static boolean runCodeGen(final boolean defaultValue)
    {
        return flags.check("ramona-code-gen", LogLevel.MAJOR, defaultValue, "");
    }

    public static void install(final ModuleRegistry registry)
    {
        assert runCodeGen(registry != null);

        // If the registry already holds nitro_test, nothing happens; otherwise the prerequisites
        // are installed before the module is added.
        if (registry.getModule("nitro_test") == null)
        {
            Checks.install(registry);
            NitroCacheModule.register(registry);

            final NitroTestModule module = new NitroTestModule();
            registry.addModule(module);
            module.checkLocalization();
        }
    }

    private NitroTestModule()
    {
        super("nitro_test");

        // The first instance created is kept; later ones do not replace it.
        if (instance == null)
        {
            instance = this;
        }

        addClass(ExecutionTestSequence.INSTANCE);
        addClass(ExecutionTestAutomation.INSTANCE);
        addClass(ExecutionTestEventType.INSTANCE);
    }

    private void checkLocalization()
    {
        // Runs after addModule() in install(), and the related modules are looked up by name
        // through getRegistry().
        addRelation(getRegistry().getModule("nitro"));
        addRelation(getRegistry().getModule("nitro_cache"));

        // Each phase runs for all three classes before the next phase starts: initialize, then
        // check, then finish.
        ExecutionTestSequence.INSTANCE.initialize();
        ExecutionTestAutomation.INSTANCE.initialize();
        ExecutionTestEventType.INSTANCE.initialize();

        ExecutionTestSequence.INSTANCE.check();
        ExecutionTestAutomation.INSTANCE.check();
        ExecutionTestEventType.INSTANCE.check();

        ExecutionTestSequence.INSTANCE.finish();
        ExecutionTestAutomation.INSTANCE.finish();
        ExecutionTestEventType.INSTANCE.finish();
    }

    private static NitroTestModule instance;
}
