package unnamed;

/**
 * Module named "structure_widgets", which holds the structure widget types. Registering it twice in one registry is a no-op.
 */
public class cmo extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("structure_widgets") == null) {
      registry.addModule(new cmo());
    }
  }

  private cmo() {
    super("structure_widgets");
  }
}
