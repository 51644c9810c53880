package com.drarovan.flt.prefs;

import unnamed.Module;
import unnamed.ModuleRegistry;

/**
 * Module named "float_engine_configuration", which holds the audio engine configuration types. Registering it twice in one registry is a no-op.
 */
public class fKm extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("float_engine_configuration") == null) {
      registry.addModule(new fKm());
    }
  }

  private fKm() {
    super("float_engine_configuration");
  }
}
