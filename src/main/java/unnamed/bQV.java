package unnamed;

/**
 * Module named "chooser_widgets", which holds the chooser widget types. Registering it twice in one registry is a no-op.
 */
public class bQV extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("chooser_widgets") == null) {
      registry.addModule(new bQV());
    }
  }

  private bQV() {
    super("chooser_widgets");
  }
}
