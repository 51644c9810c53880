package unnamed;

/**
 * Module named "actions". Registering it twice in one registry is a no-op.
 */
public class ActionModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("actions") == null) {
      registry.addModule(new ActionModule());
    }
  }

  private ActionModule() {
    super("actions");
  }
}
