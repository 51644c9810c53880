package unnamed;

/**
 * Module named "inspector". Registering it twice in one registry is a no-op.
 */
public class InspectorModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("inspector") == null) {
      registry.addModule(new InspectorModule());
    }
  }

  private InspectorModule() {
    super("inspector");
  }
}
