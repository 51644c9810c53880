package unnamed;

/**
 * Module named "complex_widgets", which holds the complex widget types. Registering it twice in one registry is a no-op.
 */
public class bSe extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("complex_widgets") == null) {
      registry.addModule(new bSe());
    }
  }

  private bSe() {
    super("complex_widgets");
  }
}
