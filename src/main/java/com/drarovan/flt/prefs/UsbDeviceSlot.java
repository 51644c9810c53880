package com.drarovan.flt.prefs;

/**
 * A slot of the preferences that a USB device is assigned to; its selector reads the device
 * preferences through it.
 */
public abstract class UsbDeviceSlot extends DevicePreferences
{
    protected UsbDeviceSlot()
    {
    }
}
