package unnamed;

/**
 * Module named "document". Registering it twice in one registry is a no-op.
 */
public class DocumentModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("document") == null) {
      registry.addModule(new DocumentModule());
    }
  }

  private DocumentModule() {
    super("document");
  }
}
