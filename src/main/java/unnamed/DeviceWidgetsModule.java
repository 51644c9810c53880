package unnamed;

/**
 * Module named "device", registered by DeviceModule.register. Registering it twice in one registry
 * is a no-op.
 */
public class DeviceWidgetsModule extends Module {

  static void register(ModuleRegistry registry) {
    if (registry.getModule("device") == null) {
      registry.addModule(new DeviceWidgetsModule());
    }
  }

  private DeviceWidgetsModule() {
    super("device");
  }
}
