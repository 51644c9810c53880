package unnamed;

/**
 * Module named "controller". Registering it twice in one registry is a no-op.
 */
public class ControllerModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("controller") == null) {
      registry.addModule(new ControllerModule());
    }
  }

  private ControllerModule() {
    super("controller");
  }
}
