package unnamed;

/**
 * Module named "panels". Registering it twice in one registry is a no-op.
 */
public class PanelModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("panels") == null) {
      registry.addModule(new PanelModule());
    }
  }

  private PanelModule() {
    super("panels");
  }
}
