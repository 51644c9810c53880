package unnamed;

/**
 * The module "core", which the application's own modules rely on. It is added to a registry at
 * most once.
 */
public class CoreModule extends Module {

    private CoreModule() {
        super("core");
    }

    public static void install(ModuleRegistry registry) {
        if (registry.getModule("core") == null)
            registry.addModule(new CoreModule());
    }
}
