package com.drarovan.flt.document_view_settings;

import unnamed.Module;
import unnamed.ModuleRegistry;

/**
 * Module named "float_document_view_settings", which holds the document view setting types. Registering it twice in one registry is a no-op.
 */
public class qpW extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("float_document_view_settings") == null) {
      registry.addModule(new qpW());
    }
  }

  private qpW() {
    super("float_document_view_settings");
  }
}
