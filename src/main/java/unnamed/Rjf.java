package unnamed;

/**
 * Module named "controller_shortcuts", which holds the controller shortcut types. Registering it twice in one registry is a no-op.
 */
public class Rjf extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("controller_shortcuts") == null) {
      registry.addModule(new Rjf());
    }
  }

  private Rjf() {
    super("controller_shortcuts");
  }
}
