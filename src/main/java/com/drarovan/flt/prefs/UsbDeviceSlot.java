package com.drarovan.flt.prefs;

/**
 * A slot of the preferences that a USB device is assigned to.
 */
public interface UsbDeviceSlot
{
}
