package unnamed;

/**
 * Module named "splitter_widget", which holds the splitter widget type. Registering it twice in one registry is a no-op.
 */
public class ckm extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("splitter_widget") == null) {
      registry.addModule(new ckm());
    }
  }

  private ckm() {
    super("splitter_widget");
  }
}
