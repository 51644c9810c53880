package unnamed;

/**
 * Module named "help". Registering it twice in one registry is a no-op.
 */
public class HelpModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("help") == null) {
      registry.addModule(new HelpModule());
    }
  }

  private HelpModule() {
    super("help");
  }
}
