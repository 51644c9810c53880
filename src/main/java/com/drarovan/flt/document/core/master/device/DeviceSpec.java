package com.drarovan.flt.document.core.master.device;

/**
 * The type-level description a device is made from, such as its preset type.
 */
public interface DeviceSpec {
}
