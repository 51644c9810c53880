package unnamed;

/**
 * Module named "mixer". Registering it twice in one registry is a no-op.
 */
public class MixerModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("mixer") == null) {
      registry.addModule(new MixerModule());
    }
  }

  private MixerModule() {
    super("mixer");
  }
}
