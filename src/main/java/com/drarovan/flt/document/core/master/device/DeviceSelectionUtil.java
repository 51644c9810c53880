package com.drarovan.flt.document.core.master.device;

import java.util.Collection;

/**
 * Helpers for a selection of devices.
 */
public final class DeviceSelectionUtil {

  private DeviceSelectionUtil() {
  }

  /** The modulator list holding every selected device, or null when they are in several. */
  public static ModulatorList findCommonParent(Collection devices) {
    return ClipRegion.getCommonOwner(devices);
  }
}
