package com.drarovan.flt.document.core.master.device;

/**
 * An ancestor that owns device slots.
 */
public interface DeviceSlotOwner {
}
