package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * Finds the module grid that a selection of modules belongs to.
 */
public final class ModuleGridLookup {

  private ModuleGridLookup() {
  }

  /** The grid holding every selected module, or null when they are in several grids or none. */
  public static ModuleGrid findGrid(List selection) {
    return ClipRegion.commonGrid(selection);
  }
}
