package unnamed;

/**
 * Module named "numeric_widgets", which holds the numeric widget types. Registering it twice in one registry is a no-op.
 */
public class ccp extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("numeric_widgets") == null) {
      registry.addModule(new ccp());
    }
  }

  private ccp() {
    super("numeric_widgets");
  }
}
