package unnamed;

/**
 * Module named "commands". Registering it twice in one registry is a no-op.
 */
public class CommandModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("commands") == null) {
      registry.addModule(new CommandModule());
    }
  }

  private CommandModule() {
    super("commands");
  }
}
