/*
 * Registers the float_main_app module once per registry. install adds the core module, creates
 * this module and registers it, then links it to float_widgets and initializes the shared
 * PixelSurface. The first instance created becomes the static instance, and later ones leave it
 * unchanged.
 */
package com.drarovan.flt.app;

import unnamed.CoreModule;
import unnamed.Module;
import unnamed.ModuleRegistry;
import unnamed.ModuleSettings;
import unnamed.Severity;

public class FloatMainApp extends Module {
  private static final ModuleSettings settings = ModuleSettings.forModule("float_main_app");

  private static FloatMainApp instance;

  /**
   * install passes registry != null to this only inside an assert, so the check runs only with
   * assertions enabled.
   */
  public static boolean isCodeGenAllowed(boolean condition) {
    return settings.isEnabled("ramona-code-gen", Severity.MAJOR, condition, "");
  }

  public static void install(ModuleRegistry registry) {
    assert isCodeGenAllowed(registry != null);

    if(registry.getModule("float_main_app") == null) {
      CoreModule.install(registry);
      FloatMainApp app = new FloatMainApp();
      registry.addModule(app);
      app.setup();
    }

  }

  private FloatMainApp() {
    super("float_main_app");
    if(instance == null) {
      instance = this;
    }

    this.setSurface(PixelSurface.INSTANCE);
  }

  private void setup() {
    this.addRelation(this.getRegistry().getModule("float_widgets"));
    PixelSurface.INSTANCE.init();
    PixelSurface.INSTANCE.prepare();
    PixelSurface.INSTANCE.load();
  }
}
