package unnamed;

/**
 * Module named "core": the class of the metadata records that plug-in files are tagged with
 * (PluginFileMetadata), which the plug-in metadata readers find by its id, 454. Registering it
 * twice in one registry is a no-op.
 */
public class CoreModules extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("core") == null) {
      registry.addModule(new CoreModules());
    }
  }

  private CoreModules() {
    super("core");
    addClass(new Device2("plugin_file_metadata", 454));
  }
}
