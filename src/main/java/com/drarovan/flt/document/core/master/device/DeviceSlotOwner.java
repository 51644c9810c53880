package com.drarovan.flt.document.core.master.device;

/**
 * An ancestor that owns device slots, and labels the context they are shown in.
 */
public interface DeviceSlotOwner {

    String getContextLabel();
}
