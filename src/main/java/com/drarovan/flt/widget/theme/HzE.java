package com.drarovan.flt.widget.theme;

import unnamed.Module;
import unnamed.ModuleRegistry;

/**
 * Module named "float_widget_theme", which holds the widget theme types. Registering it twice in one registry is a no-op.
 */
public class HzE extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("float_widget_theme") == null) {
      registry.addModule(new HzE());
    }
  }

  private HzE() {
    super("float_widget_theme");
  }
}
