package unnamed;

/**
 * Module named "browser". Registering it twice in one registry is a no-op.
 */
public class BrowserModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("browser") == null) {
      registry.addModule(new BrowserModule());
    }
  }

  private BrowserModule() {
    super("browser");
  }
}
