package com.drarovan.flt.document.core.master.device;

/**
 * A component of a device, such as its window.
 */
public interface DeviceComponent
{
}
