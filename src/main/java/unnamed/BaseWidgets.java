package unnamed;

/**
 * Module named "base_widgets", which holds the base widget types. Registering it twice in one registry is a no-op.
 */
public class BaseWidgets extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("base_widgets") == null) {
      registry.addModule(new BaseWidgets());
    }
  }

  private BaseWidgets() {
    super("base_widgets");
  }
}
