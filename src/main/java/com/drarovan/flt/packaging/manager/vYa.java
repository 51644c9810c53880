package com.drarovan.flt.packaging.manager;

import unnamed.Module;
import unnamed.ModuleRegistry;

/**
 * Module named "float_package_manager", which holds the package manager types. Registering it twice in one registry is a no-op.
 */
public class vYa extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("float_package_manager") == null) {
      registry.addModule(new vYa());
    }
  }

  private vYa() {
    super("float_package_manager");
  }
}
