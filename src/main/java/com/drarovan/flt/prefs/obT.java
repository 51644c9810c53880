package com.drarovan.flt.prefs;

import unnamed.Module;
import unnamed.ModuleRegistry;

/**
 * Module named "float_preferences", which holds the application's preference types. Registering it twice in one registry is a no-op.
 */
public class obT extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("float_preferences") == null) {
      registry.addModule(new obT());
    }
  }

  private obT() {
    super("float_preferences");
  }
}
