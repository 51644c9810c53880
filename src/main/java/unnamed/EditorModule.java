package unnamed;

/**
 * Module named "editor". Registering it twice in one registry is a no-op.
 */
public class EditorModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("editor") == null) {
      registry.addModule(new EditorModule());
    }
  }

  private EditorModule() {
    super("editor");
  }
}
