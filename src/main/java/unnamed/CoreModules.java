package unnamed;

/**
 * Module named "core". Registering it twice in one registry is a no-op.
 */
public class CoreModules extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("core") == null) {
      registry.addModule(new CoreModules());
    }
  }

  private CoreModules() {
    super("core");
  }
}
