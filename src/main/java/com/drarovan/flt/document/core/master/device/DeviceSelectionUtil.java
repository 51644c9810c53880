package com.drarovan.flt.document.core.master.device;

public final class DeviceSelectionUtil {

  private DeviceSelectionUtil() {
  }
}
