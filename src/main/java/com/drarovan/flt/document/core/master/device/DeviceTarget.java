package com.drarovan.flt.document.core.master.device;

/**
 * A device that a parameter can target.
 */
public interface DeviceTarget
{
}
