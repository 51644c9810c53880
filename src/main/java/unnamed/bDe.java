package unnamed;

/**
 * Module named "accordion_widget", which holds the accordion widget type. Registering it twice in one registry is a no-op.
 */
public class bDe extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("accordion_widget") == null) {
      registry.addModule(new bDe());
    }
  }

  private bDe() {
    super("accordion_widget");
  }
}
