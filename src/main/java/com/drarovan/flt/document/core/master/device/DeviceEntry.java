package com.drarovan.flt.document.core.master.device;

/**
 * A device as an entry of a list of devices; a disabled device is bypassed.
 */
public interface DeviceEntry {

    boolean isEnabled();
}
