package unnamed;

/**
 * Module named "debug_widgets", which holds the debug widget types. Registering it twice in one registry is a no-op.
 */
public class bTT extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("debug_widgets") == null) {
      registry.addModule(new bTT());
    }
  }

  private bTT() {
    super("debug_widgets");
  }
}
