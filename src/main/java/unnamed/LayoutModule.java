package unnamed;

/**
 * Module named "layout". Registering it twice in one registry is a no-op.
 */
public class LayoutModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("layout") == null) {
      registry.addModule(new LayoutModule());
    }
  }

  private LayoutModule() {
    super("layout");
  }
}
