package unnamed;

/**
 * Module named "core_widgets". Registering it twice in one registry is a no-op.
 */
public class CoreWidgetsModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("core_widgets") == null) {
      registry.addModule(new CoreWidgetsModule());
    }
  }

  private CoreWidgetsModule() {
    super("core_widgets");
  }
}
