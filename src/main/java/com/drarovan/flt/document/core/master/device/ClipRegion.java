package com.drarovan.flt.document.core.master.device;

public final class ClipRegion {

  private ClipRegion() {
  }
}
