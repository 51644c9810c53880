package com.drarovan.flt.prefs;

import unnamed.Module;
import unnamed.ModuleRegistry;

/**
 * Module named "prefs". Registering it twice in one registry is a no-op.
 */
public class PrefsModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("prefs") == null) {
      registry.addModule(new PrefsModule());
    }
  }

  private PrefsModule() {
    super("prefs");
  }
}
