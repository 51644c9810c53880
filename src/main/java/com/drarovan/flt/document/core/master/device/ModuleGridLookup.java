package com.drarovan.flt.document.core.master.device;

public final class ModuleGridLookup {

  private ModuleGridLookup() {
  }
}
